package com.galtavia.yingpu.activity.myself.dialogfragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.utils.DataCleanManagerSizeUtil;

/**
 * Confirmation dialog for clearing the cache. The sure, cancel and close buttons all dismiss it.
 * Only sure clears the cache and notifies the listener.
 */
public class ClearDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private TextView clear_tv;
    private Button clear_sure;
    private Button clear_cancel;
    private ImageView clear_close;
    private ClearCacheListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear;
    }

    @Override
    public void init(View views) {
        clear_close =views.findViewById(R.id.clear_close);
        clear_close.setOnClickListener(this);
        clear_tv = views.findViewById(R.id.clear_tv);
        clear_tv.setText(getResources().getString(R.string.setup_clear));
        clear_sure = views.findViewById(R.id.clear_btn_sure);
        clear_sure.setOnClickListener(this);
        clear_cancel = views.findViewById(R.id.clear_btn_cancel);
        clear_cancel.setOnClickListener(this);
        // A dialog recreated after a rotation or restore lost its listener; the host screen takes
        // its place when it listens.
        if (mListener == null && getActivity() instanceof ClearCacheListener) {
            mListener = (ClearCacheListener) getActivity();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.clear_btn_cancel:
                dismiss();
                break;
            // The cache is cleared before onClear is called, so the listener sees the emptied
            // cache, for example when recomputing its size. If no listener is set, only the cache is
            // cleared.
            case R.id.clear_btn_sure:
                Intent intent = new Intent();
                //清除缓存
                DataCleanManagerSizeUtil.clearAllCache(getContext());
                //接口回调

                if (mListener != null) {
                    mListener.onClear();
                }
                dismiss();
                break;
            case R.id.clear_close:
                dismiss();
                break;


        }
    }

    //接口回调
    public interface ClearCacheListener {
        void onClear();
    }

    /**
     * The listener is kept in this field; init falls back to the host screen when it is unset.
     */
    public void setListener(ClearCacheListener listener) {
        mListener = listener;
    }
}
