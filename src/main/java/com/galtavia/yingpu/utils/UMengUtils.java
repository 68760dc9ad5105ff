package com.galtavia.yingpu.utils;

import android.content.Context;

import com.galtavia.yingpu.data.UMengCommonData;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

/**
 * UMeng push: tags (a live lesson booked, a training bought) and the alias of the signed-in user,
 * so that the server can push to them.
 */
public class UMengUtils {

    public static void addTags(Context context, String tag) {
        PushAgent.getInstance(context).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
            }
        }, tag);
    }

    public static void addAlias(Context context, String alias) {
        PushAgent.getInstance(context).addAlias(alias, UMengCommonData.AliasUserID, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
    }
}
