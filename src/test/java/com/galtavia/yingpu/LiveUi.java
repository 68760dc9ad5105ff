package com.galtavia.yingpu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Small helpers for the live-area tests: lists, rows and the texts under one view. */
final class LiveUi {
    private LiveUi() {
    }

    /** Test code alone marks an item bought (kind "zhibo", "teachtrain" ...), as a finished payment would. */
    static void buy(String userId, String kind, String aId) {
        stubserver.StandInServer.STATE.add("live_buys", "user_id", userId, "kind", kind, "a_id", aId);
    }

    /** From the buy chooser, orders the item alone: the texts of the payment page that the order opens. */
    static String orderAlone(android.app.Activity chooser) {
        Screens.tap(chooser, R.id.svip_singlebuy_ll_single);
        android.app.Activity buy = Screens.next(chooser);
        Screens.tap(buy, R.id.single_buy_btn);
        return Screens.texts(Screens.next(buy));
    }

    /** Lays the list out (as a frame would) and returns it. */
    static RecyclerView list(View root, int id) {
        return layout((RecyclerView) root.findViewById(id));
    }

    static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv;
    }

    static void tapRow(android.app.Activity a, int listId, int position) {
        tapRow(a.getWindow().getDecorView(), listId, position);
    }

    /** Taps the row at the position of the list and waits for the server. */
    static void tapRow(View root, int listId, int position) {
        list(root, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    /** Taps a view inside the row at the position. */
    static void tapInRow(View root, int listId, int position, int viewId) {
        list(root, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        Screens.settle();
    }

    static int count(android.app.Activity a, int listId) {
        return count(a.getWindow().getDecorView(), listId);
    }

    /** The adapter's rows; a MyRecyclerView counts its header row too, and its first data row is position 1. */
    static int count(View root, int listId) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** Scrolls a short list to its end, as a person pulling up for more does, and waits for the server. */
    static void scrollToEnd(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 200);
        rv.scrollBy(0, 100000);
        Screens.settle();
    }

    /** The content of the pop-up window shown last. */
    static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first visible view under root showing exactly the text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view of the row at the position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        return layout(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts under a view, in view order. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) layout((RecyclerView) v);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        return null;
    }
}
