/*
 * Builds two share popups from the same pop_share layout through CommonPopupWindow.Builder; they
 * differ in which sections are visible and in what the buttons send. popShareAPPWithUserCode shows
 * the user's invite code, name and round avatar, shares downloadUrl as an image through
 * ShareUtils.shareImage, and can save that image to the device. popShareWindow hides the image and
 * poster views, shares a web link built from ShareDefaultcontent plus the stored user code, and
 * offers a button that opens TwoCodeDialogFragment. In both, all wiring happens inside the
 * builder's getChildView callback, which also shows the window, and each of the four platform
 * buttons dismisses the popup before its share starts.
 */
package com.galtavia.yingpu.pop.PopupWindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.dialogfragment.TwoCodeDialogFragment;
import com.galtavia.yingpu.bean.InfoBean;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.DownloadUtils;
import com.galtavia.yingpu.utils.ShareDefaultcontent;
import com.galtavia.yingpu.utils.ShareUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

/**
 * 弹窗
 */

public class PopUtil {
    /*分享 包含邀请码*/
    public static void popShareAPPWithUserCode(final Activity context, final String title, final String downloadUrl, final InfoBean info) {
        // Full-screen window with the background dimmed to half and the AnimUp style. Nothing is
        // shown by the builder chain itself; the popup only appears once getChildView runs for
        // pop_share. info is dereferenced inside the callback, so it must not be null.
        new CommonPopupWindow.Builder(context)
                .setView(R.layout.pop_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewBuildListener(new CommonPopupWindow.ViewBuileInterface() {
                    @Override
                    public void getChildView(final CommonPopupWindow popupWindow, View view, int layoutResId) {
                        // The layout id check limits the wiring to the pop_share layout; for any
                        // other id the callback does nothing, and the window is never shown.
                        if (R.layout.pop_share == layoutResId) {
                            // Anchored to the bottom with no offset. Because the window is
                            // MATCH_PARENT in both directions, its content layout decides where
                            // the visible panel sits.
                            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                            // The invite-code section is hidden by default in pop_share, which is
                            // why only this variant makes it visible.
                            View isHide = view.findViewById(R.id.ll_user_code);
                            isHide.setVisibility(View.VISIBLE);

                            LinearLayout wxhy = (LinearLayout) view.findViewById(R.id.pop_share_wxhy);
                            LinearLayout pyq = (LinearLayout) view.findViewById(R.id.pop_share_wxpyq);
                            LinearLayout qq = (LinearLayout) view.findViewById(R.id.pop_share_qq);
                            LinearLayout wb = (LinearLayout) view.findViewById(R.id.pop_share_wb);
                            View ewm = view.findViewById(R.id.pop_share_ewm);
                            // The QR-code entry is removed from this variant, and the poster entry
                            // is shown in its place.
                            ewm.setVisibility(View.GONE);
                            LinearLayout share_haibao = (LinearLayout) view.findViewById(R.id.share_haibao);
                            share_haibao.setVisibility(View.VISIBLE);
                            TextView cancel = (TextView) view.findViewById(R.id.pop_share_cancel);


                            TextView user_code = (TextView) view.findViewById(R.id.tv_user_code);
                            TextView user_name = (TextView) view.findViewById(R.id.tv_user_name);
                            ImageView user_icon = (ImageView) view.findViewById(R.id.iv_user_icon);

                            // A null user code becomes an empty string, so the label reads just
                            // "邀请码：" and never ends in the word null.
                            String usercode = info.getUser_code() == null ? "" : info.getUser_code();
                            user_code.setText("邀请码：" + usercode);
                            String username = info.getUser_name() == null ? "" : info.getUser_name();
                            user_name.setText(username);
                            // An empty string is passed to Glide instead of null. The placeholder,
                            // error and fallback images are all the same round default icon, so
                            // any missing or failed avatar looks the same.
                            String userheard = info.getUser_heard() != null ? info.getUser_heard() : "";
                            //使用glide将头像变成圆形
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.
                                    //加载成功之前占位图
                                            placeholder(R.mipmap.user_default_icon_round)
                                    //加载错误之后的错误图
                                    .error(R.mipmap.user_default_icon_round)
                                    //一些服务器返回null，使用回退图而不是错误图
                                    .fallback(R.mipmap.user_default_icon_round)
                                    .circleCrop();
                            // Glide is bound to the Activity, so the avatar request follows that
                            // Activity's lifecycle.
                            Glide.with(context)
                                    .load(userheard)
                                    .apply(requestOptions)
                                    .into(user_icon);
                            // The four platform buttons differ only in their SHARE_MEDIA constant.
                            // Each one passes the same downloadUrl with ShareType.UserCode to
                            // ShareUtils.shareImage.
                            wxhy.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //微信好友
                                    ShareUtils.shareImage(context, downloadUrl, ShareType.UserCode, SHARE_MEDIA.WEIXIN);
                                }
                            });

                            pyq.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //微信朋友圈
                                    ShareUtils.shareImage(context, downloadUrl, ShareType.UserCode, SHARE_MEDIA.WEIXIN_CIRCLE);
                                }
                            });

                            qq.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //qq
                                    ShareUtils.shareImage(context, downloadUrl, ShareType.UserCode, SHARE_MEDIA.QQ);
                                }
                            });

                            wb.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //微博
                                    ShareUtils.shareImage(context, downloadUrl, ShareType.UserCode, SHARE_MEDIA.SINA);
                                }
                            });
                            share_haibao.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    //分享海报
                                    if (downloadUrl != null && downloadUrl.length() > 5) {
                                        // Loads the poster as a Bitmap through a SimpleTarget, so
                                        // the decoded image reaches DownloadUtils.saveLocalImage
                                        // rather than a view.
                                        Glide.with(context)
                                                .asBitmap()
                                                .load(downloadUrl)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    // Only a successful load arrives here. This target
                                                    // does not override load failure, so a bad URL ends
                                                    // silently without a toast.
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        // 保存bitmap到本地
                                                        DownloadUtils.saveLocalImage(context,resource);
                                                    }
                                                });
                                    } else {
                                        // Reached only for a null or too-short URL, not for a
                                        // network or decode failure.
                                        ToastUtil.showToast(context,"获取海报地址失败");
                                    }
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    }
                })
                .create();
    }
    /*分享窗口*/
    public static void popShareWindow(final Activity context) {
        // Same window settings as the invite-code variant; this one takes no data arguments and
        // reads everything it shares at click time.
        new CommonPopupWindow.Builder(context)
                .setView(R.layout.pop_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewBuildListener(new CommonPopupWindow.ViewBuileInterface() {
                    @Override
                    public void getChildView(final CommonPopupWindow popupWindow, View view, int layoutResId) {
                        if (R.layout.pop_share == layoutResId) {
                            // Shown before the child views are looked up, just as in the other
                            // variant.
                            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                            LinearLayout wxhy = (LinearLayout) view.findViewById(R.id.pop_share_wxhy);
                            LinearLayout pyq = (LinearLayout) view.findViewById(R.id.pop_share_wxpyq);
                            LinearLayout qq = (LinearLayout) view.findViewById(R.id.pop_share_qq);
                            LinearLayout wb = (LinearLayout) view.findViewById(R.id.pop_share_wb);
                            // ewm is cast to LinearLayout here but treated as a plain View in the
                            // other variant, so this variant relies on the layout declaring it as
                            // a LinearLayout.
                            LinearLayout ewm = (LinearLayout) view.findViewById(R.id.pop_share_ewm);
                            TextView cancel = (TextView) view.findViewById(R.id.pop_share_cancel);
                            View share_img = view.findViewById(R.id.iv_share_img);
                            // Hides both the image view and the poster entry, leaving the four
                            // platforms plus the QR-code button.
                            share_img.setVisibility(View.GONE);
                            View share_haibao = view.findViewById(R.id.share_haibao);
                            share_haibao.setVisibility(View.GONE);

                            // The link is ShareDefaultcontent.url with the user code appended
                            // directly, no separator added. The code is read from
                            // SharedPreferencesUtil on each click, so it reflects whatever is
                            // stored at that moment. Title, text, the share_logo image and the
                            // fixed trailing arguments are identical for all four platforms.
                            wxhy.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //微信好友
                                    ShareUtils.shareWeb(context, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(context), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN, "8", "");
                                }
                            });

                            pyq.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //微信朋友圈
                                    ShareUtils.shareWeb(context, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(context), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.WEIXIN_CIRCLE, "8", "");
                                }
                            });

                            qq.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //qq
                                    ShareUtils.shareWeb(context, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(context), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.QQ, "8", "");
                                }
                            });

                            wb.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //微博
                                    ShareUtils.shareWeb(context, ShareDefaultcontent.url + SharedPreferencesUtil.getUserCode(context), ShareDefaultcontent.title, ShareDefaultcontent.text, "", R.mipmap.share_logo, SHARE_MEDIA.SINA, "8", "");
                                }
                            });

                            // Dismisses the share popup first, then shows the QR-code dialog under
                            // the tag "ercode".
                            ewm.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    //展示二维码
                                    TwoCodeDialogFragment mTwoCodeDialogFragment = new TwoCodeDialogFragment();
                                    // The cast requires the Activity passed in to be a
                                    // FragmentActivity; any other Activity throws
                                    // ClassCastException on this click.
                                    mTwoCodeDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "ercode");
                                }
                            });

                            cancel.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    }
                })
                .create();
    }


}
