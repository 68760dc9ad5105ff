/*
 * Shows the details of one course on a teacher screen: it fills the header, description and
 * teacher texts from the TeacherSummaryBean held by TeacherDetailActivity, loads the course's note
 * list over HTTP, and shows or hides a buy button from the bean's purchase flags. initView reads
 * the token and the "a_id" extra, binds the views, and then fills the UI and fires the note
 * request only when the activity already has a bean. The reply comes back through handleMsg, which
 * stores the full list and lets setData decide how many rows to show. Clicks on the buy button
 * route to one of three purchase screens. EventBus events, and each onResume, hide the button
 * again once the course is unlocked or bought.
 */
package com.galtavia.yingpu.fragment.teacher;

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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.adapter.BiJiListAdapter;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.BiJiListBean;
import com.galtavia.yingpu.bean.TeacherSummaryBean;
import com.galtavia.yingpu.bean.eventbusBean.TeacherEvent;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailFragment extends BaseFragment {

    /**
     * The teacher and content texts come in pairs that get the same string; the "more" toggles
     * swap which view of each pair is visible, so the layout decides how the short and full forms
     * look.
     */
    private TextView course_detail_teacher;
    private TextView course_detail_teacher1;
    private TextView course_detail_teacher_more;
    private TextView course_detail_content;
    private TextView course_detail_content1;
    private TextView course_detail_content_more;
    private TextView course_detail_note_more;
    private Button course_detail_but;
    /**
     * Rows currently handed to the adapter: either the first note only or all of list, as chosen
     * by isMore.
     */
    private List<BiJiListBean> data = new ArrayList<>();
    /**
     * Full note list from the last successful reply; it is replaced on each success, never
     * appended to.
     */
    private List<BiJiListBean> list = new ArrayList<>();
    private BiJiListAdapter adapter;
    private RecyclerView recyclerView;
    private String token;
    private String a_id;
    /**
     * Sent as the page parameter; nothing here changes it from 1, so the request always asks for
     * the first page.
     */
    private int page = 1;
    /**
     * True means the note section is collapsed and setData shows only the first note.
     */
    private Boolean isMore = true;
    private TeacherSummaryBean tsBean;
    private MyImageView course_detail_heard_iv;
    private TextView course_detail_title;
    private TextView course_detail_teacher_name;
    private TextView course_detail_price;
    private TextView course_detail_heard_teacher;
    private TextView course_detail_heard_content;
    /**
     * The four purchase flags below are strings copied from the bean, and "1" is the only value
     * any branch treats as set.
     */
    private String is_shareweixin;
    private String unlock;
    private String If_buy;
    private String only_buy;
    private LinearLayout course_detail_note_ll;
    private TextView course_detail_note_author;
    /**
     * Set in onAttach and swapped for the application context in onDetach, so Glide and the SVIP
     * preference lookup always get a non-null Context.
     */
    private Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, null);
    }

    @Override
    protected void initView() {

        // The token and the activity's "a_id" extra go into every note-list request.
        token = SharedPreferencesUtil.getToken(getActivity());
        a_id = getActivity().getIntent().getStringExtra("a_id");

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
        course_detail_note_ll = (LinearLayout) getView().findViewById(R.id.course_detail_note_ll);

        // The bean is owned by the activity; without it nothing is filled in, no request is sent,
        // and the user only sees the error toast.
        tsBean = ((TeacherDetailActivity) getActivity()).getTeacherSummaryBean();
        if (tsBean != null) {
            setDetailUI();
            // A page size of 100 fetches the notes in one request; the collapse and expand of the
            // notes is done locally in setData, not by paging.
            getBiJiListData(100);
        } else {
            showToast(getActivity(), "错误,请稍后重试");
        }

    }


    @Override
    protected void setUpView() {
        course_detail_content_more.setOnClickListener(this);
        course_detail_teacher_more.setOnClickListener(this);
        course_detail_note_more.setOnClickListener(this);
        course_detail_but.setOnClickListener(this);
    }


    /**
     * Copies the bean into the header and text views, then decides whether the buy button shows.
     */
    private void setDetailUI() {


        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .placeholder(R.mipmap.loading_circle)
                .error(R.mipmap.zbindexbanner);
        // Shows the loading placeholder while the teacher's head image downloads and the error
        // image if it fails.
        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load(tsBean.getTeacher_head())
                .into(course_detail_heard_iv);
        course_detail_title.setText(tsBean.getA_title());
        course_detail_teacher_name.setText(tsBean.getTeacher_name());
        course_detail_heard_teacher.setText(tsBean.getTeacher_name());
        course_detail_price.setText(tsBean.getBuy_price());

        course_detail_content.setText(tsBean.getA_content());
        course_detail_content1.setText(tsBean.getA_content());

        course_detail_teacher.setText(tsBean.getTeacher_miaoshu());
        course_detail_teacher1.setText(tsBean.getTeacher_miaoshu());

        // These flags are kept in fields so that onClick and the event handler can read and update
        // them without going back to the bean.
        is_shareweixin = tsBean.getIs_shareweixin();
        unlock = tsBean.getUnlock();
        If_buy = tsBean.getIf_buy();
        only_buy = tsBean.getOnly_buy();

        // Checks run in a fixed priority: bought hides, single-buy-only shows, SVIP or unlocked
        // hides, share-to-unlock shows, and otherwise a zero price hides and any other price
        // shows. Example: If_buy "0", only_buy "0", not SVIP, unlock "0", is_shareweixin "0" and
        // price "9.90" end in the last branch, so the button is visible; price "0.00" hides it.
        if ("1".equals(If_buy)) {
            course_detail_but.setVisibility(View.GONE);
        } else {
            if ("1".equals(only_buy)) {
                course_detail_but.setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(SharedPreferencesUtil.getIsSVIP(mContext)) || "1".equals(unlock)) {
                    course_detail_but.setVisibility(View.GONE);
                } else {
                    if ("1".equals(is_shareweixin)) {
                        course_detail_but.setVisibility(View.VISIBLE);
                    } else {
                        // Only the three literal strings "0.00", "0" and "0.0" count as free; any
                        // other text, such as "0.000", is treated as a price.
                        if ("0.00".equals(tsBean.getBuy_price()) || "0".equals(tsBean.getBuy_price()) || "0.0".equals(tsBean.getBuy_price())) {
                            course_detail_but.setVisibility(View.GONE);
                        } else {
                            course_detail_but.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_detail_but:
                // The buy branches repeat the priority order of setDetailUI, so a click always
                // lands on the action matching why the button was shown; the hide-and-toast
                // branches cover a button still visible from an earlier state.
                if (tsBean != null) {
                    if ("1".equals(If_buy)) {
                        course_detail_but.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "已购买，请直接查看详情", Toast.LENGTH_SHORT).show();
                    } else {
                        if ("1".equals(only_buy)) {
                            // Single-buy-only courses go straight to SingleBuyActivity with type 6
                            // and the price; "SingleBuyPageFather" names this screen as the
                            // caller.
                            Intent intent = new Intent(getActivity(), SingleBuyActivity.class);
                            intent.putExtra("a_id", a_id);
                            intent.putExtra("type", 6);
                            intent.putExtra("BuyPrice", tsBean.getBuy_price());
                            intent.putExtra("SingleBuyPageFather", "TeacherDetailActivity");
                            startActivity(intent);
                        } else {
                            if ("1".equals(SharedPreferencesUtil.getIsSVIP(getActivity())) || "1".equals(unlock)) {
                                course_detail_but.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "请直接查看详情", Toast.LENGTH_SHORT).show();
                            } else {
                                if ("1".equals(is_shareweixin)) {
                                    // Share-to-unlock courses open BuyDialogShareActivity, which
                                    // also gets the current flags, the share page and the course
                                    // title as the share text.
                                    Intent intent = new Intent(getActivity(), BuyDialogShareActivity.class);
                                    intent.putExtra("a_id", a_id);
                                    intent.putExtra("type", 6);
                                    intent.putExtra("price", tsBean.getBuy_price());
                                    intent.putExtra("is_shareweixin", is_shareweixin);
                                    intent.putExtra("unlock", unlock);
                                    intent.putExtra("If_buy", If_buy);
                                    intent.putExtra("PageFather", "TeacherDetailActivity");
                                    intent.putExtra("SingleBuyPageFather", "TeacherDetailActivity");
                                    intent.putExtra("weixin_share_url", tsBean.getShareweb());
                                    intent.putExtra("weixin_share_content", tsBean.getA_title());
                                    startActivity(intent);
                                } else {
                                    if ("0.00".equals(tsBean.getBuy_price()) || "0".equals(tsBean.getBuy_price()) || "0.0".equals(tsBean.getBuy_price())) {
                                        course_detail_but.setVisibility(View.GONE);
                                        Toast.makeText(getActivity(), "价格为0，请直接查看详情", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // A paid course that is neither single-buy-only nor
                                        // share-to-unlock opens SVipAndSingleBuyActivity, which
                                        // gets the same extras as the single-buy screen.
                                        Intent intent = new Intent(getActivity(), SVipAndSingleBuyActivity.class);
                                        intent.putExtra("a_id", a_id);
                                        intent.putExtra("type", 6);
                                        intent.putExtra("BuyPrice", tsBean.getBuy_price());
                                        intent.putExtra("SingleBuyPageFather", "TeacherDetailActivity");
                                        startActivity(intent);
                                    }
                                }
                            }

                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "请稍后，数据加载中", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.course_detail_teacher_more:
                // Visibility of the first view of the pair is the toggle state; the label text is
                // updated to match, to collapse or to expand.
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
            case R.id.course_detail_note_more:
                // Here the label text itself is the state: any text other than the expand label
                // means the list is open, so it collapses to the first note and the label is
                // pulled up by a negative top margin of 40 pixels; otherwise it shows all notes
                // and clears the margin.
                if (!course_detail_note_more.getText().toString().equals("─━ 展开更多 ━─")) {
                    isMore = true;
                    setData();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, -40, 0, 0);
                    course_detail_note_more.setLayoutParams(params);
                    course_detail_note_more.setText("─━ 展开更多 ━─");
                } else {
                    isMore = false;
                    setData();
                    course_detail_note_more.setText("─━ 收起 ━─");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    course_detail_note_more.setLayoutParams(params);
                }
                break;
            default:
                break;

        }
    }


    /**
     * Builds the POST parameters and hands them to the base class's getData with the note-list tag
     * and the shared dialog; handleMsg matches the reply by that tag.
     */
    private void getBiJiListData(int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("a_id", a_id);
        params.put("page", page + "");
        params.put("page_size", pageSize + "");
        getData(TagConfig.TAG_TEACHER_NOTE_LIST, "https://api.example/API/Xueyuan/bijilist", params, dialog, HTTP_METHOD.POST);
    }


    @Override
    public void handleMsg(Message msg) {
        // The raw JSON of each reply is logged before it is dispatched.
        LogBaseInfo(getJsonFromMsg(msg));

        switch (msg.what) {
            case TagConfig.TAG_TEACHER_NOTE_LIST:
                // A code of 0 is success; on failure, or on an empty list, the whole note section
                // is hidden instead of showing an empty list.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {//请求成功
                    // With page fixed at 1, this clear always runs on success; setData clears data
                    // again anyway.
                    if (page == 1) {
                        data.clear();
                    }
                    if (JsonUtil.getBiJiList(getJsonFromMsg(msg)).size() > 0) {
                        // The reply is parsed twice, once for the size check and once to keep the
                        // list.
                        list = JsonUtil.getBiJiList(getJsonFromMsg(msg));
                        setData();
                    } else {
                        course_detail_note_ll.setVisibility(View.GONE);
                    }

                } else {//失败
                    course_detail_note_ll.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tsBean = ((TeacherDetailActivity) getActivity()).getTeacherSummaryBean();
        if (tsBean != null) {
            if ("1".equals(tsBean.getUnlock()) || "1".equals(tsBean.getIf_buy())) {
                course_detail_but.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any note-list reply still queued on the base handler, so handleMsg does not touch
        // views after the fragment is destroyed.
        mHandler.removeMessages(TagConfig.TAG_TEACHER_NOTE_LIST);
    }

    /**
     * Rebuilds the visible rows from list according to isMore, then makes a new adapter and layout
     * manager each time rather than notifying the old adapter.
     */
    private void setData() {
        data.clear();
        if (isMore) {
            // In this collapsed branch list must hold at least one note; handleMsg only calls
            // setData after checking that the parsed list is not empty.
            data.add(list.get(0));
        } else {
            data.addAll(list);
        }

        adapter = new BiJiListAdapter(getActivity(), data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//RecyclerView 必须设置布局管理器，否则无法显示
        recyclerView.setAdapter(adapter);
    }


    /**
     * Runs on the main thread because it changes view visibility; the message string picks the
     * action.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReFreshInfo(TeacherEvent event) {
        String eventStr = event.getMessage().toString();
        if (eventStr != null) {
            switch (eventStr) {
                // After an unlock the button hides, the local flag is set so a later click takes
                // the unlocked branch, and the activity's setUnlock is called as well.
                case "已解锁":
                    course_detail_but.setVisibility(View.GONE);
                    unlock = "1";
                    ((TeacherDetailActivity) getActivity()).setUnlock();
                    break;
                // Failed unlock and finished share events are received but leave the UI unchanged.
                case "解锁失败":
                    break;
                case "已分享":
                    break;
                // A single purchase of this course type hides the button, marks it bought locally,
                // and calls the activity's setIf_buy.
                case "教师3学院单次购买成功":
                    course_detail_but.setVisibility(View.GONE);
                    If_buy = "1";
                    ((TeacherDetailActivity) getActivity()).setIf_buy();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the fragment keeps the application context rather than the departing
        // activity, so later uses of mContext still have a Context.
        mContext = MyApplication.getInstance();
    }
}
