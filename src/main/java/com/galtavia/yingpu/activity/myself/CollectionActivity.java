/*
 * Shows the user's saved items in five tabs, one per kind of content, with paged pull-to-refresh
 * and load-more. Tapping a tab resets the page to 1, records the kind in type, highlights the tab
 * and posts to that kind's endpoint. All five requests share TAG_COLLECT_BOOK, so handleMsg
 * handles every reply and uses type to choose the parser and layout. onLoadMore raises the page
 * number p before it sends a request, and handleMsg lowers it again when a later page fails or
 * comes back empty. Tapping an item opens a detail screen chosen by type.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.MusicDetailActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.adapter.CollectionAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CollectListBean;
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

public class CollectionActivity extends BaseActivity implements MyRecyclerView.OnRefreshListener, OnRecyclerViewItemClickListener {

	private RelativeLayout back_rl;
	private TextView title_tv;
	/**
	 * Holds the current tab kind, 1 to 5 as listed in init. It decides which endpoint onRefresh
	 * and onLoadMore call, how replies are parsed and which screen onItemClick opens.
	 */
	private int type;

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
	private MyRecyclerView recyclerView;

	private CollectionAdapter adapter;
	private String token;

	/**
	 * Shared across pages: a page 1 reply clears it and later pages append to it. The adapter is
	 * built on this same list, so notifyDataSetChanged shows the appended items.
	 */
	private List<CollectListBean> data = new ArrayList<>();
	/**
	 * A 1-based page number sent as "page". pSize is sent as page_size with every request.
	 */
	private int p = 1;
	private int pSize = 10;
	private static final String TAG = "CollectionActivity";


	@Override
	protected void setOnCreate() {
		setContentView(R.layout.activity_collecton);
	}

	@Override
	protected void init() {
		token = SharedPreferencesUtil.getToken(this);
		back_rl = (RelativeLayout) findViewById(R.id.title_back);
		back_rl.setOnClickListener(this);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(getResources().getString(R.string.my_collection));

		collection_book_v = findViewById(R.id.collection_book_v);
		collection_book_tv = (TextView) findViewById(R.id.collection_book_tv);
		collection_book_tv.setOnClickListener(this);
		collection_article_v = findViewById(R.id.collection_article_v);
		collection_article_tv = (TextView) findViewById(R.id.collection_article_tv);
		collection_article_tv.setOnClickListener(this);
		collection_pdf_v = findViewById(R.id.collection_pdf_v);
		collection_pdf_tv = (TextView) findViewById(R.id.collection_pdf_tv);
		collection_pdf_tv.setOnClickListener(this);
		collection_video_v = findViewById(R.id.collection_video_v);
		collection_video_tv = (TextView) findViewById(R.id.collection_video_tv);
		collection_video_tv.setOnClickListener(this);
		collection_sound_v = findViewById(R.id.collection_sound_v);
		collection_sound_tv = (TextView) findViewById(R.id.collection_sound_tv);
		collection_sound_tv.setOnClickListener(this);
		recyclerView = (MyRecyclerView) findViewById(R.id.collection_recycler);
		/**
		 * 1 : 书籍
		 * 2 : 视频
		 * 3 : 音频
		 * 4 : 文章
		 * 5 : 文档
		 */
		type = 1;
		p = 1;
		setBookDate();
		// Set after the first request has been sent. The empty-first-page branch of handleMsg
		// reads it to decide whether to rebuild the adapter.
		isFrist = true;
	}

	@Override
	public void onClick(View v) {
		// Each tab case resets p to 1 before its request, so the reply takes the first-page path.
		// That path clears data and rebuilds the adapter and layout manager for the new type:
		// books get a 3-column grid and videos get a vertical list.
		switch (v.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.collection_book_tv:
				p = 1;
				type = 1;
				setBookColor();
				setBookDate();
				break;
			case R.id.collection_video_tv:
				p = 1;
				type = 2;
				setVideoColor();
				setVideoDate();
				break;
			case R.id.collection_sound_tv:
				p = 1;
				type = 3;
				setSoundColor();
				setMusicDate();
				break;
			case R.id.collection_article_tv:
				p = 1;
				type = 4;
				setArticleColor();
				setArticleDate();
				break;
			case R.id.collection_pdf_tv:
				p = 1;
				type = 5;
				setPDFColor();
				setPDFDate();
				break;
		}

	}

	/**
	 * The five request builders differ only in their endpoint. Each sends token, page and
	 * page_size under TAG_COLLECT_BOOK, so the reply handling does not depend on which tab sent
	 * the request.
	 */
	private void setArticleDate() {
		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("page", "" + p);
		map.put("page_size", "" + pSize);
		getData(TagConfig.TAG_COLLECT_BOOK, "https://api.example/API/User/user_scarticle", map, dialog, HTTP_METHOD.POST);
	}

	private void setPDFDate() {
		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("page", "" + p);
		map.put("page_size", "" + pSize);
		getData(TagConfig.TAG_COLLECT_BOOK, "https://api.example/API/User/user_scfujian", map, dialog, HTTP_METHOD.POST);
	}

	/**
	 * Each of the five color methods gives one tab light blue text and a visible indicator. It
	 * sets the other four tabs to dark text and hides their indicators, so adding a tab means
	 * adding lines to all five methods.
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

	/**
	 * A boxed Boolean. init sets it to true, and the empty-first-page branch of handleMsg reads
	 * it.
	 */
	private Boolean isFrist;

	@Override
	public void handleMsg(Message msg) {
		Log.i(TAG, getJsonFromMsg(msg));
		// Code 0 means items came back and code 1 means none came back. Any other code leaves the
		// list unchanged, stops the indicators and steps a later page back.
		if (msg.what == TagConfig.TAG_COLLECT_BOOK) {
			if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
				if (p == 1) {
					data.clear();
				}
				// Pages are appended to data. The adapter and layout manager are rebuilt for the
				// first page: books use a 3-column grid, and every other tab uses a vertical list.
				data.addAll(JsonUtil.getCollectList(getJsonFromMsg(msg), type));
				if (p == 1 || adapter == null) {
					adapter = new CollectionAdapter(CollectionActivity.this, data, type);
					if (type == 1) {
						GridLayoutManager gridLayoutManager = new GridLayoutManager(CollectionActivity.this, 3);
						recyclerView.setLayoutManager(gridLayoutManager);
					} else {
						LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CollectionActivity.this);
						recyclerView.setLayoutManager(linearLayoutManager);
					}
					recyclerView.setAdapter(adapter);
					recyclerView.setOnRefreshListener(this);
					adapter.setOnItemClickListener(this);
				} else {
					adapter.notifyDataSetChanged();
				}
				recyclerView.stopRefresh();
				recyclerView.stopLoadMore();
			} else if (JsonUtil.getCode(getJsonFromMsg(msg)) == 1) {
				// An empty first page still clears data. While isFrist holds, the adapter and
				// layout manager are rebuilt, so a tab with no items drops the old tab's rows and
				// switches to its own layout.
				if (p == 1) {
					data.clear();
					if (isFrist) {
						adapter = new CollectionAdapter(CollectionActivity.this, data, type);
						if (type == 1) {
							GridLayoutManager gridLayoutManager = new GridLayoutManager(CollectionActivity.this, 3);
							recyclerView.setLayoutManager(gridLayoutManager);
						} else {
							LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CollectionActivity.this);
							recyclerView.setLayoutManager(linearLayoutManager);
						}
						recyclerView.setAdapter(adapter);
						recyclerView.setOnRefreshListener(this);
						adapter.setOnItemClickListener(this);
					} else {
						adapter.notifyDataSetChanged();
					}
					recyclerView.stopRefresh();
					ToastUtil.showToast(CollectionActivity.this, "暂无数据");
				} else {
					// An empty later page undoes the increment from onLoadMore. For example, p
					// goes from 3 back to 2, so the next load-more asks for page 3 again.
					p--;
					recyclerView.stopRefresh();
					recyclerView.stopLoadMore();
					ToastUtil.showToast(CollectionActivity.this, "没有更多了");
				}
			} else {
				// p is stepped back only when it is above 1, so a failed first page leaves p at 1.
				if (p > 1) {
					p--;
				}
				recyclerView.stopRefresh();
				recyclerView.stopLoadMore();
			}
		}
	}

	private void setBookDate() {
		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("page", "" + p);
		map.put("page_size", "" + pSize);
		getData(TagConfig.TAG_COLLECT_BOOK, "https://api.example/API/User/user_scbook", map, dialog, HTTP_METHOD.POST);
	}

	private void setVideoDate() {
		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("page", "" + p);
		map.put("page_size", "" + pSize);
		getData(TagConfig.TAG_COLLECT_BOOK, "https://api.example/API/User/user_scshipin", map, dialog, HTTP_METHOD.POST);
	}

	private void setMusicDate() {
		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("page", "" + p);
		map.put("page_size", "" + pSize);
		getData(TagConfig.TAG_COLLECT_BOOK, "https://api.example/API/User/user_scteachday", map, dialog, HTTP_METHOD.POST);
	}

	@Override
	public void onRefresh() {
		p = 1;
		if (type == 1) {
			setBookDate();
		} else if (type == 2) {
			setVideoDate();
		} else if (type == 3) {
			setMusicDate();
		} else if (type == 4) {
			setArticleDate();
		} else if (type == 5) {
			setPDFDate();
		}
	}

	@Override
	public void onLoadMore() {
		// p is raised before the request goes out. handleMsg lowers it again if the page comes
		// back empty or the reply code is neither 0 nor 1.
		p++;
		if (type == 1) {
			setBookDate();
		} else if (type == 2) {
			setVideoDate();
		} else if (type == 3) {
			setMusicDate();
		} else if (type == 4) {
			setArticleDate();
		} else if (type == 5) {
			setPDFDate();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(View view, int position) {
		// position is one more than the index in data, so position 1 opens data.get(0).
		Intent intent = new Intent();
		if (type == 1) {
			intent.setClass(CollectionActivity.this, DetailsActivity.class);
			// Book links get the token and fhtype=0 appended as query parameters. Article links
			// (type 4) are opened exactly as stored.
			intent.putExtra("url", data.get(position - 1).getWeb_url() + "?token=" +
					token + "&fhtype=0");
		} else if (type == 2) {
			// For videos the leixing field picks the screen. "6" opens the teacher detail with
			// a_id, and "3" opens the live screen with an empty url. Any other value opens the
			// video screen with leixing parsed as the int type, and "1", "7" and "8" also set
			// isBuy to 1. A non-numeric leixing there makes Integer.valueOf throw
			// NumberFormatException.
			String leixing = data.get(position - 1).getLeixing();
			if (leixing.equals("6")) {//讲座
				intent.setClass(CollectionActivity.this, TeacherDetailActivity.class);
				intent.putExtra("a_id", data.get(position - 1).getA_id());
			} else if (leixing.equals("3")) {//直播
				intent.setClass(CollectionActivity.this, LiveVideoActivity.class);
				intent.putExtra("url", "");
				intent.putExtra("a_id", data.get(position - 1).getA_id());
			} else {
				intent.setClass(CollectionActivity.this, HomeVideoActivity.class);
				intent.putExtra("a_id", data.get(position - 1).getA_id());
				intent.putExtra("type", Integer.valueOf(leixing));
				if (leixing.equals("1") || leixing.equals("7") || leixing.equals("8")) {
					intent.putExtra("isBuy", 1);
				}
			}
		} else if (type == 3) {
			intent.setClass(CollectionActivity.this, MusicDetailActivity.class);
			intent.putExtra("a_id", data.get(position - 1).getA_id());
		} else if (type == 4) {
			intent.setClass(CollectionActivity.this, DetailsActivity.class);
			intent.putExtra("url", data.get(position - 1).getWeb_url());
		} else if (type == 5) {
			intent.setClass(CollectionActivity.this, SeePDFDetailActivity.class);
			intent.putExtra("a_id", data.get(position - 1).getA_id());
			intent.putExtra("url", data.get(position - 1).getFj_drss());
			// leixing is parsed to an int here too, so document items need a numeric leixing.
			intent.putExtra("type", Integer.valueOf(data.get(position - 1).getLeixing()));
		}
		startActivity(intent);
	}
}
