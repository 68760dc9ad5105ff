/*
 * Lists the signed-in user's posts page by page, with a date filter chosen in a drop-down popup.
 * getListData posts the token, date, page and page_size to the my_forum endpoint, and handleMsg
 * matches the reply by TAG_MY_POST, then replaces or extends data and updates the list. The page
 * field is shared between requests and replies: onRefresh and the popup's sure button reset it to
 * 1, onLoadMore increments it, and handleMsg steps it back when a later page comes back empty or
 * fails. The inner PostPopWindow writes the chosen date into the activity and routes its buttons
 * to the activity's onClick.
 */
package com.galtavia.yingpu.activity.myself;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.post.PostDetailActivity;
import com.galtavia.yingpu.adapter.MyPostAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.MyPostBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyItemDecoration;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *模块名称：我的帖子
 */

public class MyPostActivity extends BaseActivity implements OnRecyclerViewItemClickListener, MyRecyclerView.OnRefreshListener{
    private RelativeLayout back_rl,my_post_select;
    private TextView title_tv;
    private MyRecyclerView myRecyclerView;
    private MyPostAdapter adapter;
    /**
     * Backs the adapter directly; handleMsg clears and appends into this same list rather than
     * replacing it, so the adapter always sees the current items.
     */
    private List<MyPostBean> data = new ArrayList<>();
    /**
     * Built once in init and reused for every drop-down.
     */
    private PostPopWindow popupWindow;
    private Button cancel,sure;
    private String token;
    /**
     * Filter sent with each request; it starts empty and, once a radio button in the popup is
     * checked, holds that button's trimmed text.
     */
    private String date = "";
    /**
     * page is 1-based; pageSize stays 10 for every request.
     */
    private int page = 1,pageSize=10;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_my_post);
    }

    @Override
    protected void init() {
        // Read once; every later request reuses this value.
        token = SharedPreferencesUtil.getToken(MyPostActivity.this);
        back_rl = (RelativeLayout)findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText("我的帖子");
        my_post_select = (RelativeLayout)findViewById(R.id.my_post_select);
        my_post_select.setOnClickListener(this);
        myRecyclerView = (MyRecyclerView) findViewById(R.id.my_post_recyclerView);
        // Constructing the popup also finds its cancel and sure buttons and hooks up the radio
        // group, so those listeners exist before the first drop-down.
        popupWindow = new PostPopWindow(MyPostActivity.this);
        //网络请求获取数据
        getListData();
    }
    //网络请求获取数据
    private void getListData(){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("date",date);
        // Numbers are sent as strings because the request map is Map<String,String>.
        map.put("page",""+page);
        map.put("page_size",""+pageSize);
        // handleMsg picks out the reply by TAG_MY_POST.
        getData(TagConfig.TAG_MY_POST, "https://api.example/API/User/my_forum",map,dialog,HTTP_METHOD.POST);
        Log.i("kobe", "https://api.example/API/User/my_forum"+
                map.get("date")+map.get("page")+map.get("page_size"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back://返回
                finish();
                break;
            case R.id.my_post_select://下拉筛选
                popupWindow.showAsDropDown(my_post_select);
                break;
            case R.id.pop_post_cancel:
                popupWindow.dismiss();
                break;
            case R.id.pop_post_sure:
                popupWindow.dismiss();
                // Reloads from the first page with the chosen date.
                page = 1;
                getListData();
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {
        if (message.what == TagConfig.TAG_MY_POST){//我的帖子
            Log.i("kobe",getJsonFromMsg(message));
            // Code 0 means items came back: page 1 replaces the list, and later pages append to
            // it.
            if (JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code")==0){
                if (page==1){
                    data.clear();
                }
                data.addAll(JsonUtil.getMyPostList(getJsonFromMsg(message)));
                // The adapter, layout manager and listeners are set on the first successful
                // response, over the whole data list. Later responses refresh the adapter.
                if (adapter == null){
                    adapter = new MyPostAdapter(MyPostActivity.this,data);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(MyPostActivity.this));
                    myRecyclerView.addItemDecoration(new MyItemDecoration());
                    myRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(MyPostActivity.this);
                    // The refresh and load-more listener is only attached here, so pull-to-refresh
                    // and load-more are not wired until a request has succeeded once.
                    myRecyclerView.setOnRefreshListener(MyPostActivity.this);
                }else {
                    adapter.notifyDataSetChanged();
                }
                // stopLoadMore is only needed when this reply answered a load-more; stopRefresh is
                // called either way.
                if (page>1){
                    myRecyclerView.stopLoadMore();
                }
                myRecyclerView.stopRefresh();
            }else if (JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code")==1){
                if (page ==1){
                    data.clear();
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    myRecyclerView.stopRefresh();
                    ToastUtil.showToast(MyPostActivity.this,"暂无数据");
                }else {
                    page--;
                    myRecyclerView.stopLoadMore();
                    ToastUtil.showToast(MyPostActivity.this,"没有更多了");
                }
            }else {
                // Any other code also undoes a load-more increment, stops both indicators and
                // shows the server's msg text.
                if (page>1){
                    page--;
                }
                myRecyclerView.stopRefresh();
                myRecyclerView.stopLoadMore();
                ToastUtil.showToast(MyPostActivity.this, JSONObject.parseObject(getJsonFromMsg(message)).getString("msg"));
            }
        }
    }

    @Override
    public void onItemClick(View view, int postion) {//帖子详情
        Intent intent = new Intent(MyPostActivity.this, PostDetailActivity.class);
        // The position is shifted down by one before indexing data, so position 1 opens
        // data.get(0).
        intent.putExtra("id",data.get(postion-1).getForum_id());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {//刷新
        page = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {//加载
        // Raised before the request; handleMsg lowers it again if that page returns nothing or
        // fails.
        page++;
        getListData();
    }

    /**
     * popupwindow类
     */
     class PostPopWindow extends PopupWindow {
        private View contentView;
        public PostPopWindow(Activity activity){
            LayoutInflater inflater = (LayoutInflater) activity .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            contentView = inflater.inflate(R.layout.pop_post_select, null);

            setContentView(contentView);
            setBackgroundDrawable(new BitmapDrawable());
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            init();
        }
        private void init(){
            cancel = (Button) contentView.findViewById(R.id.pop_post_cancel);
            cancel.setOnClickListener(MyPostActivity.this);
            sure = (Button) contentView.findViewById(R.id.pop_post_sure);
            sure.setOnClickListener(MyPostActivity.this);
            RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.pop_post_radioGroup);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Copies the checked button's label into the activity's date; nothing is
                    // requested until the sure button is tapped.
                    RadioButton rb = (RadioButton)contentView.findViewById(checkedId);
                    date = rb.getText().toString().trim();
                }
            });
        }
        @Override
        public void showAsDropDown(View anchor) {
            //android 7.0 系统解决PopupWindow显示位置问题
            if (Build.VERSION.SDK_INT==24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                // The height set here stays on the popup for later shows as well.
                setHeight(h);
            }
            super.showAsDropDown(anchor);

        }
        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            //android 7.0 系统解决PopupWindow显示位置问题
            if (Build.VERSION.SDK_INT==24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            // Always passes 0, 0, so the xoff and yoff given by the caller are not used.
            super.showAsDropDown(anchor, 0, 0);
        }
    }
}
