package com.galtavia.yingpu.Interface;

import android.view.View;

/**
 * Item long-press callback that passes the pressed view and its position.
 */
public interface OnRecyclerViewItemLongClickListener {
    /**
     * 长按回调
     * @param v
     * @param position
     */
    void onItemLongClick(View v, int position);
}
