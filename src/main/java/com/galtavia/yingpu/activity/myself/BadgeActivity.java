/*
 * Fetches the user's badges from the server and lays them out in two three-column grids, one for
 * level badges and one for achievement badges. init reads the stored token and an optional badge
 * name passed as the "huizhangName" extra, then getBadgeData posts the request, and the reply is
 * handled in handleMsg under TAG_MY_BADGE. When a name was passed, handleMsg looks for it in the
 * level list first, then in the achievement list, and showBadge pops up that badge's image in a
 * dialog fragment. isAlreadyShow is the shared flag that stops a later reply from running the
 * lookup again once a badge has been shown.
 */
package com.galtavia.yingpu.activity.myself;

import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.dialogfragment.BadgeDialogFragment;
import com.galtavia.yingpu.adapter.BadgeAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.BadgeBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.JudgeNullUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyScrollview;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BadgeActivity extends BaseActivity {
    private TextView title_tv;
    private RelativeLayout back_rl;

    private String token;
    private RecyclerViewForScrollView level_recyclerView;
    private List<BadgeBean> level_data = new ArrayList<>();
    private BadgeAdapter level_adapter;
    private RecyclerViewForScrollView special_recyclerView;
    private List<BadgeBean> special_data = new ArrayList<>();
    private BadgeAdapter special_adapter;

    private String huizhangName;
    /**
     * Set as soon as a matching badge is handed to showBadge, even when showBadge only shows its
     * error toast. Later replies then skip the lookup.
     */
    private boolean isAlreadyShow=false;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_badge);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);

        huizhangName=getIntent().getStringExtra("huizhangName");
        LogBaseInfo("徽章名称="+huizhangName);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("我的徽章");

        level_recyclerView = (RecyclerViewForScrollView) findViewById(R.id.badge_level_rv);
        special_recyclerView = (RecyclerViewForScrollView) findViewById(R.id.badge_special_rv);

        getBadgeData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_MY_BADGE://徽章数据
                // Only a reply with code 0 is handled. Any other code leaves both grids as they
                // were, and no message is shown.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    JSONArray level_jsonArray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("xingji_list");
                    // The list is cleared before it is refilled, so a repeated reply replaces the
                    // shown badges rather than adding to them. A new adapter and layout manager
                    // are set each time.
                    level_data.clear();
                    level_data.addAll(JsonUtil.getBadgeList(level_jsonArray));
                    level_adapter = new BadgeAdapter(this, level_data);
                    level_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                    level_recyclerView.setAdapter(level_adapter);

                    JSONArray special_jsonArray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("chengjiu_list");
                    special_data.clear();
                    special_data.addAll(JsonUtil.getBadgeList(special_jsonArray));
                    special_adapter = new BadgeAdapter(this, special_data);
                    special_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                    special_recyclerView.setAdapter(special_adapter);

                    if (!JudgeNullUtils.isNullOrEmptyString(huizhangName)) {
                        // The level list is searched first. The achievement list below is searched
                        // only if no level badge matched.
                        if (!isAlreadyShow&&level_data.size()>0){
                            LogBaseInfo("111");
                            // The loop does not stop at a match, so every entry carrying that name
                            // calls showBadge.
                            for (int i=0; i<level_data.size();i++){
                                if (huizhangName.equals(level_data.get(i).getName())){
                                    showBadge(level_data.get(i).getImgurl());
                                    isAlreadyShow=true;
                                }
                            }
                        }
                        if (!isAlreadyShow&&special_data.size()>0){
                            LogBaseInfo("222");
                            for (int i=0; i<special_data.size();i++){
                                if (huizhangName.equals(special_data.get(i).getName())){
                                    // Uses integer half of the list size. With 7 badges, size/2 is
                                    // 3, so a match at index 4, 5 or 6 scrolls to the bottom while
                                    // index 3 does not.
                                    if (i>special_data.size()/2){
                                        final MyScrollview myScrollview = (MyScrollview) findViewById(R.id.badge_myscrollview);
                                        // Posted rather than called directly, so fullScroll runs
                                        // on a later pass of the main thread, after this reply has
                                        // been handled.
                                        myScrollview.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                myScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                            }
                                        });
                                    }
                                    showBadge(special_data.get(i).getImgurl());
                                    isAlreadyShow=true;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    private void showBadge(String imgUrl){
        // A URL must be non-empty and at least five characters long. "a.png", for example, passes
        // at exactly 5, while a shorter or empty value only shows the error toast.
        if (!JudgeNullUtils.isNullOrEmptyString(imgUrl)&&imgUrl.length()>=5){
            BadgeDialogFragment badgeDialogFragment=new BadgeDialogFragment();
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            badgeDialogFragment.setContent(imgUrl);
            // The reply can arrive after the user has left the screen; the popup is then added
            // without a saved-state check and shows when the screen starts again.
            transaction.add(badgeDialogFragment,"").commitAllowingStateLoss();
        }else{
            ToastUtil.showToast(this,"徽章图片链接错误");
        }
    }

    /**
     * 徽章数据
     */
    private void getBadgeData() {
        // The token read in init is the only parameter. dialog is passed to getData along with the
        // POST method.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        getData(TagConfig.TAG_MY_BADGE, "https://app.example/API/User/user_huizhang", params, dialog, HTTP_METHOD.POST);
    }

}
