/*
 * Runs the community home screen: it asks the server for the home block (top topics and circles)
 * and the first page of recommended posts, then fills the binding views and the two RecyclerView
 * adapters from the replies handled in handleMsg. Row callbacks from the adapters record the
 * touched post in mData and, for some actions, its position; the menu dialog, share flow and
 * follow/delete/report actions later read that shared state. Server replies and EventBus events
 * then update the adapter rows in place. initView must run before setUpView, because setUpView
 * uses the context and binding that initView stores.
 */
package com.galtavia.yingpu.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.adapter.CommunityCircleAdapter;
import com.galtavia.yingpu.activity.community.adapter.CommunityRecommendAdapter;
import com.galtavia.yingpu.activity.community.dialog.BottomDialogView;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.community.event.ItemClickListener;
import com.galtavia.yingpu.activity.community.view.CommunityCircleDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityCircleListActivity;
import com.galtavia.yingpu.activity.community.view.CommunityHotTopicActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPublishPostActivity;
import com.galtavia.yingpu.activity.community.view.CommunityReportActivity;
import com.galtavia.yingpu.activity.community.view.CommunityTopicDetailActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.communityBean.CommunityHomeRecommendResult;
import com.galtavia.yingpu.bean.communityBean.CommunityHomeResult;
import com.galtavia.yingpu.bean.communityBean.HomePosition;
import com.galtavia.yingpu.bean.communityBean.RequestResult;
import com.galtavia.yingpu.bean.communityBean.ShareResult;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.databinding.FragmentCommunityLayoutBinding;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityNewFragment extends BaseFragment implements CommunityRecommendAdapter.ItemListener, BottomDialogView.SelectListener, CommnuityEvent, ItemClickListener, CommunityCircleAdapter.CircleListener {
    private static final String TAG = "CommunityNewFragment";

    private Context mContext;
    private FragmentCommunityLayoutBinding mBinding;

    // 菜单点击位置
    private int mMenusPosition = 0;
    private CommunityCircleAdapter mAdapter;
    /**
     * Topic id of the first top topic card, set in initData and sent by onTopic1; mTid2 and mTid3
     * do the same for the second and third cards and stay null when fewer topics arrive.
     */
    private String mTid;
    private CommunityRecommendAdapter mCommunityRecommendAdapter;
    private BottomDialogView mDialogView;
    /**
     * Most recently touched recommend row, written by onMenuClick, onItemClick, onShare and both
     * thumb callbacks; onDelete, onFollow, share and the share reply all act on whichever row was
     * stored last.
     */
    private CommunityHomeRecommendResult.DataBean mData;
    private String mTid2;
    private String mTid3;
    /**
     * Row index used when the share reply bumps the share count, so the right row is rebound.
     */
    private int mSharePosition;
    private String mUrl;

    /**
     * Only inflates the layout; the data binding is attached later in initView through
     * DataBindingUtil.bind(getView()).
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_layout, container, false);
        return view;

    }

    /**
     * Dialog from the last onShare call, dismissed either on a failed ShareResult or when the
     * server's share reply arrives.
     */
    private ShareDialogFragment mShareDialogFragment;

    /**
     * Dispatches server replies by msg.what, using the same tag constants that the request methods
     * below pass to getData; a reply whose code is "0000" counts as success, and any other code is
     * shown to the user as a toast.
     */
    @Override
    public void handleMsg(Message msg) {
        Gson gson = new Gson();
        switch (msg.what) {
            case TagConfig.TAG_COMMUNITY_HOME:
                // 首页数据
                String jsonFromMsg = getJsonFromMsg(msg);
                Log.e(TAG, "handleMsg1: " + jsonFromMsg);
                // Gson returns null for empty JSON, which the null check below covers by doing
                // nothing.
                CommunityHomeResult communityHomeResult = gson.fromJson(jsonFromMsg, CommunityHomeResult.class);
                if (communityHomeResult != null) {
                    if (communityHomeResult.getCode().equals("0000")) {
                        initData(communityHomeResult, null);
                    } else {
                        ToastUtil.showToast(mContext, communityHomeResult.getMsg());
                    }
                }
                break;
            case TagConfig.TAG_COMMUNITY_RECOMMEND:
                // 推荐
                CommunityHomeRecommendResult communityHomeRecommendResult = gson.fromJson(getJsonFromMsg(msg), CommunityHomeRecommendResult.class);
                if (communityHomeRecommendResult != null) {
                    if (communityHomeRecommendResult.getCode().equals("0000")) {
                        initData(null, communityHomeRecommendResult);
                    } else {
                        ToastUtil.showToast(mContext, communityHomeRecommendResult.getMsg());
                    }
                }
                break;
            case TagConfig.TAG_COMMUNITY_POST_COLLECT:
                // 关注
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                // Follow reply: its message is toasted whatever the code is.
                RequestResult requestResult = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                ToastUtil.showToast(mContext, requestResult.getMsg());
                break;
            // Tag used by onFollow(int, boolean) for circle add and remove requests; the reply is
            // only logged.
            case 166:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                break;

            case TagConfig.TAG_COMMUNITY_POST_DEL:
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                RequestResult deleteResult = new Gson().fromJson(getJsonFromMsg(msg), RequestResult.class);
                if (deleteResult.getCode().equals("0000")) {
                    // The removed row is the one whose menu was opened last (mMenusPosition),
                    // because onDelete only sends the post id.
                    mCommunityRecommendAdapter.getList().remove(mMenusPosition);
                    mCommunityRecommendAdapter.notifyItemRemoved(mMenusPosition);
                    // Rebinding from the removed index onward updates the positions of later rows;
                    // e.g. deleting row 2 of 5 moves rows 3 and 4 to 2 and 3.
                    mCommunityRecommendAdapter.notifyItemRangeChanged(mMenusPosition, mCommunityRecommendAdapter.getItemCount());
                }
                ToastUtil.showToast(mContext, deleteResult.getMsg());
                break;

            case TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE:
                // 分享
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                // The share dialog closes once the server has recorded the share.
                if (mShareDialogFragment != null) {
                    mShareDialogFragment.dismiss();
                }
                if (mData != null) {
                    // 分享加一次
                    int shareCount = Integer.parseInt(mData.getShareCount());
                    mData.setShareCount((shareCount + 1) + "");
                    mCommunityRecommendAdapter.notifyItemChanged(mSharePosition, mData);
                }
                break;
        }
    }

    /**
     * 首页主页数据
     *
     * @param communityHomeResult          对象
     * @param communityHomeRecommendResult
     */
    private void initData(CommunityHomeResult communityHomeResult, CommunityHomeRecommendResult communityHomeRecommendResult) {
        // handleMsg passes exactly one non-null argument, so only one of the two blocks below runs
        // on each call; the scroll listener setup after them runs in either case unless a
        // home-data early return is taken.
        if (communityHomeResult != null) {
            if (communityHomeResult.getData() == null) {
                ToastUtil.showToast(mContext, communityHomeResult.getMsg());
                return;
            }
            // 话题列表
            List<CommunityHomeResult.DataBean.TopicBean> topicList = communityHomeResult.getData().getTopic();
            // 圈子列表
            List<CommunityHomeResult.DataBean.CircleBean> circleList = communityHomeResult.getData().getCircle();
            // With no topics, the method returns before any topic cards, circles or scroll
            // listener are set up.
            if (topicList == null || topicList.size() == 0) {
                return;
            }

            // 展示 Top 话题
            RequestOptions options = new RequestOptions().error(R.mipmap.module_commuinty_home_top_default).placeholder(R.mipmap.module_commuinty_home_top_default);
            RequestOptions options2 = new RequestOptions().error(R.mipmap.module_commuinty_home_top2_default).placeholder(R.mipmap.module_commuinty_home_top2_default);
            // The first card uses the long image with the large placeholder; the second and third
            // use the short image with options2.
            Glide.with(mContext).setDefaultRequestOptions(options).load(topicList.get(0).getLongImg()).into(mBinding.rivTop1);
            mTid = topicList.get(0).getTId();

            mBinding.rivTop1Name.setText(topicList.get(0).getTitle());
            mBinding.rivTop1Content.setText(topicList.get(0).getIntro());
            topicList.get(0).getTId();

            // The second and third topics are filled only when they arrived.
            if (topicList.size() > 1) {
                Glide.with(mContext).setDefaultRequestOptions(options2).load(topicList.get(1).getShortImg()).into(mBinding.rivTop2);
                mTid2 = topicList.get(1).getTId();
                mBinding.rivTop2Name.setText(topicList.get(1).getTitle());
            }
            if (topicList.size() > 2) {
                Glide.with(mContext).setDefaultRequestOptions(options2).load(topicList.get(2).getShortImg()).into(mBinding.rivTop3);
                mTid3 = topicList.get(2).getTId();
                mBinding.rivTop3Name.setText(topicList.get(2).getTitle());
            }

            // An empty circle list ends the method here, so no circle data is added and no scroll
            // listener is installed on this call.
            if (circleList == null || circleList.size() == 0) {
                return;
            }
            mAdapter.addData(circleList);
        }

        // Recommended posts are appended through addData; only the first page is ever requested.
        if (communityHomeRecommendResult != null) {
            mCommunityRecommendAdapter.addData(communityHomeRecommendResult.getData());
        }
        // The three section titles are looked up from the fragment view, so getView() must be
        // non-null when a reply arrives.
        NestedScrollView nsv_main = getView().findViewById(R.id.nsv_main); // NestedScrollView
        TextView tv_title1 = getView().findViewById(R.id.tv_title1);
        TextView tv_title2 = getView().findViewById(R.id.tv_title2);
        TextView tv_title3 = getView().findViewById(R.id.tv_title3);

        // View.OnScrollChangeListener exists only from API 23; older devices use the
        // ViewTreeObserver callback, which gets no offsets. Both branches read the titles' window
        // positions, so they behave the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0版本api新特性
            nsv_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int[] location1 = new int[2];
                    int[] location2 = new int[2];
                    int[] location3 = new int[2];
                    tv_title1.getLocationInWindow(location1);
                    tv_title2.getLocationInWindow(location2);
                    tv_title3.getLocationInWindow(location3);
                    //上拉显示
                    if (location1[1] > 0) { // location[0]为距离左边距
                        // The toolbar title is hidden while the first section title is still below
                        // the top of the window (y > 0) and shown once it has scrolled past.
                        mBinding.tvTitleName.setVisibility(View.GONE);
                    } else {
                        mBinding.tvTitleName.setVisibility(View.VISIBLE);
                    }

                    // 按各版块标题的位置切换标题栏文字
                    if (location1[1] > 0 || location2[1] <= 0) {
                        // Picks the section whose title was scrolled past last. Example: y1=-200,
                        // y2=300 takes the outer else and shows "热门话题". With y1=-800, y2=-100,
                        // y3=400 this inner test is false and shows "圈子广场". With y3=-50 it shows
                        // "为你推荐".
                        if (location2[1] > 0 || location3[1] <= 0) {
                            mBinding.tvTitleName.setText("为你推荐");
                        } else {
                            mBinding.tvTitleName.setText("圈子广场");
                        }
                    } else {
                        mBinding.tvTitleName.setText("热门话题");
                    }
                }
            });

        } else {
            // 6.0以前
            nsv_main.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Same position checks and title choice as the API 23 listener above.
                    int[] location1 = new int[2];
                    int[] location2 = new int[2];
                    int[] location3 = new int[2];
                    tv_title1.getLocationInWindow(location1);
                    tv_title2.getLocationInWindow(location2);
                    tv_title3.getLocationInWindow(location3);
                    //上拉显示
                    if (location1[1] > 0) { // location[0]为距离左边距
                        mBinding.tvTitleName.setVisibility(View.GONE);
                    } else {
                        mBinding.tvTitleName.setVisibility(View.VISIBLE);
                    }

                    // 按各版块标题的位置切换标题栏文字
                    if (location1[1] > 0 || location2[1] <= 0) {
                        if (location2[1] > 0 || location3[1] <= 0) {
                            mBinding.tvTitleName.setText("为你推荐");
                        } else {
                            mBinding.tvTitleName.setText("圈子广场");
                        }
                    } else {
                        mBinding.tvTitleName.setText("热门话题");
                    }

                }
            });
        }
    }

    @Override
    protected void initView() {
        setTalkingDataString("安卓-圈子");
        mContext = getContext();
        // Binds the already inflated view and registers this fragment as the layout's event
        // handler, which routes the CommnuityEvent clicks (hot topic, circle zone, publish, topic
        // cards, person info) to the methods below.
        mBinding = DataBindingUtil.bind(getView());
        mBinding.setEvent(this);
        // The token is read once here and sent with every request that this fragment makes.
        token = SharedPreferencesUtil.getToken(getActivity());
    }

    /**
     * 首页主页数据
     */
    private void getHomeData() {
        // The home request carries only the token and uses GET; every other request here uses
        // POST.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        getData(TagConfig.TAG_COMMUNITY_HOME, "https://api.community.example/API/Bbs/index", params, dialog, HTTP_METHOD.GET);
    }

    /**
     * 推荐数据
     */
    private void getRecommendData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Fixed type "1" and page "1": only the first page of recommendations is ever loaded.
        params.put("type", "1");
        params.put("page", "1");
        getData(TagConfig.TAG_COMMUNITY_RECOMMEND, "https://api.community.example/API/Bbs/post", params, dialog, HTTP_METHOD.POST);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setUpView() {

        //  圈子版块数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Circles scroll horizontally; their adapter reports follow toggles through onFollow(int,
        // boolean) and circle taps through onClick(String).
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvCircle.setLayoutManager(layoutManager);
        mAdapter = new CommunityCircleAdapter(mContext);
        mBinding.rvCircle.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setCircleListener(this);

        //  推荐版块数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 禁止recyclerView的滚动
                return false;
            }
        };
        // Vertical scrolling of the recommend list is disabled in its layout manager, so the
        // enclosing NestedScrollView does all the scrolling, which the title-tracking listener
        // depends on.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvRecommend.setLayoutManager(linearLayoutManager);
        mCommunityRecommendAdapter = new CommunityRecommendAdapter(mContext);
        mBinding.rvRecommend.setAdapter(mCommunityRecommendAdapter);
        // Returning false consumes no touch, so the circle list keeps its normal touch handling.
        mBinding.rvCircle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Row clicks, menu, share and thumb taps on recommended posts come back through the
        // ItemListener methods below.
        mCommunityRecommendAdapter.setListener(this);

        // 加载数据
        getHomeData();
        // Both requests go out during setup; each reply reaches initData through handleMsg on its
        // own.
        getRecommendData();

    }

    /**
     * @param position 点击位置
     */
    @Override
    public void onMenuClick(int position) {
        // The position is stored so a later successful delete removes this row.
        mMenusPosition = position;
        mData = mCommunityRecommendAdapter.getList().get(position);
        // 是否是自己的动态
        boolean self = false;
        // Only getIsSelf() == 1 marks the post as the user's own; this flag is passed to the
        // dialog and also chooses delete or report in onDelete.
        if (mData.getIsSelf() == 1) {
            self = true;
        }
        mDialogView = new BottomDialogView(mContext, true, true, self);
        mDialogView.setListener(this);
        mDialogView.show();
    }

    /**
     * 跳转到帖子详情
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Opens the post detail screen with the post id and the row position as extras.
        mData = mCommunityRecommendAdapter.getList().get(position);
        Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
        intent.putExtra("pId", mData.getPId());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * 分享
     *
     * @param position
     */
    @Override
    public void onShare(int position) {
        // Position and row are stored because the server reply comes after the ShareResult event
        // and must update this row's count.
        mSharePosition = position;
        mData = mCommunityRecommendAdapter.getList().get(position);
        mShareDialogFragment = new ShareDialogFragment();
        mShareDialogFragment.setActivity(getActivity());
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        // The share dialog gets the post's URL and content and the QuanZi share type; the share id
        // is left null.
        mUrl = mCommunityRecommendAdapter.getList().get(position).getUrl();
        mShareDialogFragment.setUrl(mUrl);
        mShareDialogFragment.setContent(mCommunityRecommendAdapter.getList().get(position).getContent());
        mShareDialogFragment.setShareType(ShareType.QuanZi);
        mShareDialogFragment.setShareID(null);
        mShareDialogFragment.show(fragmentTransaction, "share");
    }

    /**
     * 点赞
     *
     * @param position
     */
    @Override
    public void onThumbs(int position, boolean isThumb) {
        // Sends thumb type 1 for this post; onGfThumbs sends type 2 the same way.
        mData = mCommunityRecommendAdapter.getList().get(position);
        onThumb(1, mData.getPId());

    }

    /**
     * 点赞（类型 2）
     *
     * @param position    位置
     * @param isThumbings 是否点赞
     */
    @Override
    public void onGfThumbs(int position, boolean isThumbings) {
        mData = mCommunityRecommendAdapter.getList().get(position);
        onThumb(2, mData.getPId());
    }

    /**
     * 删除
     */
    @Override
    public void onDelete() {
        // 删除动态或举报
        if (mData.getIsSelf() == 1) {
            // 删除
            delete(mData.getPId());
        } else {
            // 举报
            Intent intent = new Intent(mContext, CommunityReportActivity.class);
            // For someone else's post the report screen receives the poster name, content, post id
            // and user id of the row stored in mData.
            intent.putExtra("name", mData.getUserName());
            intent.putExtra("content", mData.getContent());
            intent.putExtra("pId", mData.getPId());
            intent.putExtra("uId", mData.getUserId());
            startActivity(intent);
        }
    }

    /**
     * 关注
     */
    @Override
    public void onFollow() {
        // Following is skipped for the user's own post.
        if (mData.getIsSelf() != 1) {
            // 关注
            follow(mData.getPId());
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 热门话题
     */
    @Override
    public void onHotTopic() {
        // Hot topic, circle zone and publish each open their screen with no extras.
        startActivity(new Intent(mContext, CommunityHotTopicActivity.class));
    }

    /**
     * 圈子广场
     */
    @Override
    public void onCircleZone() {
        startActivity(new Intent(mContext, CommunityCircleListActivity.class));
    }

    /**
     * 发布
     */
    @Override
    public void onPublish() {
        startActivity(new Intent(mContext, CommunityPublishPostActivity.class));
    }

    /**
     * Top1
     */
    @Override
    public void onTopic1() {
        // Sends the stored topic id under the key "id"; onTopic2 and onTopic3 do the same with
        // mTid2 and mTid3.
        Intent intentTopic1 = new Intent(mContext, CommunityTopicDetailActivity.class);
        intentTopic1.putExtra("id", mTid);
        startActivity(intentTopic1);
    }

    /**
     * Top2
     */
    @Override
    public void onTopic2() {
        Intent intentTopic1 = new Intent(mContext, CommunityTopicDetailActivity.class);
        intentTopic1.putExtra("id", mTid2);
        startActivity(intentTopic1);
    }

    @Override
    public void onTopic3() {
        Intent intentTopic1 = new Intent(mContext, CommunityTopicDetailActivity.class);
        intentTopic1.putExtra("id", mTid3);
        startActivity(intentTopic1);
    }

    /**
     * 个人信息界面
     */
    @Override
    public void onPersonInfo() {
        Intent intent = new Intent(mContext, CommunityPersonInfoActivity.class);
        // The profile opened is always the current user's, read from shared preferences.
        intent.putExtra("uid", SharedPreferencesUtil.getUserId(mContext));
        startActivity(intent);
    }

    /**
     * 圈子
     *
     * @param cId 圈子Id
     */
    @Override
    public void onClick(String cId) {
        // Opens the circle detail screen for the tapped circle id under the key "cid".
        Intent intent = new Intent(mContext, CommunityCircleDetailActivity.class);
        intent.putExtra("cid", cId);
        startActivity(intent);
    }

    /**
     * Posts the stored post id as p_id; the reply is toasted in handleMsg.
     */
    private void follow(String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("p_id", pid);
        getData(TagConfig.TAG_COMMUNITY_POST_COLLECT, "https://api.community.example/API/Bbs/collect", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * 删除
     *
     * @param pid
     */
    private void delete(String pid) {
        // A successful reply removes row mMenusPosition in handleMsg.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("p_id", pid);
        getData(TagConfig.TAG_COMMUNITY_POST_DEL, "https://api.community.example/API/Bbs/post_del", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * @param type 点赞类型
     * @param pid  动态Id
     */
    private void onThumb(int type, String pid) {
        // Sends the thumb type and the post id as zan_id.
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("token", token);
        params.put("type", type + "");
        params.put("zan_id", pid);
        getData(TagConfig.TAG_COMMUNITY_POST_THUMBS, "https://api.community.example/API/Bbs/zan", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * 关注
     *
     * @param position
     * @param isFollow
     */
    @Override
    public void onFollow(int position, boolean isFollow) {
        // Looks up the tapped circle by position in the circle adapter to get its id.
        CommunityHomeResult.DataBean.CircleBean circleBean = mAdapter.getList().get(position);
        String cId = circleBean.getCId();
        Map<String, String> params = new HashMap();
        params.put("token", token);
        params.put("c_id", cId + "");
        // isFollow true chooses the add endpoint and false the remove endpoint; both send token
        // and c_id.
        String Url = isFollow ? "https://api.community.example/API/Bbs/circle_add" : "https://api.community.example/API/Bbs/circle_del";
        getData(166, Url, params, dialog, HTTP_METHOD.POST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePosition(HomePosition position) {
        // Event handler on the main thread: the row at the event's position gets its comment count
        // raised by one, e.g. "12" becomes "13", then is rebound with the row as payload; the
        // count must be a decimal string.
        CommunityHomeRecommendResult.DataBean dataBean = mCommunityRecommendAdapter.getList().get(position.getPosition());
        int commentCount = Integer.parseInt(dataBean.getCommentCount());
        dataBean.setCommentCount((commentCount + 1) + "");
        mCommunityRecommendAdapter.notifyItemChanged(position.getPosition(), dataBean);
    }

    /**
     * Session token from shared preferences, set in initView.
     */
    private String token;

    /**
     * 分享结果
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareResult(ShareResult result) {
        Log.e(TAG, "shareResult: " + result.getMessage());
        // Only the exact message "分享成功" reports the share to the server; any other message is
        // toasted and the dialog is closed.
        if (result.getMessage().equals("分享成功")) {
            share();
        } else {
            ToastUtil.showToast(mContext, result.getMessage());
            // 关闭dialog
            mShareDialogFragment.dismiss();
        }
    }

    private void share() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The server call uses the post id of the row in mData, or an empty p_id when no row has
        // been touched yet.
        if (mData != null) {
            params.put("p_id", mData.getPId());
        } else {
            params.put("p_id", "");
        }
        getData(TagConfig.TAG_COMMUNITY_EDIT_POST_SHARE, "https://api.community.example/API/Bbs/share", params, dialog, HTTP_METHOD.POST);
    }
}
