// Stand-in for the Lebo cast SDK's LelinkServiceManager: a search finds one stand-in receiver and
// reports it to the browse listener on the main thread.
package com.hpplay.sdk.source.browse.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class LelinkServiceManager implements ILelinkServiceManager {

    private static LelinkServiceManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IBrowseListener mListener;

    public static synchronized ILelinkServiceManager getInstance(Context context) {
        if (sInstance == null) sInstance = new LelinkServiceManager();
        return sInstance;
    }

    @Override
    public void setOnBrowseListener(IBrowseListener listener) {
        mListener = listener;
    }

    @Override
    public void browse(int type) {
        // No network search is made: one fixed receiver is posted once, where the Lebo SDK reports
        // the receivers it finds on the local network.
        final IBrowseListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBrowse(IBrowseListener.BROWSE_SUCCESS,
                            Collections.singletonList(new LelinkServiceInfo("Stand-in receiver")));
                }
            }
        });
    }

    @Override
    public void stopBrowse() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
