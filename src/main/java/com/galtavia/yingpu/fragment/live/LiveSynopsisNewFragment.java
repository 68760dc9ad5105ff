/*
 * Shows the intro tab of a video page. On setup it posts the token and the host intent's a_id to
 * one of two course_intro endpoints, chosen by the host VideoPageActivity's single-buy cid.
 * BaseFragment routes the reply to handleMsg, which parses it into a VideoIntro and hands it to
 * setIntro. setIntro fills the title, price, play count, rating and first-comment preview, keeps
 * the info bean that the buy button reads later, and tells the host whether to show its trial tag.
 * Clicks open the comment composer, the full comment list or one of two purchase screens, and a
 * PublishEvent runs the same request again.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.VideoCommentActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.home.live.event.PublishEvent;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.video.VideoIntro;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSynopsisNewFragment extends BaseFragment {

    /**
     * publish is the comment button shown only when there are no comments; mPublish below is its
     * counterpart shown next to an existing comment.
     */
    private TextView mStar, publish;
    /**
     * Video id read from the host activity's intent; it is sent with every intro request and
     * passed to the comment screens as the "id" extra.
     */
    private String a_id;
    private String token;
    private static final String TAG = "LiveSynopsisFragment";
    private TextView mPlayTime;
    private TextView mContent;
    private TextView mBottomBuy;
    private TextView mBottomPrice;
    private TextView mPublish;
    private TextView mCommentTime;
    private LinearLayout llComment;
    private TextView nodata;
    private TextView mSeeAll;

    private TextView mName, mPrice, starNum;
    private ImageView mPortrait, iv_star1, iv_star2, iv_star3, iv_star4, iv_star5;
    private TextView mUserName;
    private TextView mComment;
    /**
     * Star icons in display order, so index i stands for star i+1; setStar relies on this
     * ordering.
     */
    private ArrayList<ImageView> mImageViews;
    private LinearLayout buy_bottom_ll;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_new_synopsis, container, false);
    }

    @Override
    protected void initView() {
        // Token and a_id are read once here and reused by every later request, including the
        // refetch after a PublishEvent.
        token = SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");
        mName = getView().findViewById(R.id.tv_name);
        mPrice = getView().findViewById(R.id.tv_price);
        mPlayTime = getView().findViewById(R.id.tv_play_time);
        mContent = getView().findViewById(R.id.tv_content);
        mStar = getView().findViewById(R.id.tv_star);
        mCommentTime = getView().findViewById(R.id.tv_comment_time);
        llComment = getView().findViewById(R.id.ll_comment);
        nodata = getView().findViewById(R.id.tv_nodata);
        mBottomBuy = getView().findViewById(R.id.tv_bottom_buy);
        mBottomBuy.setOnClickListener(this);
        mBottomPrice = getView().findViewById(R.id.tv_bottom_price);
        mPublish = getView().findViewById(R.id.tv_publish);
        publish = getView().findViewById(R.id.publish);
        mSeeAll = getView().findViewById(R.id.tv_see_all);
        mUserName = getView().findViewById(R.id.name);
        mPortrait = getView().findViewById(R.id.civ_portrait);
        mComment = getView().findViewById(R.id.tv_comment);

        iv_star1 = getView().findViewById(R.id.iv_star1);
        iv_star2 = getView().findViewById(R.id.iv_star2);
        iv_star3 = getView().findViewById(R.id.iv_star3);
        iv_star4 = getView().findViewById(R.id.iv_star4);
        iv_star5 = getView().findViewById(R.id.iv_star5);
        starNum = getView().findViewById(R.id.tv_start_num);
        mImageViews = new ArrayList<>();
        mImageViews.add(iv_star1);
        mImageViews.add(iv_star2);
        mImageViews.add(iv_star3);
        mImageViews.add(iv_star4);
        mImageViews.add(iv_star5);
        buy_bottom_ll = getView().findViewById(R.id.buy_bottom_ll);


        // Both comment buttons share one click case, so either opens the same composer.
        mPublish.setOnClickListener(this);
        publish.setOnClickListener(this);
        mSeeAll.setOnClickListener(this);
    }

    @Override
    protected void setUpView() {
        getPostData();
    }

    /**
     * The result arrives later in handleMsg under TAG_VIDEO_INTRO. The cast below requires the
     * fragment to be hosted by VideoPageActivity.
     */
    private void getPostData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);

        LogBaseInfo("cid=" + ((VideoPageActivity) getActivity()).getSingle_buy_cid());
        // When the host's cid equals CommonCid.KanDaCa the Master endpoint is used, otherwise
        // TeachTrain; onClick repeats the same test to decide whether to pass a cid extra.
        if (CommonCid.KanDaCa.equals(((VideoPageActivity) getActivity()).getSingle_buy_cid())) {
            getData(TagConfig.TAG_VIDEO_INTRO, "https://api.example/API/Master/course_intro", params, dialog, HTTP_METHOD.POST);
        } else {
            getData(TagConfig.TAG_VIDEO_INTRO, "https://api.example/API/TeachTrain/course_intro", params, dialog, HTTP_METHOD.POST);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
            case R.id.publish:
                Intent intent = new Intent(getContext(), VideoCommentActivity.class);
                intent.putExtra("id", a_id);
                // The cid extra is added only for KanDaCa, mirroring the endpoint choice in
                // getPostData.
                if (CommonCid.KanDaCa.equals(((VideoPageActivity) getActivity()).getSingle_buy_cid())) {
                    intent.putExtra("cid", CommonCid.KanDaCa);
                }
                getContext().startActivity(intent);
                break;
            case R.id.tv_bottom_buy:
                // infoBean stays null until an intro with a non-null info has arrived, so a click
                // before that, or for a missing video, only shows a toast.
                if (infoBean == null) {
                    ToastUtil.showToast(getActivity(), "视频不存在");
                } else {
                    if ("1".equals(infoBean.getIf_buy()) ||
                            infoBean.getIf_buy() == 1) {
                        ToastUtil.showToast(getActivity(), "已购买");
                    } else {//未购买

                        //单独购买
                        if ("1".equals(infoBean.getOnly_buy())) {
                            Intent SingleBuyIntent = new Intent(getActivity(), SingleBuyActivity.class);
                            SingleBuyIntent.putExtra("a_id", infoBean.getA_id());
                            // The type extra is parsed from the leixing string, so a non-numeric
                            // value throws NumberFormatException here.
                            SingleBuyIntent.putExtra("type", Integer.parseInt(infoBean.getLeixing()));
                            SingleBuyIntent.putExtra("BuyPriceJiFen", infoBean.getJifen_price());
                            // single_buy_cid is forwarded unchanged from the host intent, not
                            // taken from infoBean.
                            SingleBuyIntent.putExtra("single_buy_cid", getActivity().getIntent().getStringExtra("single_buy_cid"));
                            SingleBuyIntent.putExtra("BuyPrice", infoBean.getBuy_price());
                            SingleBuyIntent.putExtra("SingleBuyPageFather", "VideoPage");
                            startActivity(SingleBuyIntent);
                        } else {
                            //不单独购买
                            if ("1".equals(SharedPreferencesUtil.getIsSVIP(getActivity()))) {
                                ToastUtil.showToast(getActivity(), "您已是SVIP,请直接观看");
                            } else {
                                //价格是免费
                                if ("0.00".equals(infoBean.getBuy_price()) || "0".equals(infoBean.getBuy_price()) || "0.0".equals(infoBean.getBuy_price())) {
                                    ToastUtil.showToast(getActivity(), "该课程免费,请直接观看");
                                } else {
                                    //价格不免费
                                    {
                                        Intent SVipAndBuyIntent = new Intent(getActivity(), SVipAndSingleBuyActivity.class);
                                        SVipAndBuyIntent.putExtra("a_id", infoBean.getA_id());
                                        SVipAndBuyIntent.putExtra("type", Integer.parseInt(infoBean.getLeixing()));
                                        SVipAndBuyIntent.putExtra("BuyPriceJiFen", infoBean.getJifen_price());
                                        SVipAndBuyIntent.putExtra("single_buy_cid", getActivity().getIntent().getStringExtra("single_buy_cid"));
                                        SVipAndBuyIntent.putExtra("BuyPrice", infoBean.getBuy_price());
                                        SVipAndBuyIntent.putExtra("SingleBuyPageFather", "VideoPage");
                                        startActivity(SVipAndBuyIntent);
                                    }
                                }
                            }
                        }

                    }
                }
                break;
            case R.id.tv_see_all:
                Intent allintent = new Intent(getContext(), LiveVideoCommentListActivity.class);
                allintent.putExtra("id", a_id);
                if (CommonCid.KanDaCa.equals(((VideoPageActivity) getActivity()).getSingle_buy_cid())) {
                    allintent.putExtra("cid", CommonCid.KanDaCa);
                }
                getContext().startActivity(allintent);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        Log.e(TAG, getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_VIDEO_INTRO:
                // Gson maps the reply straight onto VideoIntro; setIntro returns early if the
                // result is null.
                VideoIntro intro = new Gson().fromJson(getJsonFromMsg(msg), VideoIntro.class);
                setIntro(intro);
                break;
            default:
                break;
        }
    }

    /**
     * Last info received. setIntro sets it, possibly to null, and the buy button reads it.
     */
    private VideoIntro.DataBean.InfoBean infoBean;

    /**
     * This method assumes getData() is present once intro is non-null. A null info, as for a
     * deleted video, leaves the views unfilled.
     */
    private void setIntro(VideoIntro intro) {
        if (intro == null) {
            return;
        }

        // Posted before the info null check, so other EventBus subscribers receive every parsed
        // intro even when its info is missing.
        EventBus.getDefault().post(intro);
        infoBean = intro.getData().getInfo();
        if (infoBean == null) {
            return;
        }
        mName.setText(infoBean.getA_title());
        mContent.setText(infoBean.getA_content());
        mPrice.setText(getContext().getResources().getString(R.string.module_video_price, infoBean.getKc_total(), infoBean.getBuy_price()));
        mPlayTime.setText(getContext().getResources().getString(R.string.module_video_play_time, infoBean.getRead_num()));
        mBottomPrice.setText(getContext().getResources().getString(R.string.module_video_price, infoBean.getKc_total(), infoBean.getBuy_price()));
        mBottomBuy.setText("加入学习");


        //购买按钮显示或隐藏
        if (infoBean.getIf_buy() == 1 || "1".equals(infoBean.getIf_buy())) {
            buy_bottom_ll.setVisibility(View.GONE);
            ((VideoPageActivity) getActivity()).isShowTryTagSet(false);
        } else if ("1".equals(infoBean.getOnly_buy())) {
            buy_bottom_ll.setVisibility(View.VISIBLE);
            if ("0".equals(infoBean.getTrial())) {
                ((VideoPageActivity) getActivity()).isShowTryTagSet(false);
            } else {
                ((VideoPageActivity) getActivity()).isShowTryTagSet(true);
            }
        } else if ("1".equals(SharedPreferencesUtil.getIsSVIP(getActivity()))
                || "1".equals(infoBean.getUnlock())) {
            buy_bottom_ll.setVisibility(View.GONE);
            ((VideoPageActivity) getActivity()).isShowTryTagSet(false);
        } else if ("1".equals(infoBean.getIs_shareweixin())) {
            buy_bottom_ll.setVisibility(View.VISIBLE);
            if ("0".equals(infoBean.getTrial())) {
                ((VideoPageActivity) getActivity()).isShowTryTagSet(false);
            } else {
                ((VideoPageActivity) getActivity()).isShowTryTagSet(true);
            }
        } else if ("0".equals(infoBean.getBuy_price()) || "0.0".equals(infoBean.getBuy_price()) ||
                "0.00".equals(infoBean.getBuy_price())) {
            buy_bottom_ll.setVisibility(View.GONE);
            ((VideoPageActivity) getActivity()).isShowTryTagSet(false);
        } else {
            buy_bottom_ll.setVisibility(View.VISIBLE);
            if ("0".equals(infoBean.getTrial())) {
                ((VideoPageActivity) getActivity()).isShowTryTagSet(false);
            } else {
                ((VideoPageActivity) getActivity()).isShowTryTagSet(true);
            }
        }

        // An average sent as the literal text "null" is treated like a missing value, so the star
        // label keeps its previous text.
        if (intro.getData().getPinglun_count() != null && intro.getData().getPinglun_count().getAvg_star() != null && !intro.getData().getPinglun_count().getAvg_star().equals("null")) {
            mStar.setText(getContext().getResources().getString(R.string.module_video_star
                    , intro.getData().getPinglun_count().getAvg_star()));
        }
        if (intro.getData().getPinglun_count() != null) {
            mCommentTime.setText(intro.getData().getPinglun_count().getPinglun_count());
        }

        List<VideoIntro.DataBean.PinglunListBean> list = intro.getData().getPinglun_list();
        // With no comments, the preview and "see all" link hide, the no-data text shows, and the
        // composer button switches from mPublish to publish.
        if (list == null || list.size() == 0) {
            llComment.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            mSeeAll.setVisibility(View.GONE);
            mPublish.setVisibility(View.GONE);
            publish.setVisibility(View.VISIBLE);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_head_image)
                    .error(R.mipmap.default_head_image);
            // Only the first comment is previewed; Glide shows the default head image while
            // loading and on error.
            Glide.with(getContext()).load(list.get(0).getUser_head()).apply(options).into(mPortrait);
            mUserName.setText(list.get(0).getUser_name());
            mComment.setText(list.get(0).getContent());
            starNum.setText(list.get(0).getStar() + "分");
            // The same star string feeds the label (for example "4" becomes "4分") and the number
            // of visible icons.
            setStar(list.get(0).getStar());

            llComment.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            mSeeAll.setVisibility(View.VISIBLE);
            mPublish.setVisibility(View.VISIBLE);
            publish.setVisibility(View.GONE);
        }


    }

    /**
     * Hides all five icons, then shows the first count of them. For example, "3" shows iv_star1 to
     * iv_star3; "7" fails count < 6, so none show; "0" shows none. A non-numeric string throws
     * NumberFormatException from parseInt.
     */
    private void setStar(String star) {
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.get(i).setVisibility(View.GONE);
        }
        int count = Integer.parseInt(star);
        if (count < 6) {
            for (int i = 0; i < count; i++) {
                mImageViews.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread when a PublishEvent is posted and the fragment is registered with
     * EventBus, refetching the intro so the new comment, count and average appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublish(PublishEvent event) {
        getPostData();

    }
}
