/*
 * A subclass of the base dialog whose init adds nothing to the inflated view.
 */
package com.galtavia.yingpu.activity.community.dialog;

import android.view.View;

public class ShareResultDialogFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void init(View view) {

    }
}
