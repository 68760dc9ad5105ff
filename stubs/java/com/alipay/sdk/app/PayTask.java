// Stand-in for Alipay's PayTask: no payment is made; every pay answers that the user cancelled
// (resultStatus 6001), in the string shape the Alipay SDK returns.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
