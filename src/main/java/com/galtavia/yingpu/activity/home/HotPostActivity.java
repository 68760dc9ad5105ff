/*
 * Shows a paged list of hot posts. init wires the title bar and send button, then setUpData posts
 * the token, page number p and page size under TAG_HOT_POST_LIST. handleMsg takes the reply for
 * that tag and appends the parsed posts to the shared data list. It then either builds the
 * CommunityAdapter or tells the existing one to redraw. Pull-to-refresh resets p to 1 and
 * load-more raises it before asking again, while a failed or empty page after the first rolls p
 * back. Tapping a row or header item opens PostDetailActivity with that post's forum id.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.post.PostDetailActivity;
import com.galtavia.yingpu.activity.home.post.SendPostActivity;
import com.galtavia.yingpu.adapter.CommunityAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.PostListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotPostActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener  {

    private List<PostListBean> data = new ArrayList<>();
    private MyRecyclerView myRecyclerView;
    private RelativeLayout back_rl;
    private TextView title_tv;
    private CommunityAdapter adapter;
    /**
     * Current 1-based page sent as "page"; onRefresh sets it to 1 and onLoadMore adds one before
     * each request.
     */
    private int p=1;
    private int pSize =10;
    private String token;
    private ImageView community_send;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.fragment_communty);
    }

    @Override
    protected void init() {
        // Read once here and reused by every later page request, including refreshes.
        token= SharedPreferencesUtil.getToken(this);
        back_rl =findViewById(R.id.title_back);
        title_tv = findViewById(R.id.title_tv);
        back_rl.setOnClickListener(this);
        title_tv.setText(getResources().getString(R.string.home_title_7));
        myRecyclerView = findViewById(R.id.community_recyclerView);
        community_send = findViewById(R.id.community_send);
        community_send.setOnClickListener(this);
        // The first page loads as soon as the views are bound, so myRecyclerView must be found
        // before this call.
        setUpData();
    }

    protected void setUpData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token",token);
        params.put("page",p+"");
        params.put("page_size",pSize+"");
        getData(TagConfig.TAG_HOT_POST_LIST, "https://forum.example/API/Forum/hotlist",params,dialog,HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        }else if(id==R.id.community_send){
            startActivity(new Intent(HotPostActivity.this,SendPostActivity.class));
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if(msg.what == TagConfig.TAG_HOT_POST_LIST){
            // The whole message is parsed again for each field read below; code 0 means success.
            int code = JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code");
            if(code==0){
                // A successful first page replaces the list, so a refresh never keeps stale posts;
                // later pages only append.
                if(p==1){
                    data.clear();
                }
                // number of pinned posts, handed to the adapter
                int top = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("zhiding_list")==null?0:JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("zhiding_list").size();
                // Only a non-empty forum_list lets the response reach JsonUtil.getPostList, so an
                // empty page adds nothing.
                int list = JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("forum_list")==null?0:JSONObject.parseObject(getJsonFromMsg(msg)).getJSONObject("data").getJSONArray("forum_list").size();
                if(list!=0){
                    data.addAll(JsonUtil.getPostList(getJsonFromMsg(msg)));
                    // The adapter and listeners are rebuilt for the first page, using the
                    // pinned count from that response; later pages only refresh the adapter.
                    if(p==1||adapter==null){
                    adapter = new CommunityAdapter(this,data,top);
                    myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    myRecyclerView.setAdapter(adapter);
                    myRecyclerView.setOnRefreshListener(this);
                    adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(HotPostActivity.this,PostDetailActivity.class);
                            // The clicked position is one ahead of the data index, so position 1
                            // opens data.get(0).
                            intent.putExtra("id",data.get(position-1).getForum_id());
                            startActivity(intent);
                        }
                    });
                    adapter.setOnHeardItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(HotPostActivity.this,PostDetailActivity.class);
                            intent.putExtra("id",data.get(position-1).getForum_id());
                            startActivity(intent);
                        }
                    });
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                    // Which spinner to stop follows the page number: page 1 came from a refresh,
                    // higher pages from load-more.
                    if(p==1){
                        myRecyclerView.stopRefresh();
                    }else{
                        myRecyclerView.stopLoadMore();
                    }
                }else{
                    // An empty first page still redraws any existing adapter, because data was
                    // cleared above.
                    if(p==1){
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                        myRecyclerView.stopRefresh();
                    }else{
                        // Undo the increment from onLoadMore so the next load-more asks for the
                        // same page again, e.g. an empty page 3 leaves p at 2.
                        p--;
                    }
                    myRecyclerView.stopLoadMore();
                }
            }else{
                // Only code 1 shows the server's msg text; other non-zero codes fail silently.
                if(code==1){
                    ToastUtil.showToast(HotPostActivity.this,JSONObject.parseObject(getJsonFromMsg(msg)).getString("msg"));
                }
                // Roll back a failed load-more the same way as an empty one, so p again names the
                // last page that loaded.
                if(p>1){
                    p--;
                    myRecyclerView.stopLoadMore();
                }else{
                    myRecyclerView.stopRefresh();
                }
            }
        }

    }


    @Override
    public void onRefresh() {
        // Restart from page 1; handleMsg clears data only once this reply succeeds, so a failed
        // refresh keeps the current list.
        p=1;
        setUpData();
    }

    @Override
    public void onLoadMore() {
        // p is raised before the request and lowered again in handleMsg if the page comes back
        // empty or fails.
        p++;
        setUpData();
    }
}
