/*
 * Draws a horizontal track split at the thumb, green before it and grey after it, and a
 * pill-shaped thumb that carries the time text. mPosition, the thumb's centre x, is the state the
 * three paths share: changePosition derives it from mCurrentTime and mTotalTime, a drag derives
 * mCurrentTime from it, and the once-a-second mTick runnable advances the time and recomputes it.
 * The thumb's width is fixed by the widest possible text, so the track begins and ends half a
 * thumb in from each edge.
 */
package com.galtavia.yingpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * 音频进度条：滑块上显示“当前时间/总时长”（秒）。
 * startThread 开启每秒一次的走时（当前时间加 1 秒并重绘），stopThread 停止；拖动滑块时回调
 * SeekMoveListener，进度以秒为单位。setLoading(true) 时滑块显示“加载中”。
 */
public class TimeProgressView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mThumbRect = new RectF();

    /** 总时长、当前时间，单位秒 */
    private int mTotalTime;
    private int mCurrentTime;
    /** 滑块中心的 x 坐标 */
    private float mPosition;
    private boolean mLoading;
    /**
     * True between startThread and stopThread, so a second startThread does not queue a second
     * mTick.
     */
    private boolean mStart;
    private SeekMoveListener mListener;

    /**
     * Reposts itself every 1000 ms until stopThread removes it. Once mCurrentTime reaches
     * mTotalTime the time stops rising, but the redraw keeps repeating.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentTime < mTotalTime) {
                mCurrentTime++;
            }
            changePosition();
            invalidate();
            postDelayed(this, 1000);
        }
    };

    public TimeProgressView(Context context) {
        this(context, null);
    }

    public TimeProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStrokeWidth(2 * density);
        mThumbPaint.setColor(Color.parseColor("#40b36f"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(SeekMoveListener listener) {
        mListener = listener;
    }

    public void setmTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    /**
     * Does not move the thumb or redraw. Call changePosition and invalidate afterwards, or wait
     * for the next tick.
     */
    public void setmCurrentTime(int currentTime) {
        mCurrentTime = currentTime;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidate();
    }

    public void setPosition(float position) {
        mPosition = position;
    }

    /**
     * 按当前时间与总时长重新计算滑块位置
     */
    public void changePosition() {
        float start = thumbHalfWidth();
        float end = getWidth() - thumbHalfWidth();
        // Progress is clamped to 1, so a current time past the total keeps the thumb at the end; a
        // total of 0 puts it at the start. Example: width 300 and a half-width of 40 give a track
        // from 40 to 260; 30 of 120 seconds then gives 40 + 220 × 0.25 = 95.
        float progress = mTotalTime > 0 ? Math.min(1f, mCurrentTime / (float) mTotalTime) : 0f;
        mPosition = start + (end - start) * progress;
    }

    public boolean isStar() {
        return mStart;
    }

    public void startThread() {
        if (mStart) return;
        mStart = true;
        // The first tick comes one second after the start, not at once.
        postDelayed(mTick, 1000);
    }

    public void stopThread() {
        mStart = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here leaves no tick queued after the view leaves its window.
        stopThread();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width takes whatever the parent offers. The height asks for 24 dp, which resolveSize
        // keeps, caps or replaces according to the parent's mode.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track depends on getWidth, which is 0 before layout, so the thumb is placed again
        // once the real size is known.
        changePosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While loading, or with no duration, touches go to the default View handling and no
        // listener is called.
        if (mLoading || mTotalTime <= 0) {
            return super.onTouchEvent(event);
        }
        float start = thumbHalfWidth();
        float end = getWidth() - thumbHalfWidth();
        mPosition = Math.max(start, Math.min(end, event.getX()));
        // With the track from 40 to 260 and a total of 200, a touch at x = 150 gives (110 / 220) ×
        // 200 = 100 seconds. Touches past either end are first clamped onto the track.
        float progress = end > start ? (mPosition - start) / (end - start) * mTotalTime : 0f;
        // Truncated to whole seconds for the text, while the listener receives the unrounded
        // float.
        mCurrentTime = (int) progress;
        invalidate();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) mListener.onMove(progress);
                return true;
            case MotionEvent.ACTION_UP:
                if (mListener != null) mListener.onUp(progress);
                return true;
            // Other actions, such as ACTION_CANCEL, still move the thumb but reach no listener.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mLinePaint.setColor(Color.parseColor("#40b36f"));
        canvas.drawLine(thumbHalfWidth(), cy, mPosition, cy, mLinePaint);
        mLinePaint.setColor(Color.parseColor("#dddddd"));
        canvas.drawLine(mPosition, cy, getWidth() - thumbHalfWidth(), cy, mLinePaint);

        float half = thumbHalfWidth();
        mThumbRect.set(mPosition - half, 0, mPosition + half, getHeight());
        canvas.drawRoundRect(mThumbRect, getHeight() / 2f, getHeight() / 2f, mThumbPaint);
        String text = mLoading ? "加载中" : format(mCurrentTime) + "/" + format(mTotalTime);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, mPosition, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }

    private float thumbHalfWidth() {
        // Measured from the widest sample text, so the thumb keeps one width whatever time it
        // shows; 8 dp is added as padding on each side.
        return mTextPaint.measureText("00:00/00:00") / 2f + 8 * getResources().getDisplayMetrics().density;
    }

    private static String format(int seconds) {
        // 125 seconds gives 02:05. Minutes are not capped, so 6000 seconds gives 100:00.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface SeekMoveListener {
        void onMove(float progress);

        void onUp(float progress);
    }
}
