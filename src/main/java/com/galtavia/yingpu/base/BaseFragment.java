/*
 * Abstract base for the app's fragments that ties the fragment lifecycle to analytics, EventBus
 * and one shared OkHttp request path. In onActivityCreated it styles the status bar (except for
 * five top-level fragments), resets resources, builds the loading dialog and registers on
 * EventBus, and only then calls initView followed by setUpView, so subclasses can rely on dialog
 * and inputMethodManager there. Requests go out through OkHttpRequset with this fragment as
 * listener; onComplete posts the body to mHandler with the request tag as msg.what, and the
 * subclass's handleMsg reads it back through getJsonFromMsg.
 */
package com.galtavia.yingpu.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.bean.eventbusBean.TeacherEvent;
import com.galtavia.yingpu.fragment.CommunityNewFragment;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.fragment.MySelfFragment;
import com.galtavia.yingpu.fragment.ShoppingFragment;
import com.galtavia.yingpu.fragment.TeachingMaterialFragment;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.listener.OkHttpListener;
import com.galtavia.yingpu.okhttp.request.OkHttpRequset;
import com.galtavia.yingpu.okhttp.utils.LogUtil;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.okhttp.view.CustomProgressDialog;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, OkHttpListener {

	/**
	 * Created in onActivityCreated, so it is null before that callback has run.
	 */
	public CustomProgressDialog dialog;
	protected InputMethodManager inputMethodManager;
    public final String TOAST_MESSAGE="网络异常";

	/**
	 * The context argument is ignored; the toast uses the host activity from getActivity().
	 */
	public void showToast(Context context, String message) {
		Toast.makeText(getActivity(),message, Toast.LENGTH_SHORT).show();
	}

	public boolean againLoding = false;//错误重进
    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment, normally
     * the main thread, and forwards every message to handleMsg.
     */
    public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handleMsg(msg);
		}
	};

	/**
	 * Receives each successful response from onComplete, with msg.what set to the tag that was
	 * passed to getData.
	 */
	public abstract void handleMsg(Message msg);

	protected abstract void initView();

	protected abstract void setUpView();

	public  String talkingDataString=null;//talkingdata

	public final int POSITION_INTERNATIONAL = 1;

	/**
	 * Must be set before onResume for the page to be timed; a value set later takes effect only at
	 * the next resume.
	 */
	public void setTalkingDataString(String talkingDataString){
		this.talkingDataString=talkingDataString;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The check keeps unregistering paired with the guarded registration in onActivityCreated,
		// which may not have happened.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		talkingDataString=null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// These five fragments leave the window's status bar as it is; every other fragment
		// recolours it.
		if (!(this instanceof CommunityNewFragment) && !(this instanceof TeachingMaterialFragment) &&
				!(this instanceof ShoppingFragment) && !(this instanceof MySelfFragment) && !(this instanceof HomePageNewFragment) ) {
			setStatusBar();
		}

		// Runs before any view is built, so layouts inflated in initView already see the reset
		// configuration.
		setResources();
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		//初始化加载动画
		dialog = new CustomProgressDialog(getActivity(), "数据加载中");

		// onActivityCreated can run again for the same instance, and EventBus throws if an object
		// is registered twice.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	    // initView comes before setUpView, so setUpView can use views that initView looked up.
	    initView();
		setUpView();
	}

	protected void hideSoftKeyboard() {
		// Acts only when the window's soft input mode is not exactly SOFT_INPUT_STATE_HIDDEN and
		// some view holds focus.
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

    /**
     * The tag comes back unchanged in onComplete or onException, which lets one subclass run
     * several requests and tell their results apart.
     */
    public void getData(int tag , String url,String requestData,CustomProgressDialog dialog){
        OkHttpRequset.request(tag,url,requestData,this,dialog);
    }

	public void postFile(int tag , String url,File file,CustomProgressDialog dialog){
		OkHttpRequset.requestFile(tag,url,file,this,dialog);
	}

	public void postVideo_Audio(int tag , String url,File file,CustomProgressDialog dialog,String fileName ){
		OkHttpRequset.requestVideo_Autio(tag,url,file,this,dialog,fileName);
	}

	public void getData(int tag , String url,CustomProgressDialog dialog){
		OkHttpRequset.requestUrl(tag,url,this,dialog);
	}

	public void getData(int tag , String url, Map<String, String> params,CustomProgressDialog dialog){
		OkHttpRequset.RequestUrlParams(tag,url,this,params,dialog);
	}

	public void getData(int tag , String url, Map<String, String> params,CustomProgressDialog dialog,HTTP_METHOD http_method){

		// Only POST and GET are handled; any other HTTP_METHOD value sends no request.
		switch (http_method) {

			case POST:
			    getData(tag,url,params,dialog);
				break;
			case GET:
			    // GET sends no body. The params are appended with a leading "?&", each value URL
			    // encoded. For example, {a=1, b=2} gives url + "?&a=1&b=2", in map iteration
			    // order. An empty map gives url + "?".
			    getData(tag,url+toString(params),dialog);
				break;
		}

	}

	@Override
	public void onComplete(int tag, String data) {
		// Every response body is logged at error level under the tag "swttest".
		Log.e("swttest","tag:"+tag+"onComplete: " +data );
		// The return value is discarded; the call only gives subclasses a hook to see the raw
		// string first.
		getRequestDataString(tag,data);
		Message msg = mHandler.obtainMessage();
		msg.what = tag;
		Bundle b = new Bundle();
		b.putString("json", data);
		msg.setData(b);
		// The message is queued, so handleMsg runs later on the handler's thread rather than
		// inside this callback.
		mHandler.sendMessage(msg);
	}

	@Override
	public void onException(int tag,String error) {
		Log.e("swttest","tag"+tag+"error: " + error);
		getRequestDataString(tag,error);
		LogUtil.printLog_E(""+error);
		if(error == null){
			ToastUtil.showToast(getActivity(),"当前网络链接超时，请检查网络后重试");
		}else{
			if(error.equals("com.android.volley.TimeoutError")){
				ToastUtil.showToast(getActivity(),"当前网络链接超时，请检查网络后重试");
			}else if(error.equals("")){
				ToastUtil.showToast(getActivity(),"未知错误");
			}else{
				ToastUtil.showToast(getActivity(),"服务器正在维护中请稍候再试");
			}
		}
	}

	/**
	 * Routes clicks from every view passed in to this fragment's onClick.
	 */
	public void setOnClick(View ... view){
        for (View v:view){
            v.setOnClickListener(this);
        }
    }

	public void hideTitleBar() {

	}
    public void   showTitleBar(){

    }
	public String getJsonFromMsg(Message msg){
		// Expects a message built by onComplete with non-null data; removes every U+FEFF
		// character, such as a leading byte order mark that would break JSON parsing.
		return msg.getData().getString("json").replace("\ufeff","");
	}

	private String toString(Map<String, String> param) {
		StringBuffer sb = new StringBuffer();
		Set<String> keySet = param.keySet();
		Iterator<String> iterator = keySet.iterator();

		while (iterator.hasNext()) {
			String name = iterator.next();
			String value = param.get(name);
			// Only values are URL-encoded; keys are appended as they are.
			sb.append("&").append(name).append("=").append(Uri.encode(value));
		}
		return "?" + sb.toString();
	}

    public void LogBaseInfo(String info){
        Log.e(getClass().getSimpleName(),""+info);
    }

	@Override
	public void onResume() {
		super.onResume();
		//友盟
		MobclickAgent.onResume(getContext());
		//talkingdata
		if(talkingDataString!=null){
			// Paired with onPageEnd in onPause using the same string, so each resume opens a page
			// interval that the next pause closes.
			TCAgent.onPageStart(getActivity(),talkingDataString);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		//友盟
		MobclickAgent.onPause(getContext());
		//talkingdata
		if(talkingDataString!=null){
			TCAgent.onPageEnd(getActivity(),talkingDataString);
		}
	}

	//设置状态栏背景色
	private void setStatusBar() {
		// Translucency is cleared and bar-background drawing enabled so the colour set below is
		// shown; the colour applies only on API 21+, and the light flag (dark icons) only above
		// API 23, where it replaces all other system UI flags.
		Window window = getActivity().getWindow();
		//取消状态栏透明
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_bg_color));
		}

		if (Build.VERSION.SDK_INT > 23) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/**
	 * super.getResources() is the host activity's Resources, so this resets that shared object to
	 * a default configuration, for example a system font scale of 1.3 becomes 1.0.
	 */
	public void setResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	/**
	 * Returns its input unchanged; it exists to be overridden.
	 */
	public String getRequestDataString(int tag, String resultString) {
		return resultString;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReFreshInfo(TeacherEvent event){

	}
}
