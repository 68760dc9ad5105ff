package com.galtavia.yingpu.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.data.CommonStringBuy;

/**
 * The app's common dialogs, all on the dialog_default layout: a notice, a notice with one button,
 * and a question with two buttons. Also opens the chooser between a single purchase and SVIP.
 */
public class DialogUtil {

    /** A notice; a touch outside closes it. */
    public static SYDialog showTipsDialog(Context context, String tips) {
        return createDefaultDialog(context, null, tips, null, null, null, null);
    }

    /** A notice with one button that closes it. */
    public static SYDialog showTipsDialogWithButton(Context context, String tips, String buttonText) {
        return createDefaultDialog(context, null, tips, buttonText, new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        }, null, null);
    }

    /**
     * A dialog with an optional title, the content and up to two buttons; a button without text is
     * hidden. The listeners close the dialog themselves.
     */
    public static SYDialog createDefaultDialog(Context context, final String title, final String content,
                                               final String positiveText, final IDialog.OnClickListener positiveListener,
                                               final String negativeText, final IDialog.OnClickListener negativeListener) {
        return new SYDialog.Builder(context)
                .setDialogView(R.layout.dialog_default)
                .setScreenWidthP(0.8f)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        setText((TextView) view.findViewById(R.id.dialog_default_title), title);
                        setText((TextView) view.findViewById(R.id.dialog_default_content), content);
                        setButton(dialog, (TextView) view.findViewById(R.id.dialog_default_positive), positiveText, positiveListener);
                        setButton(dialog, (TextView) view.findViewById(R.id.dialog_default_negative), negativeText, negativeListener);
                    }
                })
                .show();
    }

    private static void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    private static void setButton(final IDialog dialog, TextView button, String text, final IDialog.OnClickListener listener) {
        setText(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog);
                }
            }
        });
    }

    /**
     * Opens the chooser between buying this course (type, prices and cid as the purchase screen
     * reads them) and buying SVIP. Its only caller is the course page, which a purchase reports back
     * to as "VideoPage". originalPrice is not shown by the chooser.
     */
    public static void showSingleAndSvipBuyDialog(Context context, String a_id, int type, String jifenPrice,
                                                  String singleBuyCid, String buyPrice, String originalPrice,
                                                  String isCanJifenBuy, String singleBuyLineTrainTips) {
        Intent intent = new Intent(context, SVipAndSingleBuyActivity.class);
        intent.putExtra("a_id", a_id);
        intent.putExtra("type", type);
        intent.putExtra("BuyPriceJiFen", jifenPrice);
        intent.putExtra("single_buy_cid", singleBuyCid);
        intent.putExtra("BuyPrice", buyPrice);
        intent.putExtra("isCanJifenBuy", Integer.parseInt(isCanJifenBuy));
        intent.putExtra("SingleBuyLineTrainTips", Integer.parseInt(singleBuyLineTrainTips));
        intent.putExtra("SingleBuyPageFather", CommonStringBuy.MODULE_VIDEOPAGE);
        context.startActivity(intent);
    }
}
