/*
 * Dialog fragment that shows the content text from a PosterLearnTimeBean and, from its button,
 * opens ShareVideoActivity with that bean's times and study time plus the stored class and share
 * fields. Data arrives through three setters that only store fields, and init binds the views. The
 * click handler reads every field at click time, so class and share info only need to be set
 * before the button is pressed.
 */
package com.galtavia.yingpu.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.community.dialog.BaseDialogFragment;
import com.galtavia.yingpu.bean.poster.PosterLearnTimeBean;
import com.galtavia.yingpu.data.ShareType;

public class PosterOverClassDialog extends BaseDialogFragment {

    /**
     * Passed through unchanged as the shareHaiBaoModule extra.
     */
    private  int mShareHaiBaoModule;
    private Context mContext;
    private View mView;
    private PosterLearnTimeBean mPosterLearnTimeBean;
    private String module_class_iv;
    private String module_title;
    private String author_name;
    private String author_job;
    private String a_id;
    private String share_url;
    private String share_content;

    /**
     * init reads mPosterLearnTimeBean and the click handler uses mContext, so this must be called
     * before init runs; a dialog recreated without it is dismissed.
     */
    public void setContent(Context mContext, PosterLearnTimeBean mPosterLearnTimeBean, int mShareHaiBaoModule){
        this.mContext=mContext;
        this.mPosterLearnTimeBean=mPosterLearnTimeBean;
        this.mShareHaiBaoModule=mShareHaiBaoModule;

    }
    public void setClassInfo(String module_class_iv,String module_title,String author_name,String author_job){
        this.module_class_iv=module_class_iv;
        this.module_title=module_title;
        this.author_name=author_name;
        this.author_job=author_job;
    }

    public void setShareInfo(String a_id,String share_url,String share_content){
        this.a_id=a_id;
        this.share_url=share_url;
        this.share_content=share_content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_poster_over_class;
    }

    @Override
    public void init(View mView) {
        // The view is kept in a field before the early return, even when the dialog closes at
        // once.
        this.mView=mView;
        // Recreated by the system (rotation, restored process) without setContent: nothing to show.
        if (mPosterLearnTimeBean == null) {
            dismiss();
            return;
        }

        TextView tvContent=(TextView)mView.findViewById(R.id.tips_tv);
        // Concatenating with an empty string turns any content value into text, with a null
        // becoming the word null.
        tvContent.setText("" + mPosterLearnTimeBean.getData().getContent());

        TextView tvBtn = (TextView) mView.findViewById(R.id.tips_btn);
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Share and class fields that were never set are sent as null extras.
                Intent intent = new Intent(mContext, ShareVideoActivity.class);
                intent.putExtra("over_day", mPosterLearnTimeBean.getData().getTimes());
                intent.putExtra("over_hours", mPosterLearnTimeBean.getData().getStudy_time());
                intent.putExtra("module_class_iv", module_class_iv);
                intent.putExtra("module_title", module_title);
                intent.putExtra("author_name", author_name);
                intent.putExtra("author_job", author_job);

                intent.putExtra("a_id", a_id);
                intent.putExtra("weixin_share_url", share_url);
                intent.putExtra("weixin_share_content", share_content);
                intent.putExtra("shareType", ShareType.JiaoCai);
                // a_id is sent twice, under a_id and shareId, while the share type and page are
                // fixed to ShareType.JiaoCai and 1.
                intent.putExtra("shareId", a_id);
                intent.putExtra("shareHaiBaoPage", 1);
                intent.putExtra("shareHaiBaoModule", mShareHaiBaoModule);

                // The activity starts before dismiss, so the intent is launched while the fragment
                // is still attached.
                startActivity(intent);
                dismiss();
            }
        });


    }
}
