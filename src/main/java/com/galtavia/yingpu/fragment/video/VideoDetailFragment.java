/*
 * Shows a course's details and its notes list, using ids from the host activity's intent.
 * `initView` reads the token and the `a_id`, `kc_id` and `if_buy` extras, binds the views, and
 * starts two POST requests through the base class's `getData`. Responses come back through
 * `handleMsg`, keyed by tag: the detail response fills the text views and loads the teacher image
 * with Glide, and the notes response stores the parsed list and renders it. `setData` shows either
 * only the first note or all of them, based on `if_more`. `onClick` toggles the expanded state of
 * the description, teacher text and notes sections, and opens the buy screen.
 */
package com.galtavia.yingpu.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogActivity;
import com.galtavia.yingpu.adapter.BiJiListAdapter;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.BiJiListBean;
import com.galtavia.yingpu.bean.VideoDetailBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailFragment extends BaseFragment {
    private TextView course_detail_content, course_detail_content1, course_detail_content_more, course_detail_teacher,course_detail_teacher1, course_detail_teacher_more, course_detail_note_more, course_detail_heard_content, course_detail_heard_teacher, course_detail_title, course_detail_teacher_name, course_detail_price, course_detail_note_author;
    private RecyclerView recyclerView;
    private Context mContext;
    private String token, a_id, kc_id;
    private Button course_detail_but;
    private MyImageView course_detail_heard_iv;
    private LinearLayout course_detail_price_ll, course_detail_note_ll;
    private VideoDetailBean tsBean;
    private BiJiListAdapter adapter;
    private String if_buy;
    /**
     * `list` holds the last parsed notes response. `data` is the subset currently handed to the
     * adapter, rebuilt from `list` by every `setData` call.
     */
    private List<BiJiListBean> data = new ArrayList<>();
    private List<BiJiListBean> list = new ArrayList<>();
    /**
     * Sent as the `page` request parameter; a value of 1 also clears `data` when the notes
     * response arrives.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_course_detail, null);
        return v;
    }

    @Override
    protected void initView() {
        // Extras are read from the host activity's intent, so this fragment only works in an
        // activity started with `a_id` and `kc_id`.
        token = SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");
        kc_id = getActivity().getIntent().getStringExtra("kc_id");
        if_buy = getActivity().getIntent().getStringExtra("if_buy");
        course_detail_content = (TextView) getView().findViewById(R.id.course_detail_content);
        course_detail_content1 = (TextView) getView().findViewById(R.id.course_detail_content1);
        course_detail_content_more = (TextView) getView().findViewById(R.id.course_detail_content_more);
        course_detail_teacher = (TextView) getView().findViewById(R.id.course_detail_teacher);
        course_detail_teacher1 = (TextView) getView().findViewById(R.id.course_detail_teacher1);
        course_detail_teacher_more = (TextView) getView().findViewById(R.id.course_detail_teacher_more);
        recyclerView = (RecyclerView) getView().findViewById(R.id.course_detail_note_rv);
        course_detail_note_more = (TextView) getView().findViewById(R.id.course_detail_note_more);
        course_detail_but = (Button) getView().findViewById(R.id.course_detail_but);
        course_detail_heard_iv = (MyImageView) getView().findViewById(R.id.course_detail_heard_iv);
        course_detail_title = (TextView) getView().findViewById(R.id.course_detail_title);
        course_detail_teacher_name = (TextView) getView().findViewById(R.id.course_detail_teacher_name);
        course_detail_price = (TextView) getView().findViewById(R.id.course_detail_price);
        course_detail_heard_teacher = (TextView) getView().findViewById(R.id.course_detail_heard_teacher);
        course_detail_heard_content = (TextView) getView().findViewById(R.id.course_detail_heard_content);
        course_detail_note_author = (TextView) getView().findViewById(R.id.course_detail_note_author);
        course_detail_price_ll = (LinearLayout) getView().findViewById(R.id.course_detail_price_ll);
        // Price row and buy button stay hidden. Nothing in this fragment makes them visible again,
        // and `if_buy` is read but not checked here.
        course_detail_price_ll.setVisibility(View.GONE);
        course_detail_but.setVisibility(View.GONE);
        course_detail_note_ll = (LinearLayout) getView().findViewById(R.id.course_detail_note_ll);
        getPostData();
        // Asks for up to 100 notes in one page. The collapsed view still shows only the first of
        // them.
        getBiJiListData(100);
    }

    @Override
    protected void setUpView() {
        course_detail_content_more.setOnClickListener(this);
        course_detail_teacher_more.setOnClickListener(this);
        course_detail_note_more.setOnClickListener(this);
        course_detail_but.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each text section is set on two views that hold the same text. Tapping swaps which
            // of the two is visible and flips the label between the collapse and expand texts.
            case R.id.course_detail_content_more:
                if (course_detail_content.getVisibility() == View.VISIBLE) {
                    course_detail_content.setVisibility(View.GONE);
                    course_detail_content1.setVisibility(View.VISIBLE);
                    course_detail_content_more.setText("─━ 收起 ━─");
                } else {
                    course_detail_content.setVisibility(View.VISIBLE);
                    course_detail_content1.setVisibility(View.GONE);
                    course_detail_content_more.setText("─━ 展开更多 ━─");
                }
                break;
            case R.id.course_detail_teacher_more:
                if (course_detail_teacher.getVisibility() == View.VISIBLE) {
                    course_detail_teacher.setVisibility(View.GONE);
                    course_detail_teacher1.setVisibility(View.VISIBLE);
                    course_detail_teacher_more.setText("─━ 收起 ━─");
                } else {
                    course_detail_teacher.setVisibility(View.VISIBLE);
                    course_detail_teacher1.setVisibility(View.GONE);
                    course_detail_teacher_more.setText("─━ 展开更多 ━─");
                }
                break;
            case R.id.course_detail_note_more:
                // The current label decides the action. Any label other than the expand text
                // collapses the list to its first note, pulls the label up with a -40 top margin
                // and changes it to the expand text. The expand text shows all notes, resets the
                // margin to 0 and changes the label to the collapse text.
                if (!course_detail_note_more.getText().toString().equals("─━ 展开更多 ━─")) {
                    if_more = true;
                    setData();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, -40, 0, 0);
                    course_detail_note_more.setLayoutParams(layoutParams);
                    course_detail_note_more.setText("─━ 展开更多 ━─");

                } else {
                    if_more = false;
                    setData();
                    course_detail_note_more.setText("─━ 收起 ━─");
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    course_detail_note_more.setLayoutParams(layoutParams);
                }
                break;
            case R.id.course_detail_but:
                startActivity(new Intent(getActivity(), BuyDialogActivity.class));
                break;
        }
    }

    private void getPostData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("kc_id", kc_id);
        // Detail request for the course in `kc_id`; the reply is handled under the
        // `TAG_TEACHER_VIDEO_DETAIL` case of `handleMsg`.
        getData(TagConfig.TAG_TEACHER_VIDEO_DETAIL, "https://host.example/API/Xueyuan/kechengjj", params, dialog, HTTP_METHOD.POST);
    }

    /**
     * Notes request for `a_id` at the current `page`. `size` becomes `page_size`, sent as a
     * decimal string.
     */
    private void getBiJiListData(int size) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("a_id", a_id);
        params.put("page", "" + page);
        params.put("page_size", "" + size);
        getData(TagConfig.TAG_TEACHER_NOTE_LIST, "https://host.example/API/Xueyuan/bijilist", params, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_TEACHER_VIDEO_DETAIL:
                // A code of 0 counts as success. Both the short and full description views, and
                // both teacher views, get the same text, so the expand toggles only change which
                // view is visible. Any other code shows the server message as a toast.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    tsBean = JsonUtil.getVideoDetail(getJsonFromMsg(msg));
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.mipmap.loading_circle).error(R.mipmap.zbindexbanner);
                    Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(tsBean.getTeacher_head()).into(course_detail_heard_iv);
                    course_detail_title.setText(tsBean.getKc_title());
                    course_detail_teacher_name.setText(tsBean.getTeacher_name());
                    course_detail_heard_teacher.setText(tsBean.getTeacher_name());
                    course_detail_content.setText(tsBean.getKc_content());
                    course_detail_content1.setText(tsBean.getKc_content());
                    course_detail_teacher.setText(tsBean.getTeacher_miaoshu());
                    course_detail_teacher1.setText(tsBean.getTeacher_miaoshu());
                } else {
                    ToastUtil.showToast(getActivity(), JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_TEACHER_NOTE_LIST:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // On the first page, notes from any earlier response are dropped before the
                    // new list is applied.
                    if (page==1){
                        data.clear();
                    }
                    // `setData` runs only when the parsed list is non-empty, which keeps
                    // `list.get(0)` in `setData` valid on this path. An empty list or an error
                    // code hides the whole notes section.
                    if (JsonUtil.getBiJiList(getJsonFromMsg(msg)).size() != 0) {
                        list = JsonUtil.getBiJiList(getJsonFromMsg(msg));
                        setData();
                    } else {
                        course_detail_note_ll.setVisibility(View.GONE);
                    }
                } else {
                    course_detail_note_ll.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Starts true, so the first render after the notes response shows only the first note.
     */
    private Boolean if_more = true;

    /**
     * Rebuilds `data` from `list` and attaches a new adapter and layout manager each time. For
     * example, with 5 notes, `if_more` set to true shows 1 row and false shows all 5. When
     * `if_more` is true, `list` must hold at least one note.
     */
    private void setData() {
        data.clear();
        if (if_more) {
            data.add(list.get(0));
        } else {
            data.addAll(list);
        }
        adapter = new BiJiListAdapter(getActivity(), data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used by Glide in `handleMsg` to load the teacher image.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Swapped to the application context so a response that arrives after detach still has a
        // Context for Glide.
        mContext = MyApplication.getInstance();
    }

}
