package com.galtavia.yingpu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 新手引导层：盖在整个窗口上的半透明背景，在目标 View 处挖出一个透明区域，文字引导图和自定义引导图
 * 按方向和偏移摆在目标旁边。点击引导层回调 OnClickCallback（未设置回调时直接隐藏）。
 * 用 Builder 创建，show() 加到当前 Activity 的 DecorView 上，hide() 移除。
 */
public class GuideView extends RelativeLayout {

    private View targetView;
    private View textGuideView;
    private View customGuideView;
    private int offsetX;
    private int offsetY;
    private Direction direction;
    private MyShape shape;
    private int radius;
    private boolean contain;
    private int bgColor;
    private OnClickCallback onClickCallback;

    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 目标 View 在窗口中的中心点 */
    private final int[] mCenter = new int[2];

    public GuideView(Context context) {
        super(context);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                } else {
                    hide();
                }
            }
        });
    }

    public void show() {
        if (getParent() != null) return;
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        mCenter[0] = location[0] + targetView.getWidth() / 2;
        mCenter[1] = location[1] + targetView.getHeight() / 2;
        int left;
        int top;
        if (direction == Direction.RIGHT) {
            left = location[0] + targetView.getWidth();
            top = location[1];
        } else {
            left = location[0];
            top = location[1] + targetView.getHeight();
        }
        left += offsetX;
        top += offsetY;
        int textId = View.generateViewId();
        if (textGuideView != null) {
            textGuideView.setId(textId);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = left;
            params.topMargin = top;
            addView(textGuideView, params);
        }
        if (customGuideView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = left;
            // 不包含文字区域时，自定义引导图放在文字引导图下方
            if (contain || textGuideView == null) {
                params.topMargin = top;
            } else {
                params.addRule(BELOW, textId);
            }
            addView(customGuideView, params);
        }
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (shape == MyShape.CIRCULAR) {
            int[] self = new int[2];
            getLocationInWindow(self);
            canvas.drawCircle(mCenter[0] - self[0], mCenter[1] - self[1], radius, mClearPaint);
        }
    }

    public enum Direction {
        RIGHT, BOTTOM
    }

    public enum MyShape {
        CIRCULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setTextGuideView(View view) {
            guideView.textGuideView = view;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setContain(boolean contain) {
            guideView.contain = contain;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
