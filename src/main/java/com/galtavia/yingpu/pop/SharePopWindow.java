/*
 * Bottom share sheet for an activity: each showSharePopWindow call closes any visible sheet and
 * inflates a fresh layout. It shows that layout across the full width at the bottom of the decor
 * view and dims the activity window to half opacity. A dismiss listener restores full opacity, and
 * each button's click closes the sheet; the code button opens TwoCodeActivity first.
 */
package com.galtavia.yingpu.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.forfriend.TwoCodeActivity;

/**
 * 个人中心分享朋友popwindow
 */
public class SharePopWindow implements View.OnClickListener {
    /**
     * Replaced on every show; onClick acts on whichever popup was shown last, and all the view
     * fields are re-bound to its layout.
     */
    private PopupWindow mPopupWindow;
    LinearLayout ewm;
    LinearLayout wxhy;
    LinearLayout pyq;
    LinearLayout qq;
    TextView cancel;
    private Activity activity;

    public SharePopWindow(Activity activity) {
        this.activity = activity;
    }

    public void showSharePopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        View inflate_layout = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);//加载Popupwindow布局
        // The final false creates the popup without focus; width fills the parent and height wraps
        // the content.
        mPopupWindow = new PopupWindow(inflate_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);//加载Popupwindow
        mPopupWindow.setContentView(inflate_layout);
        View parent = activity.getWindow().getDecorView();// 将要附着在主窗体上
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);//设置Popupwindow显示位置（从底部弹出）

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        darkenBackground(0.5f);//设置背景半透明

        mPopupWindow.setFocusable(false);//点击返回键和其他地方使Popupwindow不消失
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(1f);

            }
        });

        cancel = (TextView) inflate_layout.findViewById(R.id.pop_share_cancel);
        cancel.setOnClickListener(this);
        ewm = (LinearLayout) inflate_layout.findViewById(R.id.pop_share_ewm);
        ewm.setOnClickListener(this);
        wxhy = (LinearLayout) inflate_layout.findViewById(R.id.pop_share_wxhy);
        wxhy.setOnClickListener(this);
        pyq = (LinearLayout) inflate_layout.findViewById(R.id.pop_share_wxpyq);
        pyq.setOnClickListener(this);
        qq = (LinearLayout) inflate_layout.findViewById(R.id.pop_share_qq);
        qq.setOnClickListener(this);

    }

    /*设置窗口背景透明度*/
    private void darkenBackground(Float bgcolor) {
        // Alpha applies to the whole activity window: 0.5 makes it half transparent while the
        // sheet is up and 1 restores it; FLAG_DIM_BEHIND is added on each call and not cleared
        // here.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_share_cancel:
                // Restoring alpha here and again in the dismiss listener leaves the window at 1
                // either way.
                darkenBackground(1f);
                mPopupWindow.dismiss();
                break;
            case R.id.pop_share_ewm:
                //点击二维码
                Intent intent = new Intent(activity, TwoCodeActivity.class);
                // This branch relies on the dismiss listener alone to restore the window alpha.
                activity.startActivity(intent);
                mPopupWindow.dismiss();
                break;
            // These three entries only restore the alpha and close the sheet, the same as cancel.
            case R.id.pop_share_wxhy:
                darkenBackground(1f);
                mPopupWindow.dismiss();
                break;
            case R.id.pop_share_wxpyq:
                darkenBackground(1f);
                mPopupWindow.dismiss();
                break;
            case R.id.pop_share_qq:
                darkenBackground(1f);
                mPopupWindow.dismiss();
                break;

        }
    }
}
