/*
 * Builds a two-level category menu from a single cate_list response. The right-hand list holds the
 * top-level categories and the left-hand list holds the sub-items of the selected one. init
 * requests the data, and handleMsg fills both lists from the same JSON array, starting with
 * category "1". Tapping a category reloads the sub-item list from that array without a new
 * request, and tapping a sub-item opens a screen chosen by the selected category's cid. The cid
 * field is the state the two click listeners share.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.AddressRightAdapter;
import com.galtavia.yingpu.adapter.MenuRightAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CityBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.RecyclerViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuActivity extends BaseActivity{

    private RelativeLayout back_rl;
    private TextView title_tv;

    private RecyclerViewForScrollView menu_right_rv;
    private RecyclerViewForScrollView menu_lift_rv;

    private MenuRightAdapter rightAdapter;
    private AddressRightAdapter liftAdapter;

    private List<CityBean> right_list = new ArrayList<>();
    private List<CityBean> lift_list = new ArrayList<>();

    /**
     * cid holds the id of the category currently selected on the right. The default setup and the
     * right-hand click listener write it, and the left-hand listener reads it to pick the target
     * screen.
     */
    private String token,cid;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_menu);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);

        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("菜单分类");

        menu_right_rv = (RecyclerViewForScrollView) findViewById(R.id.menu_right_rv);
        menu_lift_rv = (RecyclerViewForScrollView) findViewById(R.id.menu_lift_rv);

        getPostData();
    }

    /**
     * Only the token is sent; the response arrives in handleMsg under TAG_HOME_CLASS.
     */
    private void getPostData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        getData(TagConfig.TAG_HOME_CLASS, "https://api.example/API/Index/cate_list" , params, dialog , HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_HOME_CLASS:// 菜单分类
                // Any non-zero code leaves both lists and both adapters as they are.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // The array is final so that both click listeners can reuse it after this
                    // method returns. Switching categories filters this array again rather than
                    // issuing another request.
                    final JSONArray jsonArray = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data");
                    right_list.clear();
                    right_list.addAll(JsonUtil.getMenuRightList(jsonArray));
                    rightAdapter = new MenuRightAdapter(this, right_list);
                    menu_right_rv.setLayoutManager(new LinearLayoutManager(this));
                    menu_right_rv.setAdapter(rightAdapter);
                    rightAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // For example, tapping a category with id "3" first opens
                            // LiveListActivity and then still reloads the sub-item list for "3",
                            // so the menu behind it already lists those items.
                            rightAdapter.setDefSelect(position);
                            lift_list.clear();
                            cid = right_list.get(position).getId();
                            Intent intent = new Intent();
                            if("3".equals(cid)){
                                intent.setClass(MenuActivity.this, LiveListActivity.class);
                                startActivity(intent);
                            }else if("6".equals(cid)){
                                intent.setClass(MenuActivity.this, TeacherActivity.class);
                                startActivity(intent);
                            }
                            lift_list.addAll(JsonUtil.getMenuLiftList(jsonArray, cid));
                            // liftAdapter is assigned further down in this same handler, before
                            // any tap can trigger this listener, so it is set by the time it is
                            // used here.
                            liftAdapter.notifyDataSetChanged();
                        }
                    });
                    lift_list.clear();
                    // The left list starts with the sub-items of category "1", which matches the
                    // cid the left-hand listener sees until another category is tapped.
                    cid = "1";
                    lift_list.addAll(JsonUtil.getMenuLiftList(jsonArray, cid));
                    liftAdapter = new AddressRightAdapter(this, lift_list);
                    menu_lift_rv.setLayoutManager(new LinearLayoutManager(this));
                    menu_lift_rv.setAdapter(liftAdapter);
                    liftAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent();
                            // The screen is chosen by the selected category's cid, not by the
                            // tapped sub-item. The sub-item's own id travels as the "cid" extra,
                            // together with type 1.
                            if (cid.equals("1")) {//国际学校
                                intent.setClass(MenuActivity.this, InternationalActivity.class);
                            } else if (cid.equals("2")) {//欧美课堂
                                intent.setClass(MenuActivity.this, EuropeCourseActivity.class);
                            } else if (cid.equals("3")) {//在线直播
                                intent.setClass(MenuActivity.this, LiveListActivity.class);
                            } else if (cid.equals("4")) {
                                intent.setClass(MenuActivity.this, LineTrainActivity.class);
                            } else if (cid.equals("5")) {
                                intent.setClass(MenuActivity.this, FJReadActivity.class);
                            } else if (cid.equals("6")) {
                                intent.setClass(MenuActivity.this, TeacherActivity.class);
                            } else if (cid.equals("7")) {//节日活动
                                intent.setClass(MenuActivity.this, FestivalActivity.class);
                            } else if (cid.equals("8")) {//精选项目
                                intent.setClass(MenuActivity.this, SelectedProjectActivity.class);
                            }
                            intent.putExtra("cid", lift_list.get(position).getId());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                }
                break;

            default:
                break;
        }
    }



}
