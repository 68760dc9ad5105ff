// Stand-in for UMeng share's SHARE_MEDIA: the platforms the app signs in or shares with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA
}
