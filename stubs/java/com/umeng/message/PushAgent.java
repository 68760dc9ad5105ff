// Stand-in for UMeng push's PushAgent: no push service is reached; tags and aliases answer success.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;
import com.umeng.socialize.utils.ContextUtil;

public class PushAgent {

    private static PushAgent sInstance;
    private final TagManager mTagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        if (sInstance == null) sInstance = new PushAgent();
        return sInstance;
    }

    public void onAppStart() {
    }

    public TagManager getTagManager() {
        return mTagManager;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        // Answers success at once on the caller's thread; UMeng answers later, once its server
        // replies.
        if (callBack != null) callBack.onMessage(true, "");
    }
}
