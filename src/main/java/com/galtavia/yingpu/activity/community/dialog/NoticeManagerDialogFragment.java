/*
 * A notice dialog without a title that shows the text passed to setContent and closes when its
 * close view is tapped.
 */
package com.galtavia.yingpu.activity.community.dialog;

import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.R;

public class NoticeManagerDialogFragment  extends BaseDialogFragment {
    private String content;

    /**
     * Must be called before the view is created, because init reads content only once.
     */
    public void setContent(String s){
        content = s;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dialog_notice_manager;
    }

    @Override
    public void init(View view) {
        TextView contents = view.findViewById(R.id.tv_content);
        contents.setText(content);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
