/*
 * Post detail actions: thumbs receives the tapped view, and picture clicks pass the picture's
 * index.
 */
package com.galtavia.yingpu.activity.community.event;

import android.view.View;

public interface PostDetailEvent {
    void onThumbs(View view);
    void onComment();
    void onMenu();
    void onShare();
    void onFinish();
    void onClickPic(int index);
}
