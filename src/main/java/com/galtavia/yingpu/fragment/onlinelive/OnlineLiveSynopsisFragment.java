/*
 * Shows the synopsis of one live session: the title, the content, the teacher's name, avatar and
 * description, and a link to the session's notes. initView reads the login token from shared
 * preferences and a_id from the host activity's intent, and getPostData sends both in a POST
 * tagged TAG_LIVE_JIANJIE, so initView has to run before setUpView. handleMsg fills the views from
 * the reply and keeps the parsed bean in lvb, which the notes click listener reads later. onClick
 * only swaps which of two paired text views is visible; it sends no request.
 */
package com.galtavia.yingpu.fragment.onlinelive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.LiveVideoBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.util.HashMap;
import java.util.Map;

public class OnlineLiveSynopsisFragment extends BaseFragment {
    /**
     * The content and the teacher description each have two TextViews that handleMsg fills with
     * the same text, and onClick swaps which one of each pair is visible.
     */
    private TextView live_synopsis_title, live_synopsis_content_more, live_synopsis_teacher_more, live_synopsis_content, live_synopsis_content1, live_synopsis_teacher, live_synopsis_teacher1, live_synopsis_teacher_name, live_synopsis_teacher_tv, live_synopsis_note_author;
    private LinearLayout live_synopsis_comment_ll, live_synopsis_note_ll;
    private MyImageView live_synopsis_heard_iv;

    /**
     * Both values go into the request unchanged; a_id is read from the host activity's intent
     * extra, so this fragment depends on the activity's launch intent.
     */
    private String a_id, token;
    /**
     * Set only by a successful reply, and read later by the notes click listener, so a click
     * always sees the bean from the latest successful reply.
     */
    private LiveVideoBean lvb;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_synopsis, container, false);
        return view;
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");
        // Every lookup goes through getView(), so it needs the layout that onCreateView inflated.
        live_synopsis_content_more = (TextView) getView().findViewById(R.id.live_synopsis_content_more);
        live_synopsis_teacher_more = (TextView) getView().findViewById(R.id.live_synopsis_teacher_more);
        live_synopsis_content = (TextView) getView().findViewById(R.id.live_synopsis_content);
        live_synopsis_content1 = (TextView) getView().findViewById(R.id.live_synopsis_content1);
        live_synopsis_teacher = (TextView) getView().findViewById(R.id.live_synopsis_teacher);
        live_synopsis_teacher1 = (TextView) getView().findViewById(R.id.live_synopsis_teacher1);
        live_synopsis_comment_ll = (LinearLayout) getView().findViewById(R.id.live_synopsis_comment_ll);
        live_synopsis_note_ll = (LinearLayout) getView().findViewById(R.id.live_synopsis_note_ll);
        live_synopsis_title = (TextView) getView().findViewById(R.id.live_synopsis_title);
        live_synopsis_teacher_name = (TextView) getView().findViewById(R.id.live_synopsis_teacher_name);
        live_synopsis_teacher_tv = (TextView) getView().findViewById(R.id.live_synopsis_teacher_tv);
        live_synopsis_heard_iv = (MyImageView) getView().findViewById(R.id.live_synopsis_heard_iv);
        live_synopsis_note_author = (TextView) getView().findViewById(R.id.live_synopsis_note_author);
    }

    @Override
    protected void setUpView() {
        // This fragment is the listener for both toggles, and onClick tells them apart by view id.
        live_synopsis_content_more.setOnClickListener(this);
        live_synopsis_teacher_more.setOnClickListener(this);

        // The comment section is hidden here and nothing in this class shows it again.
        live_synopsis_comment_ll.setVisibility(View.GONE);
        getPostData();
    }

    private void getPostData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("a_id", a_id);
        // The reply comes back through handleMsg with the same tag, which is how it is told apart
        // from other messages.
        getData(TagConfig.TAG_LIVE_JIANJIE, "https://api.example/API/Zhibo/zhibojj", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // The visibility of the first view of the pair decides the direction: if it is visible,
        // the other view is shown and the label reads collapse; otherwise the pair swaps back and
        // the label returns to the expand text.
        if (v.getId() == R.id.live_synopsis_content_more) {
            if (live_synopsis_content.getVisibility() == View.VISIBLE) {
                live_synopsis_content.setVisibility(View.GONE);
                live_synopsis_content1.setVisibility(View.VISIBLE);
                live_synopsis_content_more.setText("─━ 收起 ━─");
            } else {
                live_synopsis_content.setVisibility(View.VISIBLE);
                live_synopsis_content1.setVisibility(View.GONE);
                live_synopsis_content_more.setText("─━ 展开更多 ━─");
            }
        }else if (v.getId() == R.id.live_synopsis_teacher_more) {
            // Same toggle as above, applied to the teacher description pair.
            if (live_synopsis_teacher.getVisibility() == View.VISIBLE) {
                live_synopsis_teacher.setVisibility(View.GONE);
                live_synopsis_teacher1.setVisibility(View.VISIBLE);
                live_synopsis_teacher_more.setText("─━ 收起 ━─");
            } else {
                live_synopsis_teacher.setVisibility(View.VISIBLE);
                live_synopsis_teacher1.setVisibility(View.GONE);
                live_synopsis_teacher_more.setText("─━ 展开更多 ━─");
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMsg(Message msg) {
        // Only a reply with this tag and a code of 0 is used; anything else is dropped and the
        // views keep what the layout gives them.
        if (msg.what == TagConfig.TAG_LIVE_JIANJIE && JsonUtil.getCode(getJsonFromMsg(msg)) == 0){
            // Only the first entry of the reply is parsed.
            lvb = JsonUtil.getLiveVideo(getJsonFromMsg(msg),0);

            live_synopsis_title.setText(lvb.getA_title());
            live_synopsis_teacher_name.setText(lvb.getTeacher_name());
            live_synopsis_content.setText(lvb.getA_content());
            live_synopsis_content1.setText(lvb.getA_content());
            // The placeholder shows while the avatar loads, and the error image replaces it if the
            // load fails.
            RequestOptions options = new RequestOptions();
            options
                    .placeholder(R.mipmap.loading_circle)
                    .error(R.mipmap.zbindexbanner);
            // Glide.with(this) ties the image request to this fragment's lifecycle.
            Glide.with(this).setDefaultRequestOptions(options).load(lvb.getTeacher_head()).into(live_synopsis_heard_iv);

            live_synopsis_teacher_tv.setText(lvb.getTeacher_name());
            live_synopsis_teacher.setText(lvb.getTeacher_miaoshu());
            live_synopsis_teacher1.setText(lvb.getTeacher_miaoshu());


            // The listener is attached only after a successful reply, and each new reply replaces
            // it. The label text changes only when it is clicked.
            live_synopsis_note_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null URL, or one not starting with "http", counts as no notes: the label
                    // and a toast report it. "https" links pass, since they also start with
                    // "http".
                    if (lvb.getZhibo_bijiweburl() == null || !lvb.getZhibo_bijiweburl().startsWith("http")) {
                        live_synopsis_note_author.setText("该直播无笔记");
                        showToast(getContext(), "该直播无笔记");
                    } else {
                        live_synopsis_note_author.setText("点击查看笔记");

                        // The notes page opens in DetailsActivity with the URL and a closeShareBtn
                        // extra set to "close".
                        Intent intent = new Intent(getContext(), DetailsActivity.class);
                        intent.putExtra("url", lvb.getZhibo_bijiweburl());
                        intent.putExtra("closeShareBtn", "close");
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
