/*
 * Shows the introduction for the item whose id comes from the "a_id" intent extra: its title,
 * teacher name, avatar and description, plus a preview of the first note and the first comment.
 * initView finds the views and sends one request. handleMsg fills the views when the reply
 * arrives. Each description is held in two TextViews with the same text, and the "more" buttons
 * switch which one is visible. The comment "more" button opens CourseCommentActivity for the same
 * item.
 */
package com.galtavia.yingpu.fragment.livemake;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.live.CourseCommentActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.CityBean;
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

public class LiveMakeSynopsisFragment extends BaseFragment {
    /**
     * Each pair, such as live_synopsis_content and live_synopsis_content1, receives identical
     * text, and onClick keeps one of the two visible.
     */
    private TextView live_synopsis_comment_more, live_synopsis_content_more, live_synopsis_teacher_more,
            live_synopsis_content, live_synopsis_content1, live_synopsis_teacher,
            live_synopsis_teacher1, live_synopsis_note, live_synopsis_note1, live_synopsis_title,
            live_synopsis_teacher_name, live_synopsis_teacher_tv, item_interact_date, item_interact_name,
            live_synopsis_comment_content, live_synopsis_note_author;
    private MyImageView live_synopsis_heard_iv, item_interact_heard;

    private String token, a_id;
    /**
     * Holds the item parsed from the last successful reply.
     */
    private LiveVideoBean lvb;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated against container without attaching it, so the parent's layout
        // parameters apply.
        return inflater.inflate(R.layout.fragment_live_synopsis, container, false);
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        Intent intent = getActivity().getIntent();
        a_id = intent.getStringExtra("a_id");

        live_synopsis_comment_more = (TextView) getView().findViewById(R.id.live_synopsis_comment_more);
        live_synopsis_content_more = (TextView) getView().findViewById(R.id.live_synopsis_content_more);
        live_synopsis_teacher_more = (TextView) getView().findViewById(R.id.live_synopsis_teacher_more);
        live_synopsis_content = (TextView) getView().findViewById(R.id.live_synopsis_content);
        live_synopsis_content1 = (TextView) getView().findViewById(R.id.live_synopsis_content1);
        live_synopsis_teacher = (TextView) getView().findViewById(R.id.live_synopsis_teacher);
        live_synopsis_teacher1 = (TextView) getView().findViewById(R.id.live_synopsis_teacher1);
        live_synopsis_note = (TextView) getView().findViewById(R.id.live_synopsis_note);
        live_synopsis_note1 = (TextView) getView().findViewById(R.id.live_synopsis_note1);
        live_synopsis_title = (TextView) getView().findViewById(R.id.live_synopsis_title);
        live_synopsis_teacher_name = (TextView) getView().findViewById(R.id.live_synopsis_teacher_name);
        live_synopsis_heard_iv = (MyImageView) getView().findViewById(R.id.live_synopsis_heard_iv);
        live_synopsis_teacher_tv = (TextView) getView().findViewById(R.id.live_synopsis_teacher_tv);
        item_interact_heard = (MyImageView) getView().findViewById(R.id.item_interact_heard);
        item_interact_name = (TextView) getView().findViewById(R.id.item_interact_name);
        item_interact_date = (TextView) getView().findViewById(R.id.item_interact_date);
        live_synopsis_comment_content = (TextView) getView().findViewById(R.id.live_synopsis_comment_content);
        live_synopsis_note_author = (TextView) getView().findViewById(R.id.live_synopsis_note_author);
        // The request is sent only after every view lookup above, so handleMsg finds its target
        // views already set.
        getPostData();
    }

    @Override
    protected void setUpView() {
        // The fragment itself is the click listener, and onClick tells the buttons apart by view
        // id.
        live_synopsis_comment_more.setOnClickListener(this);
        live_synopsis_content_more.setOnClickListener(this);
        live_synopsis_teacher_more.setOnClickListener(this);
    }

    private void getPostData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("a_id", a_id);
        // The reply is delivered to handleMsg under TAG_LIVE_JIANJIE.
        getData(TagConfig.TAG_LIVE_JIANJIE, "https://lessons.example/API/Zhibo/zhibojj", param, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_synopsis_comment_more:
                // Passes the same a_id on, so the full comment screen shows this item's comments.
                Intent intent = new Intent(getActivity(), CourseCommentActivity.class);
                intent.putExtra("a_id", a_id);
                startActivity(intent);
                break;
            case R.id.live_synopsis_content_more:
                // The visibility of the first view of the pair decides the direction. If it is
                // visible, it is hidden, the second is shown and the label switches to the
                // collapse text. Otherwise the reverse happens.
                if (live_synopsis_content.getVisibility() == View.VISIBLE) {
                    live_synopsis_content.setVisibility(View.GONE);
                    live_synopsis_content1.setVisibility(View.VISIBLE);
                    live_synopsis_content_more.setText("─━ 收起 ━─");
                } else {
                    live_synopsis_content.setVisibility(View.VISIBLE);
                    live_synopsis_content1.setVisibility(View.GONE);
                    live_synopsis_content_more.setText("─━ 展开更多 ━─");
                }
                break;
            case R.id.live_synopsis_teacher_more:
                // Same toggle as the content pair, applied to the teacher description views and
                // their label.
                if (live_synopsis_teacher.getVisibility() == View.VISIBLE) {
                    live_synopsis_teacher.setVisibility(View.GONE);
                    live_synopsis_teacher1.setVisibility(View.VISIBLE);
                    live_synopsis_teacher_more.setText("─━ 收起 ━─");
                } else {
                    live_synopsis_teacher.setVisibility(View.VISIBLE);
                    live_synopsis_teacher1.setVisibility(View.GONE);
                    live_synopsis_teacher_more.setText("─━ 展开更多 ━─");
                }

                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_LIVE_JIANJIE:
                // Only code 0 updates the screen. Any other code leaves every view as it was.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    JSONObject jsonObject1 = JSONObject.parseObject(getJsonFromMsg(msg));
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("data");

                    // The item fields come from JsonUtil.getLiveVideo on the full reply. The notes
                    // and comments are read separately from the "data" object parsed above.
                    lvb = JsonUtil.getLiveVideo(getJsonFromMsg(msg), 1);
                    live_synopsis_title.setText(lvb.getA_title());
                    live_synopsis_teacher_name.setText(lvb.getTeacher_name());
                    live_synopsis_content.setText(lvb.getA_content());
                    live_synopsis_content1.setText(lvb.getA_content());

                    // A placeholder shows while the image loads and a fallback image shows on
                    // error. The same options object is reused for the comment avatar below.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.loading_circle).error(R.mipmap.zbindexbanner);
                    Glide.with(this).setDefaultRequestOptions(options)
                            .load(lvb.getTeacher_head())
                            .into(live_synopsis_heard_iv);
                    live_synopsis_teacher_tv.setText(lvb.getTeacher_name());
                    live_synopsis_teacher.setText(lvb.getTeacher_miaoshu());
                    live_synopsis_teacher1.setText(lvb.getTeacher_miaoshu());

                    // Only the first note is shown. Its author comes from getCity_name and its
                    // text from getLevel, which both note views receive. An empty list leaves
                    // these views unchanged.
                    JSONArray notesArray = jsonObject2.getJSONArray("zhibo_biji");
                    List<CityBean> notesList = JsonUtil.getReaderNotesList(notesArray);
                    if (notesList.size() != 0) {
                        live_synopsis_note_author.setText(notesList.get(0).getCity_name());
                        live_synopsis_note.setText(notesList.get(0).getLevel());
                        live_synopsis_note1.setText(notesList.get(0).getLevel());
                    }

                    // Only the first comment is shown as a preview. An empty list leaves the
                    // avatar, name, date and text views unchanged.
                    JSONArray jsonArray = jsonObject2.getJSONArray("zhibo_pinglun");
                    List<CommentListBean> data = JsonUtil.getCommentList(jsonArray);
                    if (data.size() != 0) {
                        // Sets the same placeholder and error images again on the options object
                        // that is already in use.
                        options.placeholder(R.mipmap.loading_circle).error(R.mipmap.zbindexbanner);
                        Glide.with(this).setDefaultRequestOptions(options)
                                .load(data.get(0).getUser_head())
                                .into(item_interact_heard);
                        item_interact_name.setText(data.get(0).getUser_name());
                        item_interact_date.setText(data.get(0).getCreatetime());
                        live_synopsis_comment_content.setText(data.get(0).getContent());
                    }

                }
                break;
        }
    }


}
