/*
 * Click callback with the view, its position and whether a camera entry is shown.
 */
package com.galtavia.yingpu.view.PhotoPicker.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View v, int position, boolean showCamera);
}
