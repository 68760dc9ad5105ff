package com.galtavia.yingpu.view.PhotoPicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 图片选择入口。builder() 设置最多张数和是否显示拍照，start(activity) 以 REQUEST_CODE
 * 打开 PhotoPickerActivity；选好后调用方在 onActivityResult 中用 KEY_SELECTED_PHOTOS 取得路径列表
 * （ArrayList&lt;String&gt;）。
 */
public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Bundle mPickerOptionsBundle = new Bundle();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPickerOptionsBundle.putInt(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /**
         * 选择页由 Album 提供，它总带预览，此项不改变什么。
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtras(mPickerOptionsBundle);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
