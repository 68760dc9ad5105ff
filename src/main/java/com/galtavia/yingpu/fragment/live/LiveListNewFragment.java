/*
 * Loads the lesson list for the course whose a_id is in the host activity's intent and shows it
 * twice, as a horizontal strip and a vertical list backed by the same list, together with total
 * duration, PPT text and PPT images. The host must be a VideoPageActivity, because the request,
 * the resource card and the try-tag flag all cast getActivity() to it. A response arrives in
 * handleMsg and is rendered by setInfo. Taps in either list go through selections, which checks
 * the course's purchase and SVIP state on infoBean. It then either marks the lesson selected in
 * both adapters and reports it to the OnButtonClick listener, or opens a purchase dialog.
 */
package com.galtavia.yingpu.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.kcResource.KCResourceListActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.adapter.LiveListHeardNewAdapter;
import com.galtavia.yingpu.adapter.LiveListVerticalNewAdapter;
import com.galtavia.yingpu.adapter.OnlineLivePptNewAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.video.VideoIntro;
import com.galtavia.yingpu.bean.video.VideoListInfo;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.dialog.DialogUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.utils.BuyPermissionsUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListNewFragment extends BaseFragment {
    private static final String TAG = "LiveListNewFragment";
    /**
     * heard is the horizontal strip, vertical the full list, ppt the image list; all are assigned
     * in initView.
     */
    private RecyclerViewForScrollView heard_recyclerView,vertical_recyclerView,ppt_recyclerView;
    private LiveListHeardNewAdapter heardAdapter;
    private LiveListVerticalNewAdapter verticalAdpter;
    private OnlineLivePptNewAdapter pptAdapter;
    private LinearLayout kc_resource_ll,ppt_ll;
    private TextView live_list_more,live_list_ppt_content;
    private OnButtonClick onButtonClick;
    private String a_id,token;
    /**
     * Stays null until the host calls setInfoBean; while it is null, selections returns and list
     * taps do nothing.
     */
    private VideoIntro.DataBean.InfoBean infoBean= null;
    /**
     * Both list adapters receive this same reference, so a position from either list indexes the
     * same lesson.
     */
    List<VideoListInfo.DataBean.KechengListBean>mList;
    private CardView goto_kc_resource_cv;
    private TextView totalTimeTV;

    /**
     * Kept as one instance and refilled with clear/addAll, so the PPT adapter built in setInfo
     * always wraps this list.
     */
    private List<VideoListInfo.DataBean.ImagesListBean>ppt_list = new ArrayList<>();

    public VideoIntro.DataBean.InfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(VideoIntro.DataBean.InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_* attributes have no container to be
        // resolved against.
        View view = inflater.inflate(R.layout.fragment_live_new_list,null);

        return view;
    }

    @Override
    protected void initView() {
        // Both values are sent with the course-list request; a_id also goes to the resource list
        // screen.
        token= SharedPreferencesUtil.getToken(getActivity());
        a_id=getActivity().getIntent().getStringExtra("a_id");
        heard_recyclerView=getView().findViewById(R.id.live_list_heard);
        vertical_recyclerView=getView().findViewById(R.id.live_list_heard_vertical);
        ppt_recyclerView=getView().findViewById(R.id.live_list_ppt);
        live_list_more=getView().findViewById(R.id.live_list_more);
        live_list_ppt_content=getView().findViewById(R.id.live_list_ppt_content);
        totalTimeTV=getView().findViewById(R.id.video_page_total_time);
        goto_kc_resource_cv=getView().findViewById(R.id.goto_kc_resource_cv);
        // Clicks on the card are routed to this fragment's onClick.
        goto_kc_resource_cv.setOnClickListener(this);
        kc_resource_ll=getView().findViewById(R.id.kc_resource_ll);
        ppt_ll=getView().findViewById(R.id.ppt_ll);

    }

    @Override
    protected void setUpView() {
        // Needs initView to have run first, since live_list_more is assigned there; the response
        // comes back through handleMsg under TAG_VIDEO_LIST.
        getKeChengListData();  //获取课程列表
        live_list_more.setOnClickListener(this);
    }
    private void getKeChengListData() {
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("token",token);
        paramsMap.put("a_id",a_id);
        // The host's single-buy cid chooses the endpoint: a match with CommonCid.KanDaCa uses the
        // Master path, and anything else uses TeachTrain. Both use the same tag, so handleMsg
        // parses either reply the same way.
        if(CommonCid.KanDaCa.equals(((VideoPageActivity)getActivity()).getSingle_buy_cid())){
            getData(TagConfig.TAG_VIDEO_LIST, "https://api.example/API/Master/course_list", paramsMap, dialog, HTTP_METHOD.POST);
        }else{
            getData(TagConfig.TAG_VIDEO_LIST, "https://api.example/API/TeachTrain/course_list", paramsMap, dialog, HTTP_METHOD.POST);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goto_kc_resource_cv:  //跳转课程资源
                // An isBuy of 1 opens the resource list directly; any other value falls through to
                // the only-buy and SVIP checks.
                if(1 == ((VideoPageActivity)getActivity()).getIsBuy()){ //已购买
                    Intent intent = new Intent(getActivity(), KCResourceListActivity.class);
                    intent.putExtra("a_id", a_id);
                    // The cid extra is added only when the single-buy cid is "67"; otherwise the
                    // resource screen gets a_id alone.
                    if("67".equals(((VideoPageActivity)getActivity()).getSingle_buy_cid())){
                        intent.putExtra("cid", ((VideoPageActivity)getActivity()).getSingle_buy_cid());
                    }
                    startActivity(intent);
                }else{ //未购买
                    // Only-buy "1" shows the toast even for SVIP users; otherwise an SVIP flag of
                    // "1" opens the list, and anything else shows the same toast.
                    if("1".equals(((VideoPageActivity)getActivity()).getIsOnlyBuy())){ //仅限单独购买
                        ToastUtils.toastKCResource(getActivity());
                    }else {
                        if ("1".equals(SharedPreferencesUtil.getIsSVIP(getActivity()))) {  //SVIP老师
                            Intent intent = new Intent(getActivity(), KCResourceListActivity.class);
                            intent.putExtra("a_id", a_id);
                            if("67".equals(((VideoPageActivity)getActivity()).getSingle_buy_cid())){
                                intent.putExtra("cid", ((VideoPageActivity)getActivity()).getSingle_buy_cid());
                            }
                            startActivity(intent);
                        } else {
                            ToastUtils.toastKCResource(getActivity());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_VIDEO_LIST:
                Log.e(TAG, "handleMsg: "+getJsonFromMsg(msg) );
                // setInfo runs inside this try, so malformed JSON and a reply whose getData() is
                // null are both logged, and the views keep their previous content.
                try {
                    VideoListInfo  videoListInfo = new Gson().fromJson(getJsonFromMsg(msg),VideoListInfo.class);
                    setInfo(videoListInfo);
                } catch (Exception e) {
                    LogUtil.printLog_E(TAG+":Exception", e.getMessage());
                }
                break;
        }
    }

    private void setInfo(VideoListInfo videoListInfo) {
        // String concatenation turns the duration, whatever its type, into display text.
        totalTimeTV.setText(""+videoListInfo.getData().getTotal_shichang());
        // Defaults to false when the fragment is detached, so no try tag is shown.
        boolean showTryTag = false;
        if(getActivity()!=null){
            showTryTag=((VideoPageActivity)getActivity()).isShowTryTag();
        }
        mList = videoListInfo.getData().getKecheng_list();
        videoListInfo.getData().getImages_list();
        // A new adapter is built on every response, replacing any earlier one and resetting its
        // selection.
        heardAdapter=new LiveListHeardNewAdapter(getActivity(),mList,showTryTag);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        heard_recyclerView.setLayoutManager(layoutManager);
        heard_recyclerView.setAdapter(heardAdapter);

        live_list_ppt_content.setText(videoListInfo.getData().getPpt_content());
        verticalAdpter=new LiveListVerticalNewAdapter(getActivity(),mList,showTryTag);
        vertical_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        vertical_recyclerView.addItemDecoration(new MyItemDecoration());
        vertical_recyclerView.setAdapter(verticalAdpter);

        // Both lists route taps to selections with the same infoBean, so the two behave
        // identically.
        heardAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selections(infoBean,position);
            }
        });
        verticalAdpter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selections(infoBean,position);
            }
        });

        // Only has_docs equal to "1" shows the resource section; null or any other value hides it.
        if(videoListInfo.getData().getHas_docs()!=null && "1".equals(videoListInfo.getData().getHas_docs())){
            kc_resource_ll.setVisibility(View.VISIBLE);
        }else{
            kc_resource_ll.setVisibility(View.GONE);
        }

        // When images_list is null or empty this block is skipped, so ppt_ll keeps whatever
        // visibility it already had.
        if(videoListInfo.getData().getImages_list()!=null && videoListInfo.getData().getImages_list().size()>0){
            ppt_list.clear();
            ppt_list.addAll(videoListInfo.getData().getImages_list());
            if(ppt_list!=null && ppt_list.size()>0) {
                pptAdapter = new OnlineLivePptNewAdapter(getActivity(), ppt_list,0);
                ppt_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                ppt_recyclerView.setAdapter(pptAdapter);
                ppt_ll.setVisibility(View.VISIBLE);
            }else{
                ppt_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Purchase rules are checked against the whole course (item), not the tapped lesson; position
     * indexes mList and both adapters.
     */
    private void selections(VideoIntro.DataBean.InfoBean item,int position){
        if(null==item){
            return;
        }
        String a_id=item.getA_id();
        // leixing must be a numeric string; parseInt throws here, in the click handler, outside
        // the try in handleMsg.
        int leixing=Integer.parseInt(item.getLeixing());
        String jifen_price=item.getJifen_price();
        // Unlike onClick, this reads single_buy_cid from the intent extra rather than the host
        // getter.
        String single_buy_cid=getActivity().getIntent().getStringExtra("single_buy_cid");
        String buy_price=item.getBuy_price();
        String original_price=item.getBuy_price();
        // Bought selects the lesson. Not bought with SVIP and not only-buy also selects it. Every
        // other case opens the purchase dialog, for example a non-SVIP user or an SVIP user on an
        // only-buy course.
        if(BuyPermissionsUtil.hasBuy(item)){
            heardAdapter.setDefSelect(position);
            verticalAdpter.setDefSelect(position);
            // setOnButtonClick must have been called before a permitted tap reaches this line.
            onButtonClick.onClick(mList.get(position),position);
        }else {
            if(BuyPermissionsUtil.isSVIP(getActivity())) {  //SVIP老师
                if(BuyPermissionsUtil.isOnlyBuy(item)) {
                    DialogUtil.showSingleAndSvipBuyDialog(getActivity(),a_id,leixing,jifen_price,single_buy_cid,buy_price,original_price,"0","0");
                }else{
                    heardAdapter.setDefSelect(position);
                    verticalAdpter.setDefSelect(position);
                    onButtonClick.onClick(mList.get(position),position);
                }
            } else{
                DialogUtil.showSingleAndSvipBuyDialog(getActivity(),a_id,leixing,jifen_price,single_buy_cid,buy_price,original_price,"0","0");
            }
        }

    }

    /**
     * Null checks are needed because the adapters exist only after the first course-list response.
     */
    public void  setShowTryTagClose(){
        LogBaseInfo("closeTryTag");
        if(heardAdapter!=null){
            heardAdapter.setIsShowTryTag(false);
            heardAdapter.notifyDataSetChanged();
        }
        if(verticalAdpter!=null){
            verticalAdpter.setIsShowTryTag(false);
            verticalAdpter.notifyDataSetChanged();
        }

    }

    public  void setOnButtonClick(OnButtonClick onButtonClick){
        this.onButtonClick=onButtonClick;
    }
    /**
     * Implemented by the host to react to a selected lesson and its index.
     */
    public interface OnButtonClick{
        void onClick(VideoListInfo.DataBean.KechengListBean item,int position);
    }
}
