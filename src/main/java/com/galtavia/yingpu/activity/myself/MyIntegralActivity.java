/*
 * Shows the signed-in user's points page. The page has a title bar with a rules link, a points
 * figure, an optional gift card and a tabbed pager of point lists. init wires the views and calls
 * getHeadData, which posts the stored token to the list-head endpoint. handleMsg parses the reply
 * into IntegralHeadBean, stores the gift share URL, picks two or three tabs from is_zeng and may
 * replace the default sharer name and amount. onClick then reads the state those steps left
 * behind, and until the reply arrives the gift card stays hidden and the pager has no adapter.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.dialog.ShareDialogFragment;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.myself.integral.bean.IntegralHeadBean;
import com.galtavia.yingpu.activity.myself.integral.fragment.IntegralGetFragment;
import com.galtavia.yingpu.activity.myself.integral.fragment.IntegralGetRecordFragment;
import com.galtavia.yingpu.activity.myself.integral.fragment.IntegralUseFragment;
import com.galtavia.yingpu.activity.myself.jifen.JiFenChangeActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.SSmartTabLayout;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类的功能描述：我的积分页面，注意：个别账号有“赠送给别人”页面
 */

public class MyIntegralActivity extends BaseActivity {
    private RelativeLayout title_back;
    private TextView title_tv;
    private RelativeLayout title_right_text;
    private TextView right_text;

    private CardView give_integral_cv;//赠送积分

    private ImageView iv_jifen;
    private TextView integral_tv;//积分值
    private SSmartTabLayout smart_tab;
    private ViewPager vp_content;

    /**
     * Both URLs start as null, and onClick checks each one for null and shows a toast instead of
     * opening a page.
     */
    private String url_rule;//积分规则
    /**
     * Filled from the head reply's share_url and handed to the share dialog as its link.
     */
    private String url_give_integral;//赠送积分

    private ShareDialogFragment mShareDialogFragment;

    /**
     * Used in the gift share title and replaced only by a non-empty user_name or num from the head
     * reply.
     */
    private String share_user_name = "示例";//赠送积分是会有默认值“示例”
    private String share_num = "一些";//赠送积分是会有默认值“一些”

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_my_integral);
    }

    @Override
    protected void init() {
        title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText("我的积分");

        title_back = (RelativeLayout)findViewById(R.id.title_back);
        title_back.setOnClickListener(this);

        title_right_text = (RelativeLayout)findViewById(R.id.title_right_text);
        title_right_text.setOnClickListener(this);
        // The rules entry is always shown, and what a tap does depends on whether url_rule has
        // been set.
        title_right_text.setVisibility(View.VISIBLE);
        right_text = (TextView)findViewById(R.id.right_text);
        right_text.setText("积分规则");

        integral_tv = (TextView)findViewById(R.id.integral_tv);
        integral_tv.setText("0");

        give_integral_cv = (CardView)findViewById(R.id.give_integral_cv);
        give_integral_cv.setOnClickListener(this);
        // Stays hidden until handleMsg sees is_zeng equal to "1", so accounts without gifting
        // never see it.
        give_integral_cv.setVisibility(View.GONE);

        smart_tab = (SSmartTabLayout)findViewById(R.id.smart_tab);
        vp_content = (ViewPager)findViewById(R.id.vp_content);

        iv_jifen = (ImageView)findViewById(R.id.iv_jifen);
        iv_jifen.setOnClickListener(this);

        // The single request this page makes; the gift card, the tabs and the share texts all
        // depend on its reply.
        getHeadData();
    }

    /**
     * 设置积分数
     * @param str 积分数
     */
    public void editIntegral(String str){
        integral_tv.setText(str);
    }

    /**
     * 设置积分规则URL
     * @param rule URL
     */
    public void editRuleURL(String rule){
        // url_rule is assigned only through this method in this class, so until it is called a tap
        // on the rules entry shows a toast.
        url_rule = rule;
    }

    /**
     * Builds the pager with a fixed tab set per count: 2 gives 获取 and 使用, and 3 adds 领取记录. The
     * adapter takes fragment classes, so each newInstance call here only serves to obtain a class.
     * It is called only from handleMsg, with 2 or 3.
     */
    private void initViewPager(int count){
        FragmentPagerItemAdapter adapter = null;
        if(2 == count){
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add("获取", IntegralGetFragment.newInstance().getClass())
                    .add("使用", IntegralUseFragment.newInstance().getClass())
                    .create());
        }else if(3 == count){
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add("获取", IntegralGetFragment.newInstance().getClass())
                    .add("使用", IntegralUseFragment.newInstance().getClass())
                    .add("领取记录", IntegralGetRecordFragment.newInstance().getClass())
                    .create());
        }

        // ViewPager keeps this many pages alive on each side of the current one, which covers
        // every tab in both layouts.
        vp_content.setOffscreenPageLimit(4);
        vp_content.setAdapter(adapter);

        smart_tab.setViewPager(vp_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back://返回
                finish();
                break;
            case R.id.title_right_text://积分规则
                if(url_rule != null){
                    // Opens the rules page in DetailsActivity, with the share button turned off
                    // through the closeShareBtn extra.
                    Intent intent = new Intent(MyIntegralActivity.this, DetailsActivity.class);
                    intent.putExtra("url", url_rule);
                    intent.putExtra("closeShareBtn", "close");
                    startActivity(intent);
                } else {
                    ToastUtils.ShowSystemToast(MyIntegralActivity.this, "积分规则不存在");
                }
                break;
            case R.id.give_integral_cv://赠送积分
                if(url_give_integral != null){
                    // A new dialog is built on each tap, so the title uses the latest
                    // share_user_name and share_num. With user_name "u1" and num "50" in the head
                    // reply, the title reads "u1赠送您50示例教师在线积分，7日内领取有效". Without those values it
                    // falls back to 示例 and 一些.
                    mShareDialogFragment = new ShareDialogFragment();//这个方法创建对话框
                    mShareDialogFragment.setActivity(this);//设置属性
                    mShareDialogFragment.setUrl(url_give_integral);//链接
                    mShareDialogFragment.setTitle(share_user_name+"赠送您"+share_num+"示例教师在线积分，7日内领取有效");//分享的标题
                    mShareDialogFragment.setContent("海量英语教学资源、大咖课程、课堂实录、任你学习。");//分享的内容
                    mShareDialogFragment.setShareType("8");//分享类型
                    mShareDialogFragment.setShareID(null);//分享id
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    mShareDialogFragment.show(ft, "share");//显示对话框
                } else {
                    ToastUtils.ShowSystemToast(MyIntegralActivity.this, "赠送积分地址");
                }
                break;
            case R.id.iv_jifen:
                // The points image opens JiFenChangeActivity with no extras.
                Intent intent_jf = new Intent(this, JiFenChangeActivity.class);
                startActivity(intent_jf);
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what){
            case TagConfig.TAG_INTEGRAL_HEAD:
                // The raw reply is parsed again into IntegralHeadBean. Only code "0000" counts as
                // success, and anything else shows the network-error toast.
                IntegralHeadBean integralHeadBean = new Gson().fromJson(getJsonFromMsg(msg), IntegralHeadBean.class);
                if(integralHeadBean != null && "0000".equals(integralHeadBean.getCode())){
                    // A success reply is expected to carry a data object. A null share_url leaves
                    // url_give_integral null, which onClick handles with a toast.
                    url_give_integral = integralHeadBean.getData().getShare_url();
                    String isZeng = integralHeadBean.getData().getIs_zeng();
                    // Only the exact string "1" turns gifting on: the card appears and the pager
                    // gets the third 领取记录 tab. A null or any other value hides the card and uses
                    // two tabs.
                    if(isZeng != null && "1".equals(isZeng)){
                        give_integral_cv.setVisibility(View.VISIBLE);
                        //加载3个fragment
                        initViewPager(3);
                    }else {
                        give_integral_cv.setVisibility(View.GONE);
                        //加载2个fragment
                        initViewPager(2);
                    }

                    //赠送积分中的用户名和赠送数字
                    String username = integralHeadBean.getData().getUser_name();
                    // A null or empty value keeps whatever share_user_name already holds, which at
                    // first is the default.
                    if(username != null && username.length()>0){
                        share_user_name = username;
                    }
                    String num = integralHeadBean.getData().getNum();
                    if(num != null && num.length()>0){
                        share_num = num;
                    }
                } else {
                    ToastUtils.ShowSystemToast(this, "网络错误，请重试");
                }
                break;
        }
    }

    /**
     * 获取积分数和赠送积分路径
     */
    private void getHeadData(){
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtil.getToken(this));
        // The reply comes back to handleMsg under the same TAG_INTEGRAL_HEAD tag.
        getData(TagConfig.TAG_INTEGRAL_HEAD, "https://api.example/API/Jifen/list_head", params, dialog, HTTP_METHOD.POST);
    }

}
