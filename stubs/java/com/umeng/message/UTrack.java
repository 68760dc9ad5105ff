// Stand-in for UMeng push's UTrack: the callback of an alias call.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
