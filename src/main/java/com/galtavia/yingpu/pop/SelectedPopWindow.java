/*
 * Shows a list of strings in a popup and passes each tapped row's position to one of three
 * callbacks, chosen by the which number fixed at construction. The callbacks are fields read at
 * tap time, so they may be set after the window is built. showPopupWindow then opens or closes the
 * list under an anchor view.
 */
package com.galtavia.yingpu.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down list under a filter title. A list screen has three of them, numbered 1 to 3 at
 * construction, and a tapped row goes to the callback of that number with its position.
 */
public class SelectedPopWindow extends PopupWindow {

    public interface SelectedOneCallBack {
        void onSelectedOneCallBackListener(int position);
    }

    public interface SelectedTowCallBack {
        void onSelectedTowCallBackListener(int position);
    }

    public interface SelectedThreeCallBack {
        void onSelectedThreeCallBackListener(int position);
    }

    /**
     * Only the field matching which is ever called; the other two are not used by this window.
     */
    private SelectedOneCallBack oneCallBack;
    private SelectedTowCallBack towCallBack;
    private SelectedThreeCallBack threeCallBack;

    public SelectedPopWindow(Context context, List<String> titles, final int which) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When which is outside 1 to 3, or the matching callback is unset, a tap does
                // nothing. The list also stays open after a tap, since nothing here dismisses it.
                if (which == 1 && oneCallBack != null) {
                    oneCallBack.onSelectedOneCallBackListener(position);
                } else if (which == 2 && towCallBack != null) {
                    towCallBack.onSelectedTowCallBackListener(position);
                } else if (which == 3 && threeCallBack != null) {
                    threeCallBack.onSelectedThreeCallBackListener(position);
                }
            }
        });
        setContentView(listView);
        // As wide as allowed, and as tall as its rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setPopSelectedOneOnClick(SelectedOneCallBack callBack) {
        oneCallBack = callBack;
    }

    public void setPopSelectedTowOnClick(SelectedTowCallBack callBack) {
        towCallBack = callBack;
    }

    public void setPopSelectedThreeOnClick(SelectedThreeCallBack callBack) {
        threeCallBack = callBack;
    }

    /** Opens the list under parent, or closes it when it is open. */
    public void showPopupWindow(View parent) {
        // Calling this twice with the same anchor closes the list again, so a filter title can use
        // it as its only click action.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(parent);
        }
    }
}
