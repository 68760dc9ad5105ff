/*
 * Shows the pop_ewm layout in a non-focusable PopupWindow centered over the Activity's decor view,
 * dimming the Activity window while it is open. The window is created fresh on every
 * showTwoPopWindow call; darkenBackground sets the Activity window's alpha to 0.5 when it appears,
 * and the dismiss listener sets it back to 1.
 */
package com.galtavia.yingpu.pop;

import android.app.Activity;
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

/**
 * 分享弹窗
 */

public class TwoPopWindow implements View.OnClickListener {


    private Activity activity;
    private PopupWindow mPopupWindow;
    TextView cancel;
    LinearLayout wxhy;
    LinearLayout pyq;
    LinearLayout qq;
    LinearLayout ewm;

    public TwoPopWindow(Activity activity) {
        this.activity = activity;
    }

    public void showTwoPopWindow() {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_ewm, null);
        // Full width and content height; the last argument makes the window non-focusable from the
        // start.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        mPopupWindow.setContentView(popView);

        // 显示窗口
        //获取 Activity 窗口的根 View
        View rootView = activity.getWindow().getDecorView();
        //设置 PopupWindow 显示在 myself 的中间位置
        mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // The window is shown first, and its background, focus and outside-touch settings are
        // applied afterwards.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置透明度
        darkenBackground(0.5f);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        // Restoring alpha to 1 on dismiss undoes the 0.5 set just above, so the Activity is not
        // left half transparent.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                darkenBackground(1f);
            }
        });


    }

    //设置这种有透明度颜色渐变的效果
    private void darkenBackground(Float bgcolor) {
        // Changes the Activity window's own alpha, not just the dim amount, so 0.5 makes the whole
        // Activity window half transparent.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }
}
