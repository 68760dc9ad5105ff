// Stand-in for RollViewPager's RollPagerView: a ViewPager that pages its adapter's views, moves on
// by itself every play delay, shows a hint view over the bottom and reports taps on the shown page.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private HintView mHintView;
    private OnItemClickListener mOnItemClickListener;
    private int mDelay;
    /** Kept as set; the pager scrolls at its own speed. */
    private int mAnimationDuration;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;

    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            startPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to the layout: a play delay, hint gravity or hint colours set in XML
     * are not read, unlike RollViewPager, so the delay takes effect only through setPlayDelay.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) mHintView.setCurrent(position);
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null && mViewPager.getAdapter() != null) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem());
                }
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        initHint();
        startPlay();
    }

    public void setHintView(HintView hintView) {
        if (mHintView != null) removeView((View) mHintView);
        mHintView = hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView((View) hintView, lp);
        initHint();
    }

    private void initHint() {
        if (mHintView != null && mViewPager.getAdapter() != null) {
            // The hint is always centred in this stub, where RollViewPager takes its gravity from
            // the view's attributes.
            mHintView.initView(mViewPager.getAdapter().getCount(), Gravity.CENTER);
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    public void setPlayDelay(int delay) {
        mDelay = delay;
        startPlay();
    }

    public void setAnimationDurtion(int duration) {
        mAnimationDuration = duration;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void startPlay() {
        mHandler.removeCallbacks(mPlay);
        if (mDelay > 0 && isAttachedToWindow()) mHandler.postDelayed(mPlay, mDelay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        // No paging by itself while a finger is down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mPlay);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }
}
