/*
 * Click listener for the ticker's TextViews, usable anywhere a View.OnClickListener is accepted.
 */
package com.galtavia.yingpu.view.MarqueeTextView;

import android.view.View;

public interface MarqueeTextViewClickListener extends View.OnClickListener {

    @Override
    public void onClick(View v);

}
