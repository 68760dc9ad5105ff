/*
 * Builds the launch for the photo preview screen. Each setter writes into one Bundle under
 * EXTRA_PHOTOS or EXTRA_CURRENT_ITEM. start then copies that Bundle into an Intent for
 * PhotoPickerActivity and starts it for a result under REQUEST_CODE.
 */
package com.galtavia.yingpu.view.PhotoPicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 已选图片预览入口。builder() 设置图片路径和从第几张开始，start(activity) 以 REQUEST_CODE 打开
 * 预览；预览中可取消勾选，返回时 PhotoPicker.KEY_SELECTED_PHOTOS 带回仍勾选的路径。
 */
public class PhotoPreview {

    public static final int REQUEST_CODE = 666;

    static final String EXTRA_PHOTOS = "PHOTOS";
    static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        /**
         * The setters may be called in any order or skipped. A key that was never set is simply
         * absent from the extras, and a later call to the same setter replaces the earlier value.
         */
        private final Bundle mPreviewOptionsBundle = new Bundle();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            mPreviewOptionsBundle.putStringArrayList(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            mPreviewOptionsBundle.putInt(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtras(mPreviewOptionsBundle);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
