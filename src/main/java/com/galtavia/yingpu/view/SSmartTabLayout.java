/*
 * Subclasses SmartTabLayout without changing its behaviour. Each of the three constructors passes
 * its arguments straight to the matching superclass constructor.
 */
package com.galtavia.yingpu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The app's SmartTabLayout, used as is.
 */
public class SSmartTabLayout extends SmartTabLayout {

    public SSmartTabLayout(Context context) {
        super(context);
    }

    public SSmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
