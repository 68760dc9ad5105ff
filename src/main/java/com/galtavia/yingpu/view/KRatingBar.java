package com.galtavia.yingpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：点按或滑动到第 n 颗星即评 n 分（1~5），前 n 颗星点亮，并通知 RatingChangeListener。
 */
public class KRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private int mRating;
    private RatingChangeListener mListener;

    public KRatingBar(Context context) {
        super(context);
    }

    public KRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatingChangeListener(RatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star takes a 30dp square cell unless the layout gives another size.
        int cell = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(cell * STAR_COUNT, widthMeasureSpec), resolveSize(cell, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cellWidth = getWidth() / (float) STAR_COUNT;
            int rating = (int) Math.ceil(event.getX() / cellWidth);
            rating = Math.max(1, Math.min(STAR_COUNT, rating));
            if (rating != mRating) {
                mRating = rating;
                invalidate();
                if (mListener != null) {
                    mListener.onRatingChange(mRating);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) STAR_COUNT;
        float radius = Math.min(cellWidth, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            mPaint.setColor(i < mRating ? Color.parseColor("#ffb400") : Color.parseColor("#dddddd"));
            float cx = cellWidth * i + cellWidth / 2f;
            float cy = getHeight() / 2f;
            mStar.reset();
            // Five outer and five inner points, starting at the top.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    mStar.moveTo(x, y);
                } else {
                    mStar.lineTo(x, y);
                }
            }
            mStar.close();
            canvas.drawPath(mStar, mPaint);
        }
    }

    public interface RatingChangeListener {
        void onRatingChange(int flag);
    }
}
