/*
 * Popup that shows a phone number with cancel and confirm buttons: cancel dismisses it, and
 * confirm starts a direct call to the number given at construction. It is fixed at 304 by 126 dp,
 * converted to pixels with PxUtil, and closes on outside touches.
 */
package com.galtavia.yingpu.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.utils.PxUtil;

public class CallPhonePopWindow extends PopupWindow implements View.OnClickListener {

    private View mView;
    private Context mContext;
    private TextView tvQx;
    private TextView tvQr;
    private TextView tvPhoneNum;
    private String phoneNum;


    public CallPhonePopWindow(Context context,String phoneNum) {
        mContext=context;
        this.phoneNum=phoneNum;
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView= mInflater.inflate(R.layout.pop_call_phone, null);
        this.setContentView(mView);
        setOutsideTouchable(true);
        setFocusable(true);
        this.setWidth(PxUtil.dp2Px(mContext,304));
        this.setHeight(PxUtil.dp2Px(mContext,126));

        tvPhoneNum= (TextView) mView.findViewById(R.id.phone_tv);
        // The number is shown after a fixed prefix label, while the call itself uses the raw
        // number in a tel: URI.
        tvPhoneNum.setText("拨打电话："+phoneNum);
        tvQx= (TextView) mView.findViewById(R.id.phone_qx);
        tvQx.setOnClickListener(this);
        tvQr= (TextView) mView.findViewById(R.id.phone_qr);
        tvQr.setOnClickListener(this);

        initData();

    }

    private void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.phone_qx:
                dismiss();

                break;
            case R.id.phone_qr:
                // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
                // permission granted at run time on newer Android; the popup itself stays open
                // after this branch.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                mContext.startActivity(intent);
                break;
        }

    }
}
