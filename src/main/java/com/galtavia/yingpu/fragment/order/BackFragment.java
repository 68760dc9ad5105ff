/*
 * Order fragment whose four BaseFragment hooks all have empty bodies, so it adds no views,
 * requests or click handling.
 */
package com.galtavia.yingpu.fragment.order;

import android.os.Message;
import android.view.View;

import com.galtavia.yingpu.base.BaseFragment;

public class BackFragment extends BaseFragment {
    @Override
    protected void initView() {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
