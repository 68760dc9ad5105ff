// Stand-in for the Lebo cast SDK's LelinkPlayer: connecting to the stand-in receiver always
// succeeds; start keeps the data source (its URL) and reports the start, on the main thread.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayer {

    /** The code a disconnect reports: the connection was closed. */
    public static final int DISCONNECTED = 212000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IConnectListener mConnectListener;
    private ILelinkPlayerListener mPlayerListener;
    private LelinkServiceInfo mConnected;
    private LelinkPlayerInfo mDataSource;

    public LelinkPlayer(Context context) {
    }

    public void setConnectListener(IConnectListener listener) {
        mConnectListener = listener;
    }

    public void setPlayerListener(ILelinkPlayerListener listener) {
        mPlayerListener = listener;
    }

    public void connect(final LelinkServiceInfo info) {
        mConnected = info;
        final IConnectListener listener = mConnectListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onConnect(info, 0);
            }
        });
    }

    public void disConnect(final LelinkServiceInfo info) {
        mConnected = null;
        final IConnectListener listener = mConnectListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDisconnect(info, DISCONNECTED, 0);
            }
        });
    }

    public void setDataSource(LelinkPlayerInfo info) {
        mDataSource = info;
    }

    public LelinkPlayerInfo getDataSource() {
        return mDataSource;
    }

    /**
     * Nothing is sent to a receiver: only onStart is posted, so listeners never get loading,
     * position, completion or error events, which the Lebo SDK reports during playback.
     */
    public void start() {
        final ILelinkPlayerListener listener = mPlayerListener;
        if (mConnected == null || mDataSource == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStart();
            }
        });
    }
}
