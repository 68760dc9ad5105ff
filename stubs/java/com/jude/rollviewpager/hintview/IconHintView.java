// Stand-in for RollViewPager's IconHintView: dots drawn from a focus and a normal image.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class IconHintView extends ShapeHintView {

    private final int mFocusResId;
    private final int mNormalResId;

    public IconHintView(Context context, int focusResId, int normalResId) {
        super(context);
        mFocusResId = focusResId;
        mNormalResId = normalResId;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return ContextCompat.getDrawable(getContext(), mFocusResId);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return ContextCompat.getDrawable(getContext(), mNormalResId);
    }
}
