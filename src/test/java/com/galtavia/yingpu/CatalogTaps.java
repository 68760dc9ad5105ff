package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** The catalogue screens' gestures: a list's rows, a drop-down's entries, a paged grid's cells, load-more. */
final class CatalogTaps {
    private CatalogTaps() {
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view of a pager's page, by index (the pagers here hand out their own fragments). */
    static View page(View root, int pagerId, int index) {
        ViewPager pager = root.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static int count(View root, int listId) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** The view of the row at an adapter position, scrolled into view and laid out. */
    static View row(View root, int listId, int pos) {
        RecyclerView list = root.findViewById(listId);
        list.scrollToPosition(pos);
        list.measure(makeMeasureSpec(list.getWidth(), EXACTLY), makeMeasureSpec(list.getHeight(), EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(pos);
    }

    static String rowText(View root, int listId, int pos, int textId) {
        return ((TextView) row(root, listId, pos).findViewById(textId)).getText().toString();
    }

    /** Puts the cursor in an input, as a finger on it does (Robolectric keeps the activity's focus apart). */
    static void focus(Activity a, int id) {
        a.findViewById(id).requestFocus();
        shadowOf(a).setCurrentFocus(a.findViewById(id));
    }

    static void tapRow(View root, int listId, int pos) {
        row(root, listId, pos).performClick();
        Screens.settle();
    }

    /** Opens the drop-down under a filter title and picks an entry. */
    static void pick(View root, int titleId, int entry) {
        root.findViewById(titleId).performClick();
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        entries.performItemClick(null, entry, entry);
        Screens.settle();
    }

    /** A finger's tap on a cell of a paged grid (it reads taps from touch events). */
    static void tapCell(View root, int gridId, int pos) {
        View cell = row(root, gridId, pos);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View grid = root.findViewById(gridId);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    /** The first shown view whose text is the given one. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void loadMore(View root, int refreshId) {
        ((SmartRefreshLayout) root.findViewById(refreshId)).autoLoadmore();
        Screens.settle();
    }

    /** The activity that the screen started last, taken off the queue (not started here). */
    static Intent started(Activity a) {
        Intent last = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /** Starts the activity that the screen started last. */
    @SuppressWarnings("unchecked")
    static Activity lastStarted(Activity a) {
        Intent i = started(a);
        try {
            return Screens.start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String startedName(Activity a) {
        Intent i = started(a);
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
