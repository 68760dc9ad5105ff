/*
 * Abstract base for the app's activities that uses the same request-to-handler path as the
 * fragment base: requests pass this activity to OkHttpRequset as listener, onComplete posts the
 * body to mHandler under the request tag, and the subclass's handleMsg reads it with
 * getJsonFromMsg. onCreate drops duplicate launcher starts, locks portrait, starts push, hides the
 * keyboard by default, builds the loading dialog and records the activity in MyApplication, and
 * onDestroy removes it again. getResources is overridden so every resource lookup sees a default
 * configuration.
 */
package com.galtavia.yingpu.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galtavia.yingpu.application.MyApplication;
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

public abstract class BaseFragmentActivity extends AppCompatActivity implements View.OnClickListener, OkHttpListener {

	public CustomProgressDialog dialog;
	public MyApplication instance;

	public final String TOAST_MESSAGE="网络异常";

	protected InputMethodManager inputMethodManager;

	/**
	 * Uses the application context, so the context argument is ignored.
	 */
	public void showToast(Context context, String message) {
		Toast.makeText(getApplicationContext(),message, Toast.LENGTH_SHORT).show();
	}

	public abstract void handleMsg(Message msg);

	public boolean againLoding = false;//错误重进

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			handleMsg(msg);
		}
	};

	public  String talkingDataString=null;//talkingdata


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the launcher starts the app again while its task already exists, the new instance
		// is not the task root; finishing it returns the user to the existing task, and the return
		// skips the rest of setup.
		boolean isNotTaskRoot = !this.isTaskRoot();
		if(isNotTaskRoot){
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}

		//强制竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//友盟
		PushAgent.getInstance(this).onAppStart();

		// Keeps the keyboard closed when the activity opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		//初始化加载动画
		dialog = new CustomProgressDialog(this, "数据加载中");

		// Paired with removeOneActivity in onDestroy.
		instance = MyApplication.getInstance();
		instance.pushOneActivity(this);
	}

	/**
	 * Its single View parameter fits an android:onClick handler in a layout.
	 */
	public void back(View v){
		finish();
	}

	protected void hideSoftKeyboard() {
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

    public void getData(int tag , String url,String requestData,CustomProgressDialog dialog){
        OkHttpRequset.request(tag,url,requestData,this,dialog);
    }

	public void postFile(int tag , String url,File file,CustomProgressDialog dialog){
		OkHttpRequset.requestFile(tag,url,file,this,dialog);
	}

	public void postVideo_Audio(int tag , String url,File file,CustomProgressDialog dialog,String fileName){
		OkHttpRequset.requestVideo_Autio(tag,url,file,this,dialog,fileName);
	}

	public void getData(int tag , String url,CustomProgressDialog dialog){
		OkHttpRequset.requestUrl(tag,url,this,dialog);
	}

	public void getData(int tag , String url, Map<String, String> params,CustomProgressDialog dialog){
		OkHttpRequset.RequestUrlParams(tag,url,this,params,dialog);
	}

	public void getData(int tag , String url, Map<String, String> params,CustomProgressDialog dialog,HTTP_METHOD http_method){
		switch (http_method) {
			case GET:
				// The GET form adds no "?" and no encoding: {a=1, b=2} gives url + "&a=1&b=2", so
				// a url without its own query part gets "&" straight after the path.
				getData(tag,url+toString(params),dialog);
				break;
			case POST:
			    getData(tag,url,params,dialog);
				break;

		}
	}

	@Override
	public void onComplete(int tag, String data) {
		// Hook only; its return value is discarded before the body is posted to mHandler.
		getRequestDataString(tag,data);
		Message msg = mHandler.obtainMessage();
		msg.what = tag;
		Bundle b = new Bundle();
		b.putString("json", data);
		msg.setData(b);
		mHandler.sendMessage(msg);
	}

	@Override
	public void onException(int tag,String error) {
		// Same toast mapping as the fragment base; failures never reach handleMsg.
		getRequestDataString(tag,error);
		LogUtil.printLog_E(error);
		if(error == null){
			ToastUtil.showToast(this,"当前网络链接超时，请检查网络后重试");
		}else{
			if(error.equals("com.android.volley.TimeoutError")){
				ToastUtil.showToast(this,"当前网络链接超时，请检查网络后重试");
			}else if(error.equals("")){
				ToastUtil.showToast(this,"未知错误");
			}else{
				ToastUtil.showToast(this,"服务器正在维护中请稍候再试");
			}
		}
	}

	public void setOnClick(View ... view){
		for (View v:view){
			v.setOnClickListener(this);
		}
	}

	public String getJsonFromMsg(Message msg){

		// Returns the body as received, with any byte order mark kept.
		return msg.getData().getString("json");
	}

	public String getRequestDataString(int tag, String resultString) {
		return resultString;
	}

	/**
	 * Builds "&name=value" pairs in map iteration order; an empty map gives an empty string.
	 */
	private String toString(Map<String, String> param) {
		StringBuffer sb = new StringBuffer();
		Set<String> keySet = param.keySet();
		Iterator<String> iterator = keySet.iterator();

		while (iterator.hasNext()) {
			String name = iterator.next();
			String value = param.get(name);
			sb.append("&").append(name).append("=").append(value);
		}
		return sb.toString();
	}

    public void LogBaseInfo(String info){
        Log.e(getClass().getSimpleName(),""+info);
    }

	@Override
	protected void onResume() {
		super.onResume();
		//友盟
		MobclickAgent.onResume(this);
		//talkingdata
		if(talkingDataString!=null){
			TCAgent.onPageStart(this,talkingDataString);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟
		MobclickAgent.onPause(this);
		//talkingdata
		if(talkingDataString!=null){
			TCAgent.onPageEnd(this,talkingDataString);
		}
	}

	public void setTalkingDataString(String talkingDataString){
		this.talkingDataString=talkingDataString;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getInstance().removeOneActivity(this);
		talkingDataString=null;
	}

	//	状态栏使用浅色模式（深色图标）
	private void setStatusBar() {
		// Only sets dark status-bar icons above API 23 and leaves the bar colour to the theme.
		Window window = getWindow();
		if (Build.VERSION.SDK_INT > 23) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	@Override
	public Resources getResources() {
		// Runs on every resource lookup, so the default configuration is reapplied each time, for
		// example a system font scale of 1.3 is reset to 1.0 before any text size is read.
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}
}
