/*
 * Shows the user's reading history and favourites in one RecyclerView, with two top tabs and,
 * under favourites, a bar of five categories. Each tab or category click sets the page p and the
 * category code type, restyles the tabs and calls one of six request methods. Every request posts
 * token, page and page_size with a tag, and handleMsg switches on those same tags: page 1 replaces
 * the list and builds a fresh adapter, later pages append. onLoadmore steps p forward and repeats
 * the current request, a failed response steps it back, and onItemClick opens a detail screen
 * chosen by type.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.MusicDetailActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.adapter.ModuleTeacherMusicAdapter;
import com.galtavia.yingpu.adapter.CollectionAdapter;
import com.galtavia.yingpu.adapter.MyLookAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CollectListBean;
import com.galtavia.yingpu.bean.MyLookBean;
import com.galtavia.yingpu.bean.teacherMusic.TeacherMusicListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的足迹
 */
public class MyFootLookActivity extends BaseActivity implements OnLoadmoreListener, OnRecyclerViewItemClickListener {
    private static final String TAG = "MyFootLookActivity";
    private RelativeLayout back_rl;
    private TextView title_tv;

    /**
     * Pull-to-refresh is turned off in init, so this layout only reports reaching the bottom,
     * which calls onLoadmore.
     */
    private RefreshLayout my_footlook_refreshLayout;
    private RecyclerView my_footlook_rv;
    /**
     * lookData backs the history adapter and collectionData backs the favourites adapter;
     * switching tabs clears the list of the tab being left.
     */
    private List<MyLookBean> lookData = new ArrayList<>();
    private List<CollectListBean> collectionData = new ArrayList<>();
    private MyLookAdapter lookAdapter;
    private CollectionAdapter collectionAdapter;

    /**
     * Favourites category code: 1 e-book, 2 video, 3 sound, 4 article, 5 PDF. It picks the request
     * in onLoadmore, the parser and layout in handleMsg and the destination in onItemClick; both
     * tab handlers reset it to 1.
     */
    private int type = 1;

    private RelativeLayout my_foot_look_looked_rl;
    private ImageView my_foot_look_looked_iv;
    private TextView my_foot_look_looked_tv;
    private RelativeLayout my_foot_look_shoucang_rl;
    private ImageView my_foot_look_shoucang_iv;
    private TextView my_foot_look_shoucang_tv;
    /**
     * Category bar, hidden while history is shown and made visible when the favourites tab is
     * selected.
     */
    private LinearLayout my_foot_look_shoucang_choose_ll;

    /**
     * Each category has a label and an underline view; the set...Color methods show only the
     * selected category's underline.
     */
    private View collection_book_v;
    private TextView collection_book_tv;
    private View collection_article_v;
    private TextView collection_article_tv;
    private View collection_pdf_v;
    private TextView collection_pdf_tv;
    private View collection_video_v;
    private TextView collection_video_tv;
    private View collection_sound_v;
    private TextView collection_sound_tv;

    /**
     * p is the 1-based page being requested and p_size the fixed page length. Every tab or
     * category click resets p to 1, onLoadmore raises it, and a failed response lowers it again
     * when above 1, so a failed page 3 leaves p at 2 and the next load-more asks for page 3 again.
     */
    private int p = 1, p_size = 10;
    /**
     * Adapter for sound favourites, which use a different bean and adapter from the other
     * categories.
     */
    private ModuleTeacherMusicAdapter mAdapter;
    /**
     * Also decides which request onLoadmore sends: history when true, otherwise the request for
     * the current type.
     */
    private boolean isLeftOrRight = true;//true=已读,false=收藏

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_my_foot_look);
    }

    @Override
    protected void init() {
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("我的足迹");

        my_footlook_refreshLayout = findViewById(R.id.my_footlook_refreshLayout);
        my_footlook_refreshLayout.setEnableRefresh(false);
        my_footlook_refreshLayout.setOnLoadmoreListener(this);
        my_footlook_rv = findViewById(R.id.my_footlook_rv);

        my_foot_look_looked_rl = findViewById(R.id.my_foot_look_looked_rl);
        my_foot_look_looked_rl.setOnClickListener(this);
        my_foot_look_looked_iv = findViewById(R.id.my_foot_look_looked_iv);
        my_foot_look_looked_tv = findViewById(R.id.my_foot_look_looked_tv);
        my_foot_look_shoucang_rl = findViewById(R.id.my_foot_look_shoucang_rl);
        my_foot_look_shoucang_rl.setOnClickListener(this);
        my_foot_look_shoucang_iv = findViewById(R.id.my_foot_look_shoucang_iv);
        my_foot_look_shoucang_tv = findViewById(R.id.my_foot_look_shoucang_tv);
        collection_book_v = findViewById(R.id.collection_book_v);
        collection_book_tv = findViewById(R.id.collection_book_tv);
        collection_book_tv.setOnClickListener(this);
        collection_article_v = findViewById(R.id.collection_article_v);
        collection_article_tv = findViewById(R.id.collection_article_tv);
        collection_article_tv.setOnClickListener(this);
        collection_pdf_v = findViewById(R.id.collection_pdf_v);
        collection_pdf_tv = findViewById(R.id.collection_pdf_tv);
        collection_pdf_tv.setOnClickListener(this);
        collection_video_v = findViewById(R.id.collection_video_v);
        collection_video_tv = findViewById(R.id.collection_video_tv);
        collection_video_tv.setOnClickListener(this);
        collection_sound_v = findViewById(R.id.collection_sound_v);
        collection_sound_tv = findViewById(R.id.collection_sound_tv);
        collection_sound_tv.setOnClickListener(this);

        my_foot_look_shoucang_choose_ll = findViewById(R.id.my_foot_look_shoucang_choose_ll);
        my_foot_look_shoucang_choose_ll.setVisibility(View.GONE);
        getLookedData();
        // Gives mAdapter a value before any sound response arrives; a page-1 sound response
        // replaces it with a new one.
        mAdapter = new ModuleTeacherMusicAdapter(this);
        mAdapter.setListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.my_foot_look_looked_rl://已读
                // Skipping a tap on the already selected tab avoids resetting p and reloading the
                // same list.
                if (!isLeftOrRight) {
                    isLeftOrRight = true;
                    // The selected tab gets the main colour background with light text and icon
                    // variant 0; the other tab gets a #F9F9F9 background, dark text and icon
                    // variant 1.
                    my_foot_look_looked_rl.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    my_foot_look_looked_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_zuji_yan_0));
                    my_foot_look_looked_tv.setTextColor(Color.parseColor("#F9F9F9"));
                    my_foot_look_shoucang_rl.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    my_foot_look_shoucang_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_zuji_xing_1));
                    my_foot_look_shoucang_tv.setTextColor(Color.parseColor("#333333"));

                    // Clearing and notifying the favourites list empties the screen before the
                    // history response attaches its own adapter.
                    p = 1;
                    my_foot_look_shoucang_choose_ll.setVisibility(View.GONE);
                    type = 1;
                    collectionData.clear();
                    if (collectionAdapter != null) {
                        collectionAdapter.notifyDataSetChanged();
                    }
                    getLookedData();
                }
                break;
            case R.id.my_foot_look_shoucang_rl://收藏
                if (isLeftOrRight) {
                    isLeftOrRight = false;
                    my_foot_look_looked_rl.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    my_foot_look_looked_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_zuji_yan_1));
                    my_foot_look_looked_tv.setTextColor(Color.parseColor("#333333"));
                    my_foot_look_shoucang_rl.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    my_foot_look_shoucang_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_zuji_xing_0));
                    my_foot_look_shoucang_tv.setTextColor(Color.parseColor("#F9F9F9"));
                    // Favourites open on the e-book category: type becomes 1, the category bar is
                    // shown and the history list is emptied before the book request goes out.
                    p = 1;
                    my_foot_look_shoucang_choose_ll.setVisibility(View.VISIBLE);
                    type = 1;
                    lookData.clear();
                    if (lookAdapter != null) {
                        lookAdapter.notifyDataSetChanged();
                    }
                    getBookDate();
                }
                break;
            case R.id.collection_book_tv://电子书
                // Each category branch resets the page, sets its type code, highlights its own
                // label and requests page 1 from its endpoint.
                p = 1;
                type = 1;
                setBookColor();
                getBookDate();
                break;
            case R.id.collection_article_tv://文章
                p = 1;
                type = 4;
                setArticleColor();
                getArticleDate();
                break;
            case R.id.collection_pdf_tv://PDF
                p = 1;
                type = 5;
                setPDFColor();
                getPDFDate();
                break;
            case R.id.collection_video_tv://视频
                p = 1;
                type = 2;
                setVideoColor();
                getVideoDate();
                break;
            case R.id.collection_sound_tv://声音
                p = 1;
                type = 3;
                setSoundColor();
                getMusicDate();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        LogBaseInfo(getJsonFromMsg(msg));
        switch (msg.what) {
            case TagConfig.TAG_MY_LOOK_LIST://已读
                // Code 0 is success. A null data array only stops the load-more spinner and leaves
                // the list as it is.
                if (JSONObject.parseObject(getJsonFromMsg(msg)).getInteger("code") == 0) {
                    if (JSONObject.parseObject(getJsonFromMsg(msg)).getJSONArray("data") != null) {
                        // Page 1 replaces the list and attaches a new single-column adapter whose
                        // item click opens DetailsActivity with that entry's url.
                        if (p == 1) {
                            lookData.clear();
                            lookData.addAll(JsonUtil.getMyLookList(getJsonFromMsg(msg)));
                            //设置适配器
                            lookAdapter = new MyLookAdapter(MyFootLookActivity.this, lookData);
                            my_footlook_rv.setLayoutManager(new LinearLayoutManager(MyFootLookActivity.this));
                            my_footlook_rv.setAdapter(lookAdapter);
                            lookAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(MyFootLookActivity.this, DetailsActivity.class);
                                    intent.putExtra("url", lookData.get(position).getUrl());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // On later pages an empty result leaves the list unchanged; either way
                            // the spinner is stopped so more loads can be started.
                            if (JsonUtil.getMyLookList(getJsonFromMsg(msg)).size() > 0) {
                                lookData.addAll(JsonUtil.getMyLookList(getJsonFromMsg(msg)));
                                lookAdapter.notifyDataSetChanged();
                            }
                            my_footlook_refreshLayout.finishLoadmore();
                        }
                    } else {
                        my_footlook_refreshLayout.finishLoadmore();
                    }
                } else {
                    // Any non-zero code ends the spinner, steps a load-more page back and shows the
                    // server message.
                    my_footlook_refreshLayout.finishLoadmore();
                    if (p > 1) {
                        p--;
                    }
                    ToastUtil.showToast(MyFootLookActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_BOOK://收藏
                // Shared by the e-book, article, PDF and video requests; type, still set from the
                // click, tells getCollectList how to parse and the adapter how to draw.
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    if (p == 1) {
                        collectionData.clear();
                        collectionData.addAll(JsonUtil.getCollectList(getJsonFromMsg(msg), type));
                        collectionAdapter = new CollectionAdapter(this, collectionData, type);
                        // E-books show in a three-column grid; the other categories use a single
                        // column.
                        if (type == 1) {//电子书
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                            my_footlook_rv.setLayoutManager(gridLayoutManager);
                        } else {//文章 视频 PDF
                            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
                            my_footlook_rv.setLayoutManager(gridLayoutManager);
                        }
                        my_footlook_rv.setAdapter(collectionAdapter);
                    } else {
                        // A later page appends only when it has entries, then stops the spinner.
                        if (JsonUtil.getCollectList(getJsonFromMsg(msg), type).size() > 0) {
                            collectionData.addAll(JsonUtil.getCollectList(getJsonFromMsg(msg), type));
                            collectionAdapter.notifyDataSetChanged();
                        }
                        my_footlook_refreshLayout.finishLoadmore();
                    }
                    // Set after every successful response so that a page-1 adapter built just
                    // above also routes its taps to this activity's onItemClick.
                    collectionAdapter.setOnItemClickListener(this);
                } else {
                    // Same failure handling as history: stop the spinner, step a load-more page
                    // back and show the server message.
                    my_footlook_refreshLayout.finishLoadmore();
                    if (p > 1) {
                        p--;
                    }
                    ToastUtil.showToast(MyFootLookActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_BOOK_MUSIC://收藏 - 听课
                Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
                // Sound favourites parse into TeacherMusicListBean, not CollectListBean. Page 1
                // starts a fresh mAdapter in a single column and attaches it; every response then
                // appends to mAdapter. No code check is done here.
                TeacherMusicListBean data = new Gson().fromJson(getJsonFromMsg(msg), TeacherMusicListBean.class);
                if (p == 1) {
                    mAdapter = new ModuleTeacherMusicAdapter(this);
                    mAdapter.setListener(null);
                    my_footlook_rv.setLayoutManager(new LinearLayoutManager(this));
                    my_footlook_rv.setAdapter(mAdapter);
                }
                // Both page 1 and later pages arrive here and are appended to the current
                // mAdapter.
                mAdapter.addData(data.getData());
                my_footlook_refreshLayout.finishLoadmore();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // E-books open their web url with the stored token and fhtype=0 appended, so a web_url "X"
        // and token "t" give "X?token=t&fhtype=0".
        if (type == 1) {//电子书
            intent.setClass(this, DetailsActivity.class);
            String token = SharedPreferencesUtil.getToken(this);
            intent.putExtra("url", collectionData.get(position).getWeb_url() + "?token=" + token + "&fhtype=0");
        } else if (type == 2) {//视频
            // Videos branch on the item's leixing: "6" opens the teacher page, "3" the live player
            // with an empty url plus the purchase and share flags, and any other value the home
            // video screen.
            String leixing = collectionData.get(position).getLeixing();
            if (leixing.equals("6")) {
                intent.setClass(this, TeacherDetailActivity.class);
                intent.putExtra("a_id", collectionData.get(position).getA_id());
            } else if (leixing.equals("3")) {
                intent.setClass(this, LiveVideoActivity.class);
                intent.putExtra("url", "");
                intent.putExtra("is_shareweixin", collectionData.get(position).getIs_shareweixin());
                intent.putExtra("only_buy", collectionData.get(position).getOnly_buy());
                intent.putExtra("unlock", collectionData.get(position).getUnlock());
                intent.putExtra("buy_price", collectionData.get(position).getBuy_price());
                intent.putExtra("if_buy", collectionData.get(position).getIf_buy());
                intent.putExtra("a_id", collectionData.get(position).getA_id());
            } else {
                intent.setClass(this, HomeVideoActivity.class);
                intent.putExtra("a_id", collectionData.get(position).getA_id());
                // leixing is passed as an int here, so it must be a numeric string or
                // Integer.valueOf throws; values "1", "7" and "8" also add isBuy=1.
                intent.putExtra("type", Integer.valueOf(leixing));
                if (leixing.equals("1") || leixing.equals("7") || leixing.equals("8")) {
                    intent.putExtra("isBuy", 1);
                }
            }
        } else if (type == 3) {//声音
            intent.setClass(this, MusicDetailActivity.class);
            intent.putExtra("a_id", collectionData.get(position).getA_id());
        } else if (type == 4) {//文章
            // Articles open their web url as given, with no token added.
            intent.setClass(this, DetailsActivity.class);
            intent.putExtra("url", collectionData.get(position).getWeb_url());
        } else if (type == 5) {//PDF
            // PDFs pass the attachment address as url and leixing, again parsed as an int, as
            // type.
            intent.setClass(this, SeePDFDetailActivity.class);
            intent.putExtra("a_id", collectionData.get(position).getA_id());
            intent.putExtra("url", collectionData.get(position).getFj_drss());
            intent.putExtra("type", Integer.valueOf(collectionData.get(position).getLeixing()));
        }
        startActivity(intent);
    }

    /**
     * 已读
     */
    private void getLookedData() {
        // Every request sends the same three string fields: the stored token, the current p and
        // the page size. The tag chosen here decides which handleMsg branch parses the reply.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(MyFootLookActivity.this));
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_MY_LOOK_LIST, "https://app.example/API/User/readlist", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 收藏(文章)
     */
    private void getArticleDate() {
        // Article favourites share TAG_COLLECT_BOOK with e-books, PDFs and videos; only the
        // endpoint differs, and type set by the caller lets handleMsg parse the reply.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(MyFootLookActivity.this));
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_COLLECT_BOOK, "https://app.example/API/User/user_scarticle", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 收藏(PDF)
     */
    private void getPDFDate() {
        // Called with type already set to 5, so the shared handler parses PDF entries.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(MyFootLookActivity.this));
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_COLLECT_BOOK, "https://app.example/API/User/user_scfujian", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 收藏(电子书)
     */
    private void getBookDate() {
        // Used both when the favourites tab opens and for the e-book category; p must already be
        // set by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(MyFootLookActivity.this));
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_COLLECT_BOOK, "https://app.example/API/User/user_scbook", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 收藏(视频)
     */
    private void getVideoDate() {
        // Called with type 2; the replies feed the leixing branches in onItemClick.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(MyFootLookActivity.this));
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_COLLECT_BOOK, "https://app.example/API/User/user_scshipin", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * 收藏(音频)
     */
    private void getMusicDate() {
        // The only request with its own tag, so its reply is parsed as TeacherMusicListBean into
        // mAdapter rather than collectionData.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getToken(MyFootLookActivity.this));
        map.put("page", "" + p);
        map.put("page_size", "" + p_size);
        getData(TagConfig.TAG_COLLECT_BOOK_MUSIC, "https://app.example/API/User/user_scteachday", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        p++;
        if (isLeftOrRight) {
            getLookedData();
        }
        if (!isLeftOrRight) {
            // The current favourites category selects the endpoint; a type outside 1 to 5 sends
            // nothing.
            if (type == 1) {
                getBookDate();
            } else if (type == 2) {
                getVideoDate();
            } else if (type == 3) {
                getMusicDate();
            } else if (type == 4) {
                getArticleDate();
            } else if (type == 5) {
                getPDFDate();
            }
        }
    }

    /**
     * Highlights only the article label in light blue and shows only its underline; the other four
     * labels go dark and their underlines are hidden.
     */
    private void setArticleColor() {
        collection_book_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_video_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_sound_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_pdf_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_article_tv.setTextColor(getResources().getColor(R.color.text_light_blue));

        collection_book_v.setVisibility(View.GONE);
        collection_video_v.setVisibility(View.GONE);
        collection_sound_v.setVisibility(View.GONE);
        collection_pdf_v.setVisibility(View.GONE);
        collection_article_v.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as setArticleColor, with the PDF label and underline selected.
     */
    private void setPDFColor() {
        collection_book_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_video_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_sound_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_pdf_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        collection_article_tv.setTextColor(getResources().getColor(R.color.text_dark_1));

        collection_book_v.setVisibility(View.GONE);
        collection_video_v.setVisibility(View.GONE);
        collection_sound_v.setVisibility(View.GONE);
        collection_pdf_v.setVisibility(View.VISIBLE);
        collection_article_v.setVisibility(View.GONE);
    }

    /**
     * Same pattern, with the e-book label and underline selected; the favourites tab does not call
     * it when it opens.
     */
    private void setBookColor() {
        collection_book_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        collection_video_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_sound_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_pdf_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_article_tv.setTextColor(getResources().getColor(R.color.text_dark_1));

        collection_book_v.setVisibility(View.VISIBLE);
        collection_video_v.setVisibility(View.GONE);
        collection_sound_v.setVisibility(View.GONE);
        collection_pdf_v.setVisibility(View.GONE);
        collection_article_v.setVisibility(View.GONE);
    }

    /**
     * Same pattern, with the video label and underline selected.
     */
    private void setVideoColor() {
        collection_book_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_video_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        collection_sound_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_pdf_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_article_tv.setTextColor(getResources().getColor(R.color.text_dark_1));

        collection_book_v.setVisibility(View.GONE);
        collection_video_v.setVisibility(View.VISIBLE);
        collection_sound_v.setVisibility(View.GONE);
        collection_pdf_v.setVisibility(View.GONE);
        collection_article_v.setVisibility(View.GONE);
    }

    /**
     * Same pattern, with the sound label and underline selected; all five methods set every label
     * and underline, so the order of clicks does not matter.
     */
    private void setSoundColor() {
        collection_book_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_video_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_sound_tv.setTextColor(getResources().getColor(R.color.text_light_blue));
        collection_pdf_tv.setTextColor(getResources().getColor(R.color.text_dark_1));
        collection_article_tv.setTextColor(getResources().getColor(R.color.text_dark_1));

        collection_book_v.setVisibility(View.GONE);
        collection_video_v.setVisibility(View.GONE);
        collection_sound_v.setVisibility(View.VISIBLE);
        collection_pdf_v.setVisibility(View.GONE);
        collection_article_v.setVisibility(View.GONE);
    }

}
