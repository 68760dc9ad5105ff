/*
 * Search entry screen that keeps a local history of past queries and hands each submitted query to
 * the results screen. The user submits with the Enter key or the right-hand title button. A
 * non-empty query not already stored is first saved to the SQLite records table, then
 * FJSearchListActivity opens with the query as the "search" extra. While the user types, the list
 * below shows up to six stored queries containing the typed text, newest first, and tapping one
 * fills the input and searches it. A touch outside the focused EditText hides the soft keyboard
 * and may swallow that touch.
 */
package com.galtavia.yingpu.activity.home.fjRead;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.RecordSQLiteOpenHelper;

/**
 *
 * 搜索页面
 */
public class FJSearchActivity extends BaseActivity {

    private ImageView del_iv;
    private RelativeLayout title_back;
    private TextView title_tv;
    private RelativeLayout title_right_text;
    private TextView right_text;
    private EditText top_search_ed;
    private RelativeLayout top_search_rl;
    /**
     * Set by insertData and deleteData and closed right after each write, so it never holds an
     * open handle between calls.
     */
    private SQLiteDatabase db;
    /**
     * Opens the history database FJRead.db; insertData, queryData, hasData and deleteData all go
     * through this one helper.
     */
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this, "FJRead.db");
    private ListView listView;
    /**
     * Replaced on every queryData call; kept so the previous cursor can be released before a new
     * query runs.
     */
    private BaseAdapter adapter;
    private TextView search_text;
    private String type;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_fjsearch);
    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Hides the title text and shows the search bar, clear icon and "搜索" button, then wires the
     * listeners. It ends by loading the unfiltered history so the list is filled on open.
     */
    @Override
    protected void init() {
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        title_back.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setVisibility(View.GONE);
        top_search_ed = (EditText) findViewById(R.id.top_search_ed);
        top_search_rl = (RelativeLayout) findViewById(R.id.top_search_rl);
        top_search_rl.setVisibility(View.VISIBLE);
        title_right_text = (RelativeLayout) findViewById(R.id.title_right_text);
        title_right_text.setVisibility(View.VISIBLE);
        title_right_text.setOnClickListener(this);
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("搜索");
        del_iv = (ImageView) findViewById(R.id.home_del_iv);
        del_iv.setVisibility(View.VISIBLE);
        del_iv.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.fj_search_listView);
        search_text = (TextView) findViewById(R.id.fj_search_text);

        // Acts only on ACTION_DOWN, so one Enter press starts one search rather than two for down
        // and up. Returning false lets the EditText still handle the key itself.
        top_search_ed.setOnKeyListener(new View.OnKeyListener() {//设置监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                    // Only a non-empty query that is not yet stored gets saved, which keeps the
                    // history free of duplicates; queryData("") then reloads the six newest
                    // entries. The results screen opens either way, even for an empty query.
                    if (!hasData(top_search_ed.getText().toString().trim()) && !top_search_ed.getText().toString().trim().equals("")) {
                        insertData(top_search_ed.getText().toString().trim());
                        queryData("");
                    }
                    Intent intent = new Intent(FJSearchActivity.this, FJSearchListActivity.class);
                    intent.putExtra("search", top_search_ed.getText().toString().trim());

                    startActivity(intent);
                }
                return false;
            }
        });

        top_search_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable edit) {

                // Both branches copy the same trimmed text, so search_text always mirrors the
                // input.
                if(edit.toString().trim().length()==0){
                    search_text.setText(edit.toString().trim());
                }else{
                    search_text.setText(edit.toString().trim());
                }
                String temp = top_search_ed.getText().toString();

                // Filters with the untrimmed text, so a trailing space narrows matches: typing "ab
                // " matches only stored names that contain "ab ".
                queryData(temp);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row is a simple_list_item_1 whose text1 holds the stored name, as bound in
                // queryData.
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                String name = textView.getText().toString();//把历史记录显示在输入框上
                // setText fires the TextWatcher, so the list refilters to entries containing the
                // chosen name before the results screen opens.
                top_search_ed.setText(name);
                Intent intent = new Intent(FJSearchActivity.this, FJSearchListActivity.class);
                intent.putExtra("search", top_search_ed.getText().toString().trim());
                startActivity(intent);
            }
        });

        // An empty filter becomes the pattern "%%", which matches every name, so the six newest
        // records show.
        queryData("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back://返回
                finish();
                break;
            // Repeats the Enter-key path: hide the keyboard, save a new non-empty query, refresh
            // the history, then open the results.
            case R.id.title_right_text://搜索
                InputMethodManager imm = (InputMethodManager)   getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                if (!hasData(top_search_ed.getText().toString().trim())&&!top_search_ed.getText().toString().trim().equals("")) {
                    insertData(top_search_ed.getText().toString().trim());
                    queryData("");
                }
                Intent intent=new Intent(FJSearchActivity.this,FJSearchListActivity.class);
                intent.putExtra("search",top_search_ed.getText().toString().trim());

                startActivity(intent);
                break;

            case R.id.home_del_iv:
                // Clearing the text runs afterTextChanged with an empty string, which brings back
                // the six newest records.
                top_search_ed.setText("");
                break;
        }
    }

    /**插入*/
    private void insertData(String name) {
        db = helper.getWritableDatabase();
        // The name is passed as a bound argument, so quotes in the query are stored as typed.
        db.execSQL("insert into records(name) values(?)", new Object[]{name});
        db.close();
    }

    /**模糊查询最近的历史记录*/
    private void queryData(String tempName) {

        // changeCursor(null) closes the cursor held by the old adapter before a new one replaces
        // it.
        if (adapter instanceof CursorAdapter) {
            ((CursorAdapter) adapter).changeCursor(null);
        }
        // CursorAdapter needs a column named _id, hence the alias. "limit 0,6" skips none and
        // takes six. The filter is a substring match: "ma" becomes "%ma%", and any % or _ the user
        // types also acts as a wildcard.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc limit 0,6",
                new String[]{"%" + tempName + "%"});
        // Binds the name column to text1 of each row; the adapter registers a content observer on
        // the cursor.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor, new String[]{"name"}, new int[]{android.R.id.text1},
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**查询历史记录上是否有该数据*/
    private boolean hasData(String tempName) {
        // Exact-match lookup; moveToNext returns true when at least one row exists, and the cursor
        // is closed before the result is returned.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    /**删除所有*/
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every history row in one statement.
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * Returns whatever hideSoftInputFromWindow reports, or false when no InputMethodManager is
     * available.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked, so one gesture hides the keyboard at most once. When the
        // hide succeeds, the event is consumed and never reaches the view under the finger.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside it. The
     * check uses the view's window location plus its width and height. Example: an EditText at
     * left 20, top 100, size 300×40 counts as inside for x in (20, 320) and y in (100, 140). The
     * bounds are strict, so a touch at x 20 counts as outside.
     */
    public static  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

}
