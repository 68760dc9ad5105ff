// Stand-in for RollViewPager's ShapeHintView: a row of dots, the current one drawn as focused.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

public abstract class ShapeHintView extends LinearLayout implements HintView {

    private ImageView[] mDots = new ImageView[0];
    private int mCurrent;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = (int) (getResources().getDisplayMetrics().density * 4);
        setPadding(pad, pad, pad, pad);
        mDots = new ImageView[length];
        for (int i = 0; i < length; i++) {
            mDots[i] = new ImageView(getContext());
            mDots[i].setPadding(pad, 0, pad, 0);
            addView(mDots[i]);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        mCurrent = current;
        for (int i = 0; i < mDots.length; i++) {
            mDots[i].setImageDrawable(i == mCurrent ? makeFocusDrawable() : makeNormalDrawable());
        }
    }
}
