/*
 * A full-width, centered dialog that shows pictures in a horizontal pager, one page at a time. The
 * constructor builds the RecyclerView, snap helper and adapter. Callers then pass the list through
 * setAdapter and the start position through setIndex, and onCreate, which runs on first show,
 * loads both through init. A dismiss tap reported by the adapter closes the dialog.
 */
package com.galtavia.yingpu.activity.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityBigPicAdapter;

import java.util.List;

public class BigPicDialogFragment extends Dialog {
    private static final String TAG = "BigPicDialogFragment";
    private Context mContext;
    private View view;
    private RecyclerView mRecyclerView;
    private CommunityBigPicAdapter mAdapter;
    private boolean isCancelAble;
    /**
     * Starting page; it stays 0 unless setIndex is called before the dialog is first shown.
     */
    private int index;
    private List<String> mList;

    public void setContext(Context context){
        mContext = context;
    }

    public BigPicDialogFragment(@NonNull Context context) {
        super(context, R.style.MyDialog);
        view = getLayoutInflater().inflate(R.layout.module_dialog_big_pic_layout, null);
        mRecyclerView = view.findViewById(R.id.rv_pic);
        mContext = context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The snap helper makes each fling settle on exactly one picture, so the horizontal list
        // behaves like a pager.
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        mAdapter = new CommunityBigPicAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new CommunityBigPicAdapter.DialogPicListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        isCancelAble = true;
    }

    /**
     * The view argument is not used. This reads mList and index, so both setters must run before
     * show, because onCreate calls this only when the dialog is first created.
     */
    public void init(View view){
        mAdapter.addData(mList);
        mRecyclerView.scrollToPosition(index);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelAble);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        init(view);
    }

    public void setIndex(int index){
        this.index = index;
    }

    public void setAdapter(List<String> list){
        mList = list;
    }
}
