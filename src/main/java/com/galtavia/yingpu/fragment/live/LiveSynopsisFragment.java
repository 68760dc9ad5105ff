/*
 * Fetches the intro for the a_id in the host's intent and, when the reply code is 0, passes the
 * parsed LiveVideoBean to the host LiveVideoActivity. It then fills the title, teacher,
 * description, play count and the first comment. Description, teacher and note each have a pair of
 * TextViews: onClick toggles which one of the pair is visible and swaps the button label. The
 * note-author view opens the note's web page only when its URL starts with "http".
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
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.live.CourseCommentActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.CommentListBean;
import com.galtavia.yingpu.bean.LiveVideoBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveSynopsisFragment extends BaseFragment {
    private TextView live_synopsis_comment_more;
    private TextView live_synopsis_content_more;
    private TextView live_synopsis_teacher_more;
    private TextView live_synopsis_note_more;
    /**
     * Each base/"1" pair is meant to hold the same text, and the visible member of the pair is the
     * expand state.
     */
    private TextView live_synopsis_content;
    private TextView live_synopsis_content1;
    private TextView live_synopsis_teacher;
    private TextView live_synopsis_teacher1;
    private TextView live_synopsis_note;
    private TextView live_synopsis_note1;
    private TextView live_synopsis_title;
    private TextView live_synopsis_teacher_name;
    private MyImageView live_synopsis_heard_iv;
    private TextView live_synopsis_teacher_tv;
    private TextView live_synopsis_read_num;
    private MyImageView item_interact_heard;
    private TextView item_interact_name;
    private TextView live_synopsis_note_author;
    private TextView item_interact_date;
    /**
     * Assigned only on a successful reply; the note-author click listener reads it.
     */
    private LiveVideoBean lvb;

    private TextView live_synopsis_comment_content;
    private String token;
    private static final String TAG = "LiveSynopsisFragment";

    private String a_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container with attachToRoot false, so layout params resolve while the
        // framework attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_live_synopsis,container,false);
        return view;
    }

    @Override
    protected void initView() {
        // Token from preferences and a_id from the host intent form the request body.
        token= SharedPreferencesUtil.getToken(getActivity());
        a_id=getActivity().getIntent().getStringExtra("a_id");
        live_synopsis_comment_more=getView().findViewById(R.id.live_synopsis_comment_more);
        live_synopsis_content_more=getView().findViewById(R.id.live_synopsis_content_more);
        live_synopsis_teacher_more=getView().findViewById(R.id.live_synopsis_teacher_more);
        live_synopsis_note_more=getView().findViewById(R.id.live_synopsis_note_more);


        live_synopsis_content=getView().findViewById(R.id.live_synopsis_content);
        live_synopsis_content1=getView().findViewById(R.id.live_synopsis_content1);
        live_synopsis_teacher=getView().findViewById(R.id.live_synopsis_teacher);
        live_synopsis_teacher1=getView().findViewById(R.id.live_synopsis_teacher1);
        live_synopsis_note=getView().findViewById(R.id.live_synopsis_note);
        live_synopsis_note1=getView().findViewById(R.id.live_synopsis_note1);

        live_synopsis_title=getView().findViewById(R.id.live_synopsis_title);
        live_synopsis_teacher_name=getView().findViewById(R.id.live_synopsis_teacher_name);
        live_synopsis_heard_iv=getView().findViewById(R.id.live_synopsis_heard_iv);
        live_synopsis_teacher_tv=getView().findViewById(R.id.live_synopsis_teacher_tv);
        live_synopsis_read_num=getView().findViewById(R.id.live_synopsis_read_num);


        item_interact_heard=getView().findViewById(R.id.item_interact_heard);
        item_interact_name=getView().findViewById(R.id.item_interact_name);
        item_interact_date=getView().findViewById(R.id.item_interact_date);
        live_synopsis_comment_content=getView().findViewById(R.id.live_synopsis_comment_content);

        live_synopsis_note_author=getView().findViewById(R.id.live_synopsis_note_author);

    }

    @Override
    protected void setUpView() {
        live_synopsis_comment_more.setOnClickListener(this);
        live_synopsis_content_more.setOnClickListener(this);
        live_synopsis_teacher_more.setOnClickListener(this);
        live_synopsis_note_more.setOnClickListener(this);

        // Called after the listeners are registered; the reply is handled in handleMsg under
        // TAG_LIVE_JIANJIE.
        getPostData();
    }

    private void getPostData() {
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("token",token);
        paramsMap.put("a_id",a_id);
        getData(TagConfig.TAG_LIVE_JIANJIE,"https://api.example/API/Zhibo/zhibojj",paramsMap,dialog, HTTP_METHOD.POST);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.live_synopsis_comment_more:   //更多评论
                // The comment screen receives only a_id.
                Intent intent=new Intent(getActivity(), CourseCommentActivity.class);
                intent.putExtra("a_id",a_id);
                startActivity(intent);
                break;
            case R.id.live_synopsis_content_more:   //更多介绍
                // The first view's visibility serves as the state. If it is visible, the first
                // view is hidden, its partner is shown and the collapse label is set; otherwise
                // the reverse happens, so two taps restore the start.
                if(live_synopsis_content.getVisibility()==View.VISIBLE){
                    live_synopsis_content.setVisibility(View.GONE);
                    live_synopsis_content1.setVisibility(View.VISIBLE);
                    live_synopsis_content_more.setText("─━ 收起 ━─");
                }else{
                    live_synopsis_content.setVisibility(View.VISIBLE);
                    live_synopsis_content1.setVisibility(View.GONE);
                    live_synopsis_content_more.setText("─━ 展开更多 ━─");
                }

                break;
            case R.id.live_synopsis_note_more:   //更多笔记
                if(live_synopsis_note.getVisibility()==View.VISIBLE){
                    live_synopsis_note.setVisibility(View.GONE);
                    live_synopsis_note1.setVisibility(View.VISIBLE);
                    live_synopsis_note_more.setText("─━ 收起 ━─");
                }else{
                    live_synopsis_note.setVisibility(View.VISIBLE);
                    live_synopsis_note1.setVisibility(View.GONE);
                    live_synopsis_note_more.setText("─━ 展开更多 ━─");
                }
                break;
            case R.id.live_synopsis_teacher_more:   //更多老师
                if(live_synopsis_teacher.getVisibility()==View.VISIBLE){
                    live_synopsis_teacher.setVisibility(View.GONE);
                    live_synopsis_teacher1.setVisibility(View.VISIBLE);
                    live_synopsis_teacher_more.setText("─━ 收起 ━─");
                }else{
                    live_synopsis_teacher.setVisibility(View.VISIBLE);
                    live_synopsis_teacher1.setVisibility(View.GONE);
                    live_synopsis_teacher_more.setText("─━ 展开更多 ━─");
                }
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        Log.i("LiveSynopsisFragment",getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_LIVE_JIANJIE:  //视频直播介绍  视频点播简介
                // Only code 0 is processed; any other code leaves every view unchanged.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Parsed separately to reach the zhibo_pinglun array, which is not part of the
                    // bean.
                    JSONObject dataObj = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data");
                    // The bean also goes to the host, so the host must be a LiveVideoActivity or
                    // the cast fails.
                    lvb = JsonUtil.getLiveVideo(getJsonFromMsg(msg), 0);   //获取视频点播信息
                    ((LiveVideoActivity)getActivity()).setLiveVideoBean(lvb);             //将信息传递给父activity
                    live_synopsis_title.setText(lvb.getA_title());
                    live_synopsis_teacher_name.setText(lvb.getTeacher_name());
                    live_synopsis_content.setText(lvb.getA_content());
                    live_synopsis_content1.setText(lvb.getA_content());

                    // This options object is reused for the comment avatar below.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_circle)
                            .error(R.mipmap.zbindexbanner);
                    // Glide.with(this) ties the load to this fragment's lifecycle; the placeholder
                    // shows while the image loads and the error image shows on failure.
                    Glide.with(this).setDefaultRequestOptions(options).load(lvb.getTeacher_head()).into(live_synopsis_heard_iv);
                    live_synopsis_teacher_tv.setText(lvb.getTeacher_name());
                    live_synopsis_teacher.setText(lvb.getTeacher_miaoshu());
                    live_synopsis_teacher1.setText(lvb.getTeacher_miaoshu());
                    // The play count is shown with a suffix appended to the number.
                    live_synopsis_read_num.setText(lvb.getRead_num()+"次播放");

                    // Installed on each successful reply and replaces the previous listener; its
                    // label changes only when the view is tapped, not when data loads.
                    live_synopsis_note_author.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A URL that is null or does not start with "http" (https also
                            // matches) shows the no-note message as both the label and a toast.
                            if (lvb.getZhibo_bijiweburl() != null && lvb.getZhibo_bijiweburl().startsWith("http")) {
                                live_synopsis_note_author.setText("点击查看笔记");
                                Intent intent = new Intent(getContext(), DetailsActivity.class);
                                intent.putExtra("url", lvb.getZhibo_bijiweburl());
                                // Passes closeShareBtn so the detail page is opened without its
                                // share button.
                                intent.putExtra("closeShareBtn", "close");
                                startActivity(intent);
                            } else {
                                live_synopsis_note_author.setText("该直播无笔记");
                                showToast(getContext(),"该直播无笔记");
                            }

                        }
                    });

                    // Only the first comment is shown; an empty list leaves the comment views as
                    // the layout defines them.
                    List<CommentListBean> commentListBeans = JsonUtil.getCommentList(dataObj.getJSONArray("zhibo_pinglun"));
                    //只显示第一条评论
                    if (commentListBeans.size() != 0) {
                        options.placeholder(R.mipmap.loading_circle)
                                .error(R.mipmap.zbindexbanner);
                        Glide.with(this).setDefaultRequestOptions(options).load(commentListBeans.get(0).getUser_head()).into(item_interact_heard);
                        item_interact_name.setText(commentListBeans.get(0).getUser_name());
                        item_interact_date.setText(commentListBeans.get(0).getCreatetime());
                        live_synopsis_comment_content.setText(commentListBeans.get(0).getContent());
                    }


                }
                break;
        }
    }
}
