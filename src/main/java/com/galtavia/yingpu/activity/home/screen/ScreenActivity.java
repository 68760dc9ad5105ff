/*
 * Takes a video URL from the launching intent, searches for cast receivers through the
 * application-wide service manager, lists them, and plays the URL on the one the user taps.
 * AllowBrowser gates the browse callback so each search is acted on once, and every outcome is
 * handed to broswerHandler, which stops browsing and switches between the device list and the
 * "none found" panel. Tapping that panel re-opens the gate and starts a new search. Picking a
 * device connects through leLinkPlayer; once connected, playOnTheScreen sets the data source and
 * starts playback. onDestroy stops browsing and clears the browse listener.
 */
package com.galtavia.yingpu.activity.home.screen;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayer;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.ILelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.wang.avi.AVLoadingIndicatorView;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.LelinkServiceInfoAdapter;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerView device_rv;
    private LelinkServiceInfoAdapter lelinkServiceInfoAdapter;
    /**
     * Backs the adapter. It is refilled in place by broswerHandler, so a position from onItemClick
     * indexes the same items that are shown.
     */
    private List<LelinkServiceInfo> lelinkServiceInfoList=new ArrayList<>();
    private ILelinkServiceManager lelinkServiceManager;
    private LelinkServiceInfo lelinkServiceInfo;
    private LelinkPlayer leLinkPlayer;
    private String url;
    private AVLoadingIndicatorView avloading;
    private LinearLayout browser_ll,browser_none_ll;
    private RelativeLayout browser_rl;
    /**
     * Message codes for broswerHandler: 0 switches to the "none found" panel and 1 shows the
     * device list.
     */
    private final int BroswerCloseNoDevice=0;
    private final int BroswerCloseHasDevice=1;
    /**
     * Written from the browse callback and from onClick; volatile makes each write visible to
     * whichever thread reads it next. When false, browse results are ignored.
     */
    private volatile boolean AllowBrowser=true;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_screen);
    }

    @Override
    protected void init() {
        url=getIntent().getStringExtra("url");
        // A missing URL, or one shorter than 5 characters, only produces a toast: the screen still
        // opens and searches, and the same value is later passed to the player.
        if(url==null||url.length()<5){
            ToastUtils.ShowSystemToast(this,"无法投屏,没有视频地址");
        }
        back_rl=findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv=findViewById(R.id.title_tv);
        title_tv.setText("投屏");
        avloading=findViewById(R.id.avloading);
        avloading.show();
        //判断有无设备
        browser_rl=findViewById(R.id.browser_rl);
        browser_ll=findViewById(R.id.browser_ll);
        browser_none_ll=findViewById(R.id.browser_none_ll);
        browser_none_ll.setOnClickListener(this);
        device_rv=findViewById(R.id.device_rv);
        device_rv.setLayoutManager(new LinearLayoutManager(this));
        // When this is null, setBrowserListener returns early and onDestroy skips stopping, so no
        // search runs and the loading view stays as it is.
        lelinkServiceManager=MyApplication.getInstance().getLinkServiceManager();
        if(lelinkServiceManager==null){
            LogBaseInfo("lelinkServiceManager==null");
        }
        leLinkPlayer =new LelinkPlayer(this);
        setBrowserListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.browser_none_ll:
                // The gate must reopen before the listener is set again, or the new search's
                // results would be dropped.
                AllowBrowser=true;
                browser_none_ll.setVisibility(View.GONE);
                browser_ll.setVisibility(View.VISIBLE);
                setBrowserListener();
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onItemClick(View view, int postion) {
        // The list is filled only in the BroswerCloseHasDevice case, so clicks can only come after
        // a successful search.
        lelinkServiceInfo=lelinkServiceInfoList.get(postion);
        connect(lelinkServiceInfo);
    }
    /**
     * 搜索
     */
    private void setBrowserListener() {
        if(lelinkServiceManager==null){
            LogBaseInfo("初始化失败");
            return;
        }
        lelinkServiceManager.setOnBrowseListener(new IBrowseListener() {
            @Override
            public void onBrowse(int action, List<LelinkServiceInfo> list) {
                if(true==AllowBrowser){
                    LogBaseInfo("AllowBrowser="+AllowBrowser);
                    // Action 1 with a non-empty list shows devices; action 1 with an empty list,
                    // or action -1, shows the "none found" panel. Any other action is ignored, and
                    // the gate stays open.
                    if (1 == action) {
                        if (list.size()>0) {
                            for (int i=0;i<list.size();i++){
                                LogBaseInfo(list.get(i).getName());
                            }
                            // The gate closes before posting, so further callbacks from the same
                            // search are ignored until the user retries.
                            AllowBrowser=false;
                            // Views and the shown list are changed in broswerHandler, not inside this callback.
                            Message msg=new Message();
                            msg.what=BroswerCloseHasDevice;
                            // The handler receives its own copy, so later changes to the
                            // callback's list do not affect what is shown.
                            msg.obj=new ArrayList<>(list);
                            broswerHandler.sendMessage(msg);
                        }else {
                            AllowBrowser=false;
                            Message msg=new Message();
                            msg.what=BroswerCloseNoDevice;
                            broswerHandler.sendMessage(msg);
                        }
                    } else if (-1 == action) {
                        LogBaseInfo("搜索失败");
                        AllowBrowser=false;
                        Message msg=new Message();
                        msg.what=BroswerCloseNoDevice;
                        broswerHandler.sendMessage(msg);
                    }

                }
            }
        });
        // The listener is registered before browsing starts, so the first results are not missed.
        startBrowser();
    }

    private void startBrowser() {
        lelinkServiceManager.browse(0);
        LogBaseInfo("startBrowser"+lelinkServiceManager.toString());
    }

    private void stopBrowser() {
        LogBaseInfo("stopBrowser"+lelinkServiceManager.toString());
        lelinkServiceManager.stopBrowse();
        Log.e("ScreenActivity",lelinkServiceManager==null?"true":"false");
    }
    private void connect(LelinkServiceInfo info) {
        // Each connect replaces the previous connect listener, so only the latest device's events
        // are handled.
        leLinkPlayer.setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo info, int errorCode) {
                LogBaseInfo("建立链接成功");
                // Playback starts on any onConnect call; errorCode is not inspected here.
                playOnTheScreen();
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, int errorCode, int extra) {
                // Disconnect codes are only logged; the screen and its state are not changed.
                if (errorCode == 212010) {
                    LogBaseInfo("LogBaseInfo");
                }
                if (errorCode == 212000) {
                    // 连接断开
                    LogBaseInfo("建立链接断开");
                }
            }
        });
        LogBaseInfo("开始建立链接");
        leLinkPlayer.connect(info);
    }
    private void disConnect(LelinkServiceInfo info) {
        leLinkPlayer.disConnect(info);
    }

    private void playOnTheScreen() {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        // Every callback is empty, so playback state, errors and progress are not shown on this
        // screen.
        leLinkPlayer.setPlayerListener(new ILelinkPlayerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onError(int what, int extra) {

            }

            @Override
            public void onInfo(int type, int extra) {

            }

            @Override
            public void onPositionUpdate(long duration, long position) {

            }

            @Override
            public void onSeekComplete(int percent) {

            }

            @Override
            public void onVolumeChanged(float percent) {

            }
        });
        info.setType(102);
        info.setUrl(url);
        leLinkPlayer.setDataSource(info);
        leLinkPlayer.start();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止搜索
        if(lelinkServiceManager!=null){
            // stopBrowser calls toString on the manager, so it must only run inside this null
            // check.
            stopBrowser();
            lelinkServiceManager.setOnBrowseListener(null);
        }
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that constructs
     * the activity; the view and list updates below run there.
     */
    private Handler broswerHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case BroswerCloseNoDevice:
                    LogBaseInfo("关闭搜索-没有设备");
                    stopBrowser();
                    browser_rl.setVisibility(View.VISIBLE);
                    browser_ll.setVisibility(View.GONE);
                    browser_none_ll.setVisibility(View.VISIBLE);
                break;
                case BroswerCloseHasDevice:
                    LogBaseInfo("关闭搜索-有设备");
                    stopBrowser();
                    lelinkServiceInfoList.clear();
                    // msg.obj is the ArrayList copy posted from onBrowse for this message code.
                    lelinkServiceInfoList.addAll((List<LelinkServiceInfo>) msg.obj);
                    // A new adapter is built for every successful search, with this activity as
                    // its click listener.
                    lelinkServiceInfoAdapter=new LelinkServiceInfoAdapter(ScreenActivity.this,lelinkServiceInfoList);
                    lelinkServiceInfoAdapter.setOnRecyclerViewItemClickListener(ScreenActivity.this);
                    device_rv.setAdapter(lelinkServiceInfoAdapter);
                    browser_rl.setVisibility(View.GONE);
                    browser_ll.setVisibility(View.VISIBLE);
                    browser_none_ll.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
