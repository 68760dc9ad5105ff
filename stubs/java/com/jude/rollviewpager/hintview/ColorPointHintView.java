// Stand-in for RollViewPager's ColorPointHintView: round dots in a focus and a normal colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorPointHintView extends ShapeHintView {

    private final int mFocusColor;
    private final int mNormalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
    }

    private Drawable dot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        int size = (int) (getResources().getDisplayMetrics().density * 6);
        dot.setSize(size, size);
        return dot;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return dot(mFocusColor);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return dot(mNormalColor);
    }
}
