/*
 * Shows the user's QR code image across the screen, and a long press on it opens a second, plain
 * Dialog that offers to save the image. Both showing and saving read the image URL from
 * SharedPreferencesUtil.getCodeImage, so each uses the value stored at that moment. initDialogView
 * builds the save dialog and keeps it in mDialog. onClick handles that dialog's two buttons and
 * dismisses mDialog, so it relies on initDialogView having run first.
 */
package com.galtavia.yingpu.activity.myself.dialogfragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.utils.DownloadUtils;
import com.galtavia.yingpu.utils.PxUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

public class TwoCodeDialogFragment extends BaseDialogFragment implements View.OnLongClickListener, View.OnClickListener {


    private ImageView ewm_ewm;
    private RelativeLayout ewm_cancel;


    @Override
    public int getLayoutId() {
        return R.layout.pop_ewm;
    }

    private static final String TAG = "TwoCodeFragment";

    @Override
    public void init(View views) {
        //关闭
        ewm_cancel = views.findViewById(R.id.ewm_cancel);
        // Tapping the close area dismisses the whole QR code dialog.
        ewm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        // 二维码view
        ewm_ewm = views.findViewById(R.id.ewm_ewm);

        //设置长按事件
        ewm_ewm.setOnLongClickListener(this);

        //设置二维码
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading_list
                ).error(R.mipmap.loading_list);
        Log.e(TAG, SharedPreferencesUtil.getCodeImage(getContext()) );

        // Glide.with(this) ties the request to this fragment's lifecycle. The placeholder and the
        // error image are both loading_list, so a failed load looks the same as one still in
        // progress.
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(SharedPreferencesUtil.getCodeImage(getContext()))
                .into(ewm_ewm);


    }

    @Override
    public void onStart() {
        super.onStart();
        //调整dialog大小
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window takes the display width and height from PxUtil, so it covers the screen.
            dialog.getWindow().setLayout(PxUtil.getDisWidth(getContext()), PxUtil.getDisHeight(getContext()));
        }
    }

    private TextView dialog_01_tv_01;
    private TextView dialog_01_tv_02;
    private Dialog mDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.dialog_ewm_tv_ok:
                // The image is loaded again as a Bitmap and written in onResourceReady, which runs
                // only after the load completes.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(SharedPreferencesUtil.getCodeImage(getActivity()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                DownloadUtils.saveLocalImage(getActivity(), resource);

                            }
                        });


                // The save dialog closes at once, without waiting for the bitmap to load or be
                // written.
                mDialog.dismiss();
                break;
            case R.id.dialog_ewm_tv_cancel:
                mDialog.dismiss();
        }

    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {

            // Only a long press on the QR image opens the save dialog.
            case R.id.ewm_ewm:

                initDialogView();
        }

        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    /**
     * Each call creates a new Dialog and replaces mDialog, so onClick always dismisses the most
     * recently opened one.
     */
    private void initDialogView() {
        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ewm_download, null);
        mDialog.setContentView(view1);
        WindowManager.LayoutParams parms = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        parms.copyFrom(window.getAttributes());
        parms.x = 0;
        // The y offset is set to the full display height in pixels, for example 1920 on a
        // 1080x1920 screen, and x is set to 0.
        parms.y = window.
                getWindowManager()
                .getDefaultDisplay().
                        getHeight();
        parms.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parms.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.show();
        // The params were copied from the window's current attributes, so only the changed
        // position and size differ when they are applied here after show.
        window.setAttributes(parms);
        // Back presses and outside touches do not close this dialog; only its two buttons dismiss
        // it.
        mDialog.setCancelable(false);

        dialog_01_tv_01 = (TextView) view1.findViewById(R.id.dialog_ewm_tv_ok);
        dialog_01_tv_01.setOnClickListener(this);
        dialog_01_tv_02 = (TextView) view1.findViewById(R.id.dialog_ewm_tv_cancel);
        dialog_01_tv_02.setOnClickListener(this);
    }

}
