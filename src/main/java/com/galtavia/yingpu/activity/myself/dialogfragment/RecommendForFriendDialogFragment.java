/*
 * Presents a share panel built on BaseDialogFragment with the pop_share layout. Each entry
 * dismisses the panel and then either opens the QR code dialog or shares a web page through
 * ShareUtils. Every share uses the same default url, title and text, with the user's code from
 * SharedPreferencesUtil appended to the url; only the target platform differs. onStart stretches
 * the panel to the display width. Activity results and saved state are passed on to UMShareAPI so
 * the share SDK can complete its flow.
 */
package com.galtavia.yingpu.activity.myself.dialogfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

public class RecommendForFriendDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    LinearLayout ewm;

    LinearLayout wxhy;

    LinearLayout pyq;

    LinearLayout qq;


    LinearLayout pop_share_wb;

    TextView cancel;


    public interface ShowCodeListener {
        void onShow();
    }


    @Override
    public void onStart() {
        super.onStart();
        super.onStart();
        //调整dialog大小
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not being shown as a dialog, and the resize
        // is then skipped.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width becomes the display width in pixels, for example 1080 on a 1080x1920
            // screen, while the height wraps the content.
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void init(View views) {
        // Every clickable entry routes to this fragment's onClick, which tells them apart by view
        // id, so each id here must have a matching case there.
        cancel = (TextView) views.findViewById(R.id.pop_share_cancel);
        cancel.setOnClickListener(this);

        ewm = (LinearLayout) views.findViewById(R.id.pop_share_ewm);
        ewm.setOnClickListener(this);


        wxhy = (LinearLayout) views.findViewById(R.id.pop_share_wxhy);
        wxhy.setOnClickListener(this);

        pyq = (LinearLayout) views.findViewById(R.id.pop_share_wxpyq);
        pyq.setOnClickListener(this);


        qq = (LinearLayout) views.findViewById(R.id.pop_share_qq);
        qq.setOnClickListener(this);

        pop_share_wb = (LinearLayout) views.findViewById(R.id.pop_share_wb);
        pop_share_wb.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_share;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.pop_share_ewm:
                //生成二维码
                dismiss();
                // The panel is dismissed first, then the QR code dialog is shown in its own
                // transaction under the tag ercode.
                TwoCodeDialogFragment twoCodeDialogFragment = new TwoCodeDialogFragment();
                FragmentTransaction tran = getFragmentManager().beginTransaction();
                twoCodeDialogFragment.show(tran, "ercode");
                //弹出二维码dialog弹框
                break;
            case R.id.pop_share_wxhy:
                //分享到微信好友


                dismiss();
                // The url is the default url with the stored user code appended. The four share
                // branches differ only in the SHARE_MEDIA target: WEIXIN here, and SINA,
                // WEIXIN_CIRCLE and QQ below.
                ShareUtils.shareWeb(getActivity(), ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(getContext()),
                        ShareDefaultcontent.title,
                        ShareDefaultcontent.text, ""
                        , R.mipmap.share_logo,
                        SHARE_MEDIA.WEIXIN,
                        ShareType.MySelf , "");
                break;
            case R.id.pop_share_wb:
                //分享到微博


                dismiss();
                ShareUtils.shareWeb(getActivity(), ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(getContext()),
                        ShareDefaultcontent.title,
                        ShareDefaultcontent.text, ""
                        , R.mipmap.share_logo,
                        SHARE_MEDIA.SINA,
                        ShareType.MySelf , "");
                break;
            case R.id.pop_share_wxpyq:
                //分享到朋友圈
                dismiss();
                ShareUtils.shareWeb(getActivity(), ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(getContext()),
                        ShareDefaultcontent.title,
                        ShareDefaultcontent.text, ""
                        , R.mipmap.share_logo,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        ShareType.MySelf , "");

                break;
            case R.id.pop_share_qq:
                //分享到qq
                dismiss();
                ShareUtils.shareWeb(getActivity(), ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(getContext()),
                        ShareDefaultcontent.title,
                        ShareDefaultcontent.text, ""
                        , R.mipmap.share_logo,
                        SHARE_MEDIA.QQ,
                        ShareType.MySelf , "");
                break;

            // Cancel only closes the panel and shares nothing.
            case R.id.pop_share_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Passes activity results on to UMShareAPI, which the share SDK uses to finish a share started
     * from this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets UMShareAPI write its own state into the same bundle as the fragment's.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(getContext()).onSaveInstanceState(outState);
    }
}
