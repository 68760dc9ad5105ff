package com.galtavia.yingpu.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 订单式卡片列表的间隔：每行下方留 10dp 空白，露出列表背景
 */
public class MyOrderItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (10 * view.getResources().getDisplayMetrics().density);
        outRect.set(0, 0, 0, space);
    }
}
