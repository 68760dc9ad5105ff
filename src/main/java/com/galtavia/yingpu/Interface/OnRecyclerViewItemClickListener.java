package com.galtavia.yingpu.Interface;

import android.view.View;

/**
 * Item click callback that passes the clicked view and its position.
 */
public interface OnRecyclerViewItemClickListener {
    /**
     * 点击回调
     * @param v
     * @param position
     */
    void onItemClick(View v, int position);
}
