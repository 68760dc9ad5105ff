/*
 * Callback given a photo's position, the photo and the current selected count, returning a
 * boolean.
 */
package com.galtavia.yingpu.view.PhotoPicker.event;

import com.galtavia.yingpu.view.PhotoPicker.entity.Photo;

public interface OnItemCheckListener {
    boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
