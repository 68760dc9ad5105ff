/*
 * Search screen that keeps a per-section history of search terms in SQLite and launches a results
 * screen. The "position" extra picks both the history database file and the target activity. A
 * search starts from the keyboard's Enter key, the right-hand title button or a tapped history
 * row; each puts the term into the shared intent as "search" and starts it. queryData rebuilds the
 * adapter over a new cursor of up to six newest matching terms and closes the previous cursor.
 * Typing re-runs it as a filter, while insertion and deletion re-run it unfiltered. Touches
 * outside the focused EditText hide the keyboard.
 */
package com.galtavia.yingpu.activity.home.selectProject;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.international.ZhuanLanListActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.utils.RecordSQLiteOpenHelper;

public class SelectProSearchActivity extends BaseActivity implements SelectProAdapter.SelectListener {

    private RelativeLayout title_back, title_right_text;
    private EditText top_search_ed;
    private TextView right_text, title_tv, search_text;
    private RecyclerView mRecyclerView;
    private RelativeLayout top_search_rl;
    private SelectProAdapter mAdapter;
    private final static String TAG = "SelectProSearchActivity";
    private ImageView del_iv;
    private String type;

    /**
     * The same Intent is reused for every search, and each launch overwrites its "search" extra.
     */
    private Intent intent;
    /**
     * Stays 0 when no extras arrive, which selects the default branch below.
     */
    private int position;
    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    /**
     * Cursor currently backing the list. Each queryData call replaces it, and it is closed on
     * replacement or in onDestroy.
     */
    private Cursor historyCursor;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_select_pro_search);
    }

    @Override
    protected void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }
        // Positions 1 to 3 open ZhuanLanListActivity with that position forwarded, each with its
        // own history file. Any other value, including 0, uses the project history file and opens
        // SelectProSearchListActivity with no position extra.
        switch (position) {
            case 1:
                helper = new RecordSQLiteOpenHelper(this, "SelectInternational.db");
                intent = new Intent(SelectProSearchActivity.this, ZhuanLanListActivity.class);
                intent.putExtra("position", 1);
                break;
            case 2:
                helper = new RecordSQLiteOpenHelper(this, "SelectEuropean.db");
                intent = new Intent(SelectProSearchActivity.this, ZhuanLanListActivity.class);
                intent.putExtra("position", 2);
                break;
            case 3:
                helper = new RecordSQLiteOpenHelper(this, "SelectRead.db");
                intent = new Intent(SelectProSearchActivity.this, ZhuanLanListActivity.class);
                intent.putExtra("position", 3);
                break;
            default:
                helper = new RecordSQLiteOpenHelper(this, "SelectProject.db");
                intent = new Intent(SelectProSearchActivity.this, SelectProSearchListActivity.class);
                break;
        }
        title_back = findViewById(R.id.title_back);
        title_back.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setVisibility(View.GONE);
        top_search_ed = findViewById(R.id.top_search_ed);
        top_search_rl = findViewById(R.id.top_search_rl);
        top_search_rl.setVisibility(View.VISIBLE);
        title_right_text = findViewById(R.id.title_right_text);
        title_right_text.setVisibility(View.VISIBLE);
        title_right_text.setOnClickListener(this);
        right_text = findViewById(R.id.right_text);
        right_text.setText("搜索");
        del_iv = findViewById(R.id.home_del_iv);
        del_iv.setVisibility(View.VISIBLE);
        del_iv.setOnClickListener(this);
        search_text = findViewById(R.id.select_pro_search_text);
        mRecyclerView = findViewById(R.id.rv_content);
        top_search_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search. Returning false for every key lets
                // the EditText still process the event itself.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager  imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A term is stored only when it is non-blank and no identical row exists, so
                    // this path adds no duplicates. A blank term is still sent to the results
                    // screen as an empty string.
                    if (!hasData(top_search_ed.getText().toString().trim()) && !top_search_ed.getText().toString().trim().equals("")) {
                        insertData(top_search_ed.getText().toString().trim());
                        queryData("");
                    }
                    intent.putExtra("search", top_search_ed.getText().toString().trim());
                    startActivity(intent);
                }
                return false;
            }
        });
        top_search_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() == 0) {
                    search_text.setText(editable.toString().trim());
                } else {
                    search_text.setText(editable.toString().trim());
                }
                // Filters the history with the untrimmed text, so a trailing space becomes part of
                // the LIKE pattern: "ab " matches only names containing "ab ".
                String name = top_search_ed.getText().toString();
                queryData(name);
            }
        });
        // Fills the list with the newest history before the user types.
        queryData("");

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                InputMethodManager  imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Same flow as the Enter key handler: hide the keyboard, store a new non-blank
                // term, refresh the list, then launch.
                if (!hasData(top_search_ed.getText().toString().trim()) && !top_search_ed.getText().toString().trim().equals("")) {
                    insertData(top_search_ed.getText().toString().trim());
                    queryData("");
                }
                intent.putExtra("search", top_search_ed.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.home_del_iv:
                top_search_ed.setText("");
                break;
        }
    }

    // 添加数据
    private void insertData(String type) {
        // Opens, writes and closes the database on every call. Parameter binding keeps the term
        // out of the SQL text, so quotes in it are stored as typed.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{type});
        db.close();
    }

    // 模糊查询数据
    private void queryData(String tempType) {
        // Substring match returning at most six rows, newest id first ("limit 0,6" is offset 0,
        // count 6). For "ab" the pattern is "%ab%", and an empty filter gives "%%", which matches
        // every row. A new adapter and layout manager are attached on each call.
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select id as _id,name from records where name like ? order by id desc limit 0,6", new String[]{"%" + tempType + "%"});
        //2、创建适配器
        mAdapter = new SelectProAdapter(this, cursor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //3、添加监听
        mAdapter.setListener(this);
        //4、设置
        mRecyclerView.setAdapter(mAdapter);
        // The old cursor is closed only after the new adapter has replaced it, so the list never
        // reads from a closed cursor.
        if (historyCursor != null) {
            historyCursor.close();
        }
        historyCursor = cursor;
    }

    // 查询该条目是否存在
    private boolean hasData(String tempType) {
        // Exact-match lookup that is true when at least one row holds this name. Its cursor is
        // closed before returning.
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select id as _id,name from records where name =?", new String[]{tempType});
        //判断是否有下一个
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }

    private void deleteData(String type) {
        db = helper.getWritableDatabase();
        // Removes every row with this name, not only the one tapped.
        db.execSQL("delete from records where name=(?)", new Object[]{type});
        db.close();
    }

    private void deleteData() {
        // Clears the whole history table.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    //隐藏键盘
    public static Boolean hideInputMethod(Context context, View v) {
        // Returns the result of hideSoftInputFromWindow, or false when no input method service is
        // available. dispatchTouchEvent uses a true result to consume the touch.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so a tap outside the focused field is checked once per
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // When hiding succeeds the touch is consumed, so the tap that closes the keyboard
                // does not also click whatever lies under it.
                if (hideInputMethod(SelectProSearchActivity.this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; any other focused view, or none, returns
        // false.
        if (v != null && (v instanceof EditText)) {
//获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // Example: a field at window position (20, 100) that is 300 wide and 50 high gives the
            // box x 20–320, y 100–150. A tap at (10, 120) is outside and returns true. The strict
            // comparisons treat a tap exactly on an edge as outside.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemSelect(Cursor cursor, int position, String title) {
        // Putting the chosen term back into the field also refilters the list through the text
        // watcher; the search then launches with that term.
        top_search_ed.setText(title);
        intent.putExtra("search", title);
        startActivity(intent);
    }

    @Override
    public void onItemDelect(Cursor cursor, int position, String title) {
        // Deletes by title and reloads the newest six unfiltered, ignoring any text typed in the
        // field.
        deleteData(title);
        queryData("");

    }

    @Override
    protected void onDestroy() {
        // Closes the last cursor handed to the adapter; earlier ones were closed as they were
        // replaced.
        if (historyCursor != null) {
            historyCursor.close();
            historyCursor = null;
        }
        super.onDestroy();
    }

}
