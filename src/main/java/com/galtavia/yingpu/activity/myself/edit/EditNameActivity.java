/*
 * Edits one text value and returns it as the "result" extra. The header and hint are built from
 * the "title_name" extra, and the field starts with the "name" extra. A nonzero "limitSum" extra
 * shows a counter of remaining characters and makes the done button refuse trimmed text longer
 * than the limit; zero hides the counter and skips the check. Back returns the original name
 * unchanged. Done returns the trimmed edited text. The keyboard is hidden on both exits and again
 * in onDestroy.
 */
package com.galtavia.yingpu.activity.myself.edit;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;

public class EditNameActivity extends BaseActivity {
    private RelativeLayout back_rl, title_right_text;
    private TextView title_tv;
    private TextView right_text;
    private EditText edit_text_ed;
    private String edit_text;
    private TextView extra_num;
    private String name, title;
    /**
     * Maximum length from the "limitSum" extra; 0 means no limit and no counter.
     */
    private int limitSum = 0;
    private CharSequence beforeSeq;  // 输入前的字符串
    private int afterStart;
    private int afterCount;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_edit_text);
    }

    @Override
    protected void init() {
        limitSum = getIntent().getIntExtra("limitSum", 0);
        title = getIntent().getStringExtra("title_name");
        name = getIntent().getStringExtra("name");
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        // The same title extra goes into the header text and the input hint.
        title_tv.setText("修改" + title);
        title_right_text = findViewById(R.id.title_right_text);
        title_right_text.setVisibility(View.VISIBLE);
        title_right_text.setOnClickListener(this);
        right_text = findViewById(R.id.right_text);
        right_text.setText("完成");

        edit_text_ed = findViewById(R.id.edit_text_ed);
        edit_text_ed.setText(name);
        edit_text_ed.setHint("请输入" + title);
        extra_num = findViewById(R.id.edit_text_extra_num);
        if (limitSum != 0) {
            if (name != null && name.length() > 0) {
                // Remaining count = limit minus the starting length. For example, limit 20 with a
                // 5-character name shows 15.
                extra_num.setText((limitSum - name.length()) + "");
            } else {
                extra_num.setText(limitSum + "");
            }
            edit_text_ed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    LogBaseInfo("beforeTextChanged=s=" + s + " start" + start + " count" + count + " after" + after);
                    beforeSeq = s;
                    // s is the text before the edit. If it is already over the limit, the counter
                    // shows the overrun as a negative number and a toast warns; for example, limit
                    // 10 with 12 characters shows -2.
                    if (s.length() > limitSum) {
                        extra_num.setText((limitSum - s.length()) + "");
                        ToastUtil.showToast(getApplicationContext(), "不能超过" + limitSum + "字！");
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    LogBaseInfo("onTextChanged=s=" + s + " start" + start + " before" + before + " count" + count);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogBaseInfo("afterTextChanged=s=" + s);
                    // The counter updates here only while the length is at most the limit. Above
                    // the limit it keeps its previous value until the next beforeTextChanged call.
                    if (s.length() < limitSum || s.length() == limitSum) {
                        extra_num.setText((limitSum - s.length()) + "");
                    }
                }
            });
        } else {
            extra_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                Intent intent1 = new Intent();
                // Back discards any edits and returns the name the screen was opened with.
                intent1.putExtra("result", name);
                setResult(RESULT_OK, intent1);
                hideSoftInput();
                finish();
                break;
            case R.id.title_right_text:
                // The check uses the trimmed length, but the counter counts spaces. So text that
                // is over the limit only because of leading or trailing spaces is still accepted.
                edit_text = edit_text_ed.getText().toString().trim();
                if (limitSum == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("result", edit_text);
                    setResult(RESULT_OK, intent);
                    hideSoftInput();
                    finish();
                } else if (edit_text.length() > limitSum) {
                    ToastUtil.showToast(getApplicationContext(), "不能超过" + limitSum + "字！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", edit_text);
                    setResult(RESULT_OK, intent);
                    hideSoftInput();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard again on destroy, so it closes on exit paths other than the two
        // buttons. This relies on init having set edit_text_ed.
        hideSoftInput();
    }

    /**
     * 键盘收回
     */
    private void hideSoftInput() {
        // Uses the edit field's window token, so the request targets the window the keyboard was
        // opened for.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_text_ed.getWindowToken(), 0);
    }
}
