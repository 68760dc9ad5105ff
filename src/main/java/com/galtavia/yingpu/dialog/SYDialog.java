package com.galtavia.yingpu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galtavia.yingpu.R;

/**
 * A dialog showing one layout, set up through its Builder: the layout, the dimming behind it, its
 * width as a share of the screen, its gravity and window animation, and whether a touch outside
 * closes it. The build listener binds the inflated views.
 */
public class SYDialog extends Dialog implements IDialog {

    private SYDialog(Builder builder) {
        super(builder.context, R.style.MyDialog);
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        setContentView(view);
        setCanceledOnTouchOutside(builder.cancelableOutSide);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = builder.gravity;
        params.dimAmount = builder.dimAmount;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (builder.screenWidthP > 0) {
            params.width = (int) (builder.context.getResources().getDisplayMetrics().widthPixels * builder.screenWidthP);
        }
        window.setAttributes(params);
        if (builder.animStyle != 0) {
            window.setWindowAnimations(builder.animStyle);
        }
        if (builder.buildListener != null) {
            builder.buildListener.onBuildChildView(this, view, builder.layoutRes);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private float dimAmount = 0.5f;
        private float screenWidthP;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelableOutSide = true;
        private OnBuildListener buildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** How dark the screen behind gets, 0 to 1. */
        public Builder setWindowBackgroundP(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /** The dialog's width as a share of the screen width, 0 to 1. */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener buildListener) {
            this.buildListener = buildListener;
            return this;
        }

        public SYDialog show() {
            SYDialog dialog = new SYDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
