/*
 * Parses Alipay's raw reply by splitting it on ';' and taking, from each part, the text between
 * "key={" and the part's last '}'. The memo and any other keys are dropped. A null or empty reply
 * leaves both fields null.
 */
package com.galtavia.yingpu.zhifu;

import android.text.TextUtils;

/**
 * Alipay's answer to a payment, a string of the form
 * resultStatus={9000};memo={...};result={...}. resultStatus 9000 means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order it would be stored as result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // For "resultStatus={9000}", the prefix is "resultStatus={" and the returned value is
        // "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
