package com.galtavia.yingpu.view.PhotoPicker.utils;

import android.support.v4.content.FileProvider;

/**
 * PhotoFileProvider
 * Provide paths for FileProvider.
 */

public class PhotoFileProvider extends FileProvider {

}
