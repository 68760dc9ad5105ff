/*
 * Shows a title-less dialog on a transparent window whose only content is an image loaded with
 * Glide from a URL. setContent must be called before the view is created, because onCreateView
 * reads the URL once while building the view.
 */
package com.galtavia.yingpu.activity.myself.dialogfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;

/**
 * 弹出徽章
 */
public class BadgeDialogFragment extends DialogFragment {


    private View mView;
    private String imgURL;

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();

        // ===============使用customview，设置dialogFragment===============//
        mView = inflater.inflate(R.layout.badge_dialog_fragment, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.trans);
        ImageView img = (ImageView) mView.findViewById(R.id.badge_dialog_iv);

        // The image is loaded only here, so a setContent call after the view exists does not
        // change the shown image.
        Glide.with(getActivity()).load(imgURL).into(img);
        return mView;

    }

    public void setContent(String imgURL) {

        // Only stores the value; nothing is loaded until onCreateView runs.
        this.imgURL = imgURL;
    }
}
