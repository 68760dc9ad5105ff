/*
 * Shows one module's content in three stacked sections, all taken from a single POST reply whose
 * data holds a video list, an article list and a document list. newInstance stores the cid, token
 * and title search word both in the arguments Bundle and in static fields. initView reloads them
 * from the Bundle, wires the views and adapters, and then sends the request. handleMsg parses the
 * reply and setData shows or hides each section. Taps on the title rows go to a static switch
 * listener, and two EventBus handlers change one article or document item in place and redraw its
 * list.
 */
package com.galtavia.yingpu.activity.home.moduleFragment.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtavia.yingpu.Interface.ModuleAllSwitchVPClick;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.moduleFragment.adapter.ModuleArticAdapter;
import com.galtavia.yingpu.activity.home.moduleFragment.adapter.ModuleDocAdapter;
import com.galtavia.yingpu.activity.home.moduleFragment.adapter.ModuleLessonAdapter;
import com.galtavia.yingpu.base.BaseFragment;
import com.galtavia.yingpu.bean.eventbusBean.ModuleAllArticleEvent;
import com.galtavia.yingpu.bean.eventbusBean.ModuleAllDocEvent;
import com.galtavia.yingpu.bean.module.ModuleAcllInfo;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleAllFragment extends BaseFragment {

	private static final String TAG = "ModuleAllFragment";
	/**
	 * These are stored in the arguments Bundle by newInstance and read back from it in initView,
	 * just before the request is sent.
	 */
	private static String mCid;

	private static String mToken;
	/**
	 * Like mCid and mToken, this is static, so all instances share one value and the last
	 * newInstance or initView to run decides what the next getList sends. It starts as an empty
	 * string.
	 */
	private static String keyWord="";

	private Context mContext;
	private LinearLayout noData;
	private RecyclerView content1, content2, content3;
	private LinearLayout ll_title1, ll_title2, ll_title3;
	private TextView tv_destro1, tv_destro2, tv_destro3;
	private View mView2, mView3;

	private ModuleLessonAdapter mAdapter1;
	private ModuleArticAdapter mAdapter2;
	private ModuleDocAdapter mAdapter3;
	/**
	 * Static, so each newInstance call replaces the title-tap listener for every instance of this
	 * fragment.
	 */
	static ModuleAllSwitchVPClick mo;


	@Override
	protected void setUpView() {

	}

	/**
	 * Both EventBus handlers index list2 and list3 with position_article. It must point at an
	 * existing item before an event arrives, because get(-1) throws IndexOutOfBoundsException.
	 */
	public static int position_article = -1;
	public static int position_doc = -1;

	@Override
	public void handleMsg(Message msg) {
		LogBaseInfo(getJsonFromMsg(msg));
		if (msg.what == TagConfig.TAG_MODULE_ALL) {
			Log.e(TAG, "handleMsg: " + getJsonFromMsg(msg));
			ModuleAcllInfo mainInfo = new Gson().fromJson(getJsonFromMsg(msg), ModuleAcllInfo.class);
			// Code "1000" only shows a toast asking the user to sign in again and leaves the
			// sections as they are. Every other code goes to setData, which calls getData()
			// without a null check.
			if (mainInfo.getCode().equals("1000")) {
				ToastUtil.showToast(getContext(), "请退出重新登录!");
			} else {
				setData(mainInfo);
			}
		}
	}

	/**
	 * These hold the lists from the last reply. They stay null until setData runs, and the event
	 * handlers change list2 and list3 items in place.
	 */
	List<ModuleAcllInfo.DataBean.VideoListBean> list;
	List<ModuleAcllInfo.DataBean.ArticleListBean> list2;
	List<ModuleAcllInfo.DataBean.DocListBean> list3;

	/**
	 * A section shows only when its list is non-empty: its title row becomes visible, the list
	 * goes to its adapter, and the title text shows the count field of the first item. Sections 2
	 * and 3 also toggle their separator lines. For example, 2 videos, null articles and 0 docs
	 * leave only section 1 visible and keep the noData placeholder hidden.
	 */
	private void setData(ModuleAcllInfo mainInfo) {
		ModuleAcllInfo.DataBean dataBean = mainInfo.getData();
		list = dataBean.getVideo_list();
		list2 = dataBean.getArticle_list();
		list3 = dataBean.getDoc_list();
		if (list != null && list.size() != 0) {
			ll_title1.setVisibility(View.VISIBLE);
			mAdapter1.addData(list);
			tv_destro1.setText("" + list.get(0).getCount());
		} else {
			ll_title1.setVisibility(View.GONE);
		}
		if (list2 != null && list2.size() != 0) {
			ll_title2.setVisibility(View.VISIBLE);
			mView2.setVisibility(View.VISIBLE);
			mAdapter2.addData(list2);
			tv_destro2.setText("" + list2.get(0).getCount());
		} else {
			ll_title2.setVisibility(View.GONE);
			mView2.setVisibility(View.GONE);
		}
		if (list3 != null && list3.size() != 0) {
			ll_title3.setVisibility(View.VISIBLE);
			mView3.setVisibility(View.VISIBLE);
			mAdapter3.addData(list3);
			tv_destro3.setText("" + list3.get(0).getCount());
		} else {
			ll_title3.setVisibility(View.GONE);
			mView3.setVisibility(View.GONE);
		}
		if ((list == null || list.size() == 0) && (list2 == null || list2.size() == 0) && (list3 == null || list3.size() == 0)) {
			noData.setVisibility(View.VISIBLE);
		} else {
			noData.setVisibility(View.GONE);
		}
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	@Override
	protected void initView() {
		Log.e(TAG, "initView: ");
		// Views come from getView(), so this must run after onCreateView has returned the inflated
		// layout. The arguments are read before the adapters and getList, which both use mCid. If
		// there are no arguments, the static values from the last newInstance stay in use.
		Bundle args = getArguments();
		if (args != null) {
			mCid = args.getString("cid");
			mToken = args.getString("token");
			keyWord = args.getString("title", "");
		}
		noData = (LinearLayout) getView().findViewById(R.id.ll_no_data);
		content1 = (RecyclerView) getView().findViewById(R.id.rv_content1);
		content2 = (RecyclerView) getView().findViewById(R.id.rv_content2);
		content3 = (RecyclerView) getView().findViewById(R.id.rv_content3);

		ll_title1 = (LinearLayout) getView().findViewById(R.id.ll_title1);
		ll_title1.setOnClickListener(this);
		ll_title2 = (LinearLayout) getView().findViewById(R.id.ll_title2);
		ll_title2.setOnClickListener(this);
		ll_title3 = (LinearLayout) getView().findViewById(R.id.ll_title3);
		ll_title3.setOnClickListener(this);

		tv_destro1 = (TextView) getView().findViewById(R.id.tv_destro1);
		tv_destro2 = (TextView) getView().findViewById(R.id.tv_intro2);
		tv_destro3 = (TextView) getView().findViewById(R.id.tv_intro3);

		mView2 = (View) getView().findViewById(R.id.line2);
		mView3 = (View) getView().findViewById(R.id.line3);

		mAdapter1 = new ModuleLessonAdapter(getContext(), mCid);
		mAdapter2 = new ModuleArticAdapter(getContext());
		mAdapter3 = new ModuleDocAdapter(getContext());

		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
		LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		manager1.setOrientation(LinearLayoutManager.VERTICAL);
		manager2.setOrientation(LinearLayoutManager.VERTICAL);

		content1.setLayoutManager(manager);
		content1.setAdapter(mAdapter1);

		content2.setLayoutManager(manager1);
		content2.setAdapter(mAdapter2);

		content3.setLayoutManager(manager2);
		content3.setAdapter(mAdapter3);

		content1.setNestedScrollingEnabled(false);
		content2.setNestedScrollingEnabled(false);
		content3.setNestedScrollingEnabled(false);

		getList();
	}

	/**
	 * Sends token, cid and the search word as a_title. handleMsg picks up the reply by its
	 * TAG_MODULE_ALL tag.
	 */
	private void getList() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", mToken);
		map.put("cid", mCid);
		map.put("a_title", keyWord);
		getData(TagConfig.TAG_MODULE_ALL, "https://api.example/API/TeachTrain/teach_list", map, dialog, HTTP_METHOD.POST);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.module_module_all_layout, container, false);
		return view;
	}

	public static ModuleAllFragment newInstance(String cid, String token, String title, ModuleAllSwitchVPClick vpClick) {
		mo = vpClick;
		Bundle args = new Bundle();
		ModuleAllFragment fragment = new ModuleAllFragment();
		Log.e(TAG, "newInstance: " + cid);
		args.putString("cid", cid);
		args.putString("token", token);
		args.putString("title", title);
		fragment.setArguments(args);
		mCid = cid;
		mToken = token;
		keyWord=title;
		return fragment;
	}

	@Override
	public void onClick(View v) {
		// Title rows 1, 2 and 3 pass their own index to the listener. A tap does nothing when no
		// listener was given.
		switch (v.getId()) {
			case R.id.ll_title1:
				if (mo != null) {
					mo.onVPClick(1);
				}
				break;
			case R.id.ll_title2:
				if (mo != null) {
					mo.onVPClick(2);
				}
				break;
			case R.id.ll_title3:
				if (mo != null) {
					mo.onVPClick(3);
				}
				break;
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHomePageNewEvent(ModuleAllArticleEvent event1) {
		// One message string sets the article's unlock field to "1" and the other sets if_buy to
		// 1. Any other message changes nothing. notifyDataSetChanged redraws the whole article
		// list.
		if ("已解锁".equals(event1.getMessage().toString())) {
			list2.get(position_article).setUnlock("1");
			mAdapter2.notifyDataSetChanged();
		} else if ("已购买".equals(event1.getMessage().toString())) {
			list2.get(position_article).setIf_buy(1);
			mAdapter2.notifyDataSetChanged();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHomePageNewEvent(ModuleAllDocEvent event2) {
		// Takes the same two messages as the article handler, but applies them to list3 at
		// position_article and then redraws the document list.
		if ("已解锁".equals(event2.getMessage().toString())) {
			list3.get(position_article).setUnlock("1");
			mAdapter3.notifyDataSetChanged();
		} else if ("已购买".equals(event2.getMessage().toString())) {
			list3.get(position_article).setIf_buy(1);
			mAdapter3.notifyDataSetChanged();
		}
	}

}
