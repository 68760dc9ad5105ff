/*
 * Inflates one layout into a PopupWindow set up from a Builder, then hands the inflated view to
 * the optional callbacks so the caller can bind it. Size, focus, outside touch, background and
 * animation are set in the constructor before either callback runs, so a callback may show the
 * window at once. The show overrides lower the host window's alpha to the stored level, and
 * dismiss puts it back to 1.
 */
package com.galtavia.yingpu.pop.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window on one layout, set up through its Builder. A wrap_content size is measured when
 * the window is created, so getWidth and getHeight give the real size before it is shown. With a
 * background level below 1, the activity behind is dimmed while the window is open.
 */
public class CommonPopupWindow extends PopupWindow {

    /** Binds the inflated views; may also show the window. */
    public interface ViewBuileInterface {
        void getChildView(CommonPopupWindow popupWindow, View view, int layoutResId);
    }

    /** Binds the inflated views. */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /**
     * Kept to reach the host Activity's window for dimming; with any other kind of Context nothing
     * is dimmed.
     */
    private final Context context;
    /**
     * Alpha given to the host window while the popup shows; 1 leaves it undimmed.
     */
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        context = builder.context;
        backGroundLevel = builder.backGroundLevel;
        // Inflated with no parent, so the root's layout params are not applied; the size comes
        // only from the Builder or the measurement below.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        setContentView(view);
        int width = builder.width;
        int height = builder.height;
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Measured once with no limit on either axis, and only the axes set to wrap take the
            // result; for example width MATCH_PARENT with height WRAP_CONTENT keeps MATCH_PARENT
            // and gets the content's natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = view.getMeasuredWidth();
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = view.getMeasuredHeight();
            }
        }
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 0, the Builder's value when unset, keeps the framework's default animation.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // The plain binder runs first, then the one that also gets the window; both see the final
        // size and settings.
        if (builder.viewInterface != null) {
            builder.viewInterface.getChildView(view, builder.layoutResId);
        }
        if (builder.buildInterface != null) {
            builder.buildInterface.getChildView(this, view, builder.layoutResId);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBackGroundAlpha(backGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setBackGroundAlpha(backGroundLevel);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackGroundAlpha(1.0f);
    }

    /**
     * Changes the alpha of the whole host window, so a level of 0.5 makes everything behind the
     * popup half transparent until dismiss restores 1.
     */
    private void setBackGroundAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Both default to WRAP_CONTENT, so an unset size is measured from the layout.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 1 means no dimming.
         */
        private float backGroundLevel = 1.0f;
        private int animationStyle;
        private ViewBuileInterface buildInterface;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before create, because the constructor inflates whatever id is stored
         * here.
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** The alpha of the activity behind while the window is open, 0 to 1. */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewBuildListener(ViewBuileInterface listener) {
            this.buildInterface = listener;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.viewInterface = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
