package com.galtavia.yingpu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that keeps a width/height ratio (RATIO): unless the layout fixes its height, the
 * height follows the width.
 * Used for a row of three square pictures.
 */
public class RatioLinerLayout extends LinearLayout {

    /** 宽高比：一行三张正方形图片 */
    private static final float RATIO = 3f;

    public RatioLinerLayout(Context context) {
        super(context);
    }

    public RatioLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height fixed by the layout is kept; otherwise the height follows the width.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / RATIO), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
