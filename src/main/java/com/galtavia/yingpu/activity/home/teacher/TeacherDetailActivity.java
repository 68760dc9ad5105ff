/*
 * Loads one detail record by a_id and, once the reply arrives, builds the whole screen: header
 * image, share and collect buttons, and three tabs backed by three fragments in one container.
 * onCreate calls init, which posts the request. handleMsg parses the reply into tsBean, and only
 * then binds views and creates the fragments, so tab switching, onNewIntent and the bean setters
 * all depend on a successful load. Tabs switch by hiding the current fragment and showing the
 * chosen one, adding it on first use, while currentTabIndex tracks which fragment is shown. Video
 * playback is released on stop and gets first claim on the back key.
 */
package com.galtavia.yingpu.activity.home.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.base.BaseFragmentActivity;
import com.galtavia.yingpu.bean.TeacherSummaryBean;
import com.galtavia.yingpu.fragment.teacher.CourseDetailFragment;
import com.galtavia.yingpu.fragment.teacher.CourseListFragment;
import com.galtavia.yingpu.fragment.teacher.InteractFragment;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.video.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 老师详情
 */

public class TeacherDetailActivity extends BaseFragmentActivity{

    /**
     * Tag under which handleMsg logs every raw reply.
     */
    private static final String TAG = "TeacherDetailActivity";
    /**
     * Tab chosen by the latest click or in_page extra; it is compared with currentTabIndex to
     * decide whether a fragment swap is needed.
     */
    private int index;
    // 当前fragment的index
    private int currentTabIndex;
    /**
     * Indicator views under the three tabs; after a tab click exactly one of them is visible.
     */
    private View v1,v2,v3;
    private TextView[] mTabs;


    private String token;
    private String a_id;
    private String If_buy;
    private String unlock;
    private String is_shareweixin;

    /**
     * Null until a successful reply is parsed; getTeacherSummaryBean returns it as is, and the two
     * setters need it non-null.
     */
    private TeacherSummaryBean tsBean;

    private CourseDetailFragment courseDetailFragment;
    private CourseListFragment courseListFragment;
    /**
     * Index 0 is detail, 1 is list and 2 is interact, matching the mTabs order and the in_page
     * values.
     */
    private Fragment[] fragments;
    private InteractFragment interactFragment;
    private ImageView teacher_detail_iv;
    private RelativeLayout teacher_detail_back_rl;
    private ImageView teacher_detail_collect_iv;
    private LinearLayout teacher_detail_collect_rl;
    private LinearLayout teacher_detail_share_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        init();
    }

    protected void init() {
        token= SharedPreferencesUtil.getToken(TeacherDetailActivity.this);
        a_id=getIntent().getStringExtra("a_id");
        getPostData();
    }

    private void getPostData(){
        Map<String,String> params=new HashMap<String, String>();
        params.put("token",token);
        params.put("a_id",a_id);
        // Uses TAG_TEACHER_DETAIL so handleMsg can recognise this reply, and passes the base class
        // dialog.
        getData(TagConfig.TAG_TEACHER_DETAIL,"https://api.school.example/API/Xueyuan/xueyuanjj",params,dialog, HTTP_METHOD.POST);
    }

    @Override
    public void handleMsg(Message msg) {
        Log.i(TAG,getJsonFromMsg(msg));
        if (msg.what==TagConfig.TAG_TEACHER_DETAIL){
            // A zero code with a null bean leaves the screen unbound; a non-zero code only shows
            // the server's msg.
            if (JsonUtil.getCode(getJsonFromMsg(msg))==0){
                tsBean= JsonUtil.getTeacherDetail(getJsonFromMsg(msg));
                if (tsBean!=null){
                    teacher_detail_iv= (ImageView) findViewById(R.id.teacher_detail_iv);
                    RequestOptions options = new RequestOptions();
                    // The placeholder shows while loading and the error image shows if the big
                    // picture fails; Glide is bound to the application context.
                    options.placeholder(R.mipmap.loading_list).error(R.mipmap.zbindexbanner);
                    Glide.with(getApplicationContext())
                            .setDefaultRequestOptions(options)
                            .load(tsBean.getBig_pic())
                            .into(teacher_detail_iv);
                    teacher_detail_collect_rl= (LinearLayout) findViewById(R.id.teacher_detail_collect_rl);
                    teacher_detail_share_rl= (LinearLayout) findViewById(R.id.teacher_detail_share_rl);
                    // The views given this click listener are all wired inside this block, after
                    // mTabs is created, so onClick only runs once the tabs exist.
                    teacher_detail_share_rl.setOnClickListener(this);
                    teacher_detail_collect_rl.setOnClickListener(this);
                    teacher_detail_collect_iv= (ImageView) findViewById(R.id.teacher_detail_collect_iv);
                    mTabs=new TextView[3];
                    mTabs[0] = (TextView) findViewById(R.id.teacher_detail_tv);
                    mTabs[1] = (TextView) findViewById(R.id.teacher_detail_tv2);
                    mTabs[2] = (TextView) findViewById(R.id.teacher_detail_tv3);
                    v1=findViewById(R.id.teacher_detail_v);
                    v2=findViewById(R.id.teacher_detail_v2);
                    v3=findViewById(R.id.teacher_detail_v3);
                    teacher_detail_back_rl= (RelativeLayout) findViewById(R.id.teacher_detail_back_rl);
                    teacher_detail_back_rl.setOnClickListener(this);


                    mTabs[0].setSelected(true);
                    courseDetailFragment=new CourseDetailFragment();
                    courseListFragment=new CourseListFragment();
                    interactFragment=new InteractFragment();
                    setOnClick(new View[]{mTabs[0],mTabs[1],mTabs[2]});
                    fragments=new Fragment[]{courseDetailFragment,courseListFragment,interactFragment};
                    // Detail and list are added up front with list hidden; the interact fragment
                    // is added later, on its first selection, through the isAdded check.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.teacher_fragment_container, courseDetailFragment)
                            .add(R.id.teacher_fragment_container,courseListFragment)
                            .hide(courseListFragment)
                            .show(courseDetailFragment)
                            .commit();
                }
            }else {
                ToastUtil.showToast(TeacherDetailActivity.this,JsonUtil.getMsg(getJsonFromMsg(msg)));
            }
        }

    }

    public TeacherSummaryBean getTeacherSummaryBean(){
        return tsBean;
    }

    public void setIf_buy(){
        // Marks the loaded bean as bought by setting the flag to "1"; setUnlock does the same for
        // the unlock flag.
        tsBean.setIf_buy("1");
    }
    public void setUnlock(){
        tsBean.setUnlock("1");
    }

    @Override
    public void onClick(View v) {
        // Tab clicks set index and recolour the tabs; back and share leave index unchanged, so the
        // swap below is skipped and the same tab stays selected.
        switch (v.getId()) {
            case R.id.teacher_detail_tv:
                index=0;
                setDetailColor();
                break;
            case R.id.teacher_detail_tv2:
                index=1;
                setListColor();
                break;
            case R.id.teacher_detail_tv3:
                index=2;
                setInteractColor();
                break;
            case R.id.teacher_detail_back_rl:
                finish();
                break;
            case R.id.teacher_detail_share_rl:
                // Share extras are added only when the bean is loaded; otherwise ShareActivity
                // starts without them.
                Intent intent=new Intent(TeacherDetailActivity.this,ShareActivity.class);
                if (tsBean!=null){
                    intent.putExtra("weixin_share_url",tsBean.getShareweb());
                    intent.putExtra("weixin_share_content",tsBean.getA_title());
                }
                startActivity(intent);
                break;
        }
        // Example: from tab 0, a click on the third tab sets index 2, hides the detail fragment,
        // adds the interact fragment if it is not yet added and shows it, and then currentTabIndex
        // becomes 2.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.teacher_fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    private void setInteractColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_light_blue));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.VISIBLE);
    }

    private void setListColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
        v3.setVisibility(View.GONE);
    }

    private void setDetailColor() {
        mTabs[0].setTextColor(getResources().getColor(R.color.text_light_blue));
        mTabs[1].setTextColor(getResources().getColor(R.color.text_dark_1));
        mTabs[2].setTextColor(getResources().getColor(R.color.text_dark_1));
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Before the data has loaded there are no fragments or tabs yet, so the request is
        // ignored.
        if (fragments==null) return;
        // A missing in_page extra selects tab 0.
        index=intent.getIntExtra("in_page",0);
        switchPager();
    }

    /**
     * Performs the same swap as onClick but updates only the selected state, not the text colours
     * or indicator views.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.teacher_fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases any player held by NiceVideoPlayerManager whenever the screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // If the player manager consumes the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


}
