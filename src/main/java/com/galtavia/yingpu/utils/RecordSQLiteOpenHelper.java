package com.galtavia.yingpu.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of recent search terms: table records(id, name). Each search screen passes its own
 * database name, so each keeps its own history.
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public RecordSQLiteOpenHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
