// Stand-in for UMeng share's UMImage: a shared image, from a resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    private int mResId;
    private String mUrl;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
