/*
 * Selection contract for photos: count them, toggle one, clear all, and test one.
 */
package com.galtavia.yingpu.view.PhotoPicker.event;

import com.galtavia.yingpu.view.PhotoPicker.entity.Photo;

public interface Selectable {
    int getSelectedItemCount();

    void toggleSelection(Photo photo);

    void clearSelection();

    boolean isSelected(Photo photo);
}
