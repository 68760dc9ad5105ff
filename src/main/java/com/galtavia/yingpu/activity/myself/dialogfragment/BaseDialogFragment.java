/*
 * Template for the dialogs in this package: onCreateView removes the title and sets a transparent
 * window background. It then inflates the layout a subclass names in getLayoutId, passes that view
 * to the subclass's init to find and wire its widgets, and returns it as the dialog content.
 */
package com.galtavia.yingpu.activity.myself.dialogfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galtavia.yingpu.R;

public abstract class BaseDialogFragment extends DialogFragment{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why this comes before
        // the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        View views = inflater.inflate(getLayoutId(), container,false);
        init(views);
        return views;
    }


    public abstract int getLayoutId();

    public abstract void init(View views);

    @Override
    public void onStart() {
        super.onStart();
    }
}
