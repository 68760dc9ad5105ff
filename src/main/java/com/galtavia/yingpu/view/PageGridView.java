package com.galtavia.yingpu.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 分页网格：每页 ROWS 行 × COLUMNS 列，页内按行排列（第 0~3 项在第一行，第 4~7 项在第二行），
 * 左右滑动翻页，松手后停在最近的一页。点击格子回调 OnItemClickListener，位置即数据下标。
 * 数据不足一页时，空着的格子不占数据，也不响应点击。
 */
public class PageGridView extends RecyclerView {

    private static final int ROWS = 2;
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = ROWS * COLUMNS;

    private OnItemClickListener mOnItemClickListener;
    private final PageLayoutManager mLayoutManager = new PageLayoutManager();

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageGridView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(mLayoutManager);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && mOnItemClickListener != null) {
                    int position = getChildAdapterPosition(child);
                    if (position != NO_POSITION) {
                        mOnItemClickListener.onItemClick(PageGridView.this, position);
                    }
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 停止滑动后对齐到最近的一页
        if (state == SCROLL_STATE_IDLE && getWidth() > 0) {
            int offset = mLayoutManager.mOffsetX;
            int page = Math.round(offset / (float) getWidth());
            int dx = page * getWidth() - offset;
            if (dx != 0) {
                smoothScrollBy(dx, 0);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PageGridView pageGridView, int position);
    }

    /**
     * 分页网格的数据适配器。子类给出所显示的数据列表（getData）和空格子的占位值（getEmpty）；
     * 本控件按位置直接排版、空格子留空，不改动数据列表，所以不填入占位值。
     */
    public abstract static class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {
        public abstract List getData();

        public abstract Object getEmpty();
    }

    /**
     * Lays every item out at once (the grids are small): item i goes on page i / PAGE_SIZE, row
     * (i % PAGE_SIZE) / COLUMNS and column i % COLUMNS, each column a quarter of the page width.
     */
    private static class PageLayoutManager extends LayoutManager {
        private int mOffsetX;

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            return true;
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            detachAndScrapAttachedViews(recycler);
            int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int cellWidth = pageWidth / COLUMNS;
            mOffsetX = Math.min(mOffsetX, maxOffset(state.getItemCount()));
            for (int i = 0; i < state.getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                int height = getDecoratedMeasuredHeight(child);
                int indexInPage = i % PAGE_SIZE;
                int left = getPaddingLeft() + (i / PAGE_SIZE) * pageWidth + (indexInPage % COLUMNS) * cellWidth - mOffsetX;
                int top = getPaddingTop() + (indexInPage / COLUMNS) * height;
                layoutDecorated(child, left, top, left + width, top + height);
            }
        }

        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            int target = Math.max(0, Math.min(maxOffset(state.getItemCount()), mOffsetX + dx));
            int consumed = target - mOffsetX;
            mOffsetX = target;
            offsetChildrenHorizontal(-consumed);
            return consumed;
        }

        private int maxOffset(int itemCount) {
            int pages = (itemCount + PAGE_SIZE - 1) / PAGE_SIZE;
            int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            return Math.max(0, (pages - 1) * pageWidth);
        }
    }
}
