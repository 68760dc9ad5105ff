// Stand-in for UMeng push's TagManager: no push service is reached; adding tags answers success.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        if (callBack != null) callBack.onMessage(true, new ITagManager.Result());
    }
}
