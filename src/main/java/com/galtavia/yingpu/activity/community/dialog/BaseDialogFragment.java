/*
 * A base for dialog fragments: each one inflates its subclass's layout, drops the title bar and
 * makes the window background transparent, then passes the root view to the subclass's init.
 */
package com.galtavia.yingpu.activity.community.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galtavia.yingpu.R;

public abstract class BaseDialogFragment extends DialogFragment {
    private View mView;

    public abstract int getLayoutId();

    public abstract void init(View view);


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        mView = inflater.inflate(getLayoutId(), container, false);
        // This is requested before the fragment's view becomes the dialog's content, which the
        // window needs for the feature to take effect.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.trans);
        init(mView);
        return mView;
    }

    /**
     * Null until onCreateView has run.
     */
    public View getRootView(){
        return mView;
    }

}
