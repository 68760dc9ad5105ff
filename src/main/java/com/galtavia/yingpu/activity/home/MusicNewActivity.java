/*
 * Plays a list of audio items fetched for one id, with a blurred header background, a favourite
 * toggle, previous/next, item picking and a playback-speed popup. Network replies and the
 * background-image thread both reach the UI through handleMsg: a TAG_MUSIC_PLAY reply fills list
 * and calls start(), which resets the single shared MediaPlayer, loads the item at currIndex and
 * starts it once prepared. currIndex and list are shared by start(), next(), previous(), onClick
 * and onActivityResult, so list must be filled before those paths can use it. The player is
 * released in onDestroy.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.PopAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.AnthologyBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.FastBlurUtil;
import com.galtavia.yingpu.utils.SetPostCollect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicNewActivity extends BaseActivity implements MediaPlayer.OnErrorListener {
    /**
     * One player instance is reused for every item; start() resets it rather than creating a new
     * one.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();  //实例化播放器对象
    private String url;
    private String title;
    private TextView tv_title;
    private TextView tv_content;
    private SeekBar seekBar;
    private TextView tv_currTime;

    private TextView tv_totalTime;
    private int currIndex = 0;
    private ImageView btnPlay;
    private ImageView music_heard;
    private ImageView music_collect;
    private TextView right_tv;
    private RelativeLayout title_right;
    private ImageView music_text;
    private RelativeLayout back_rl;
    /**
     * Null until the first successful TAG_MUSIC_PLAY reply; each later reply replaces it with a
     * new list.
     */
    private List<AnthologyBean> list;
    private String a_id;
    private int type;
    private int is_shoucang;
    /**
     * Boxed so it can be null before any favourite reply; onClick compares with Boolean.TRUE, so
     * null counts as not collected.
     */
    private Boolean isCollect;
    private String img;
    Bitmap bitmap;
    RelativeLayout relativeLayout;

    private String token;
    private PopupWindow mPopupWindow;
    private ImageView music_speed;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.module_activity_new_music);
    }

    @Override
    protected void init() {
        // The bitmap is loaded off the main thread, and only the message is sent back; handleMsg
        // case 1 sets it as the background on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument, 8, is passed to FastBlurUtil unchanged.
                bitmap = FastBlurUtil.GetUrlBitmap("https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=862360400,2651432408&fm=173&app=49&f=JPEG?w=218&h=146&s=A59C34DD46653B05600525250300E050",8);
                mHandler.sendEmptyMessage(1); //利用Handler更新UI
            }
        }).start();

        relativeLayout = findViewById(R.id.rl_top_bg);
    }

    private void setUpData() {
        Map<String ,String> map = new HashMap<>();
        map.put("token",token);
        map.put("a_id",a_id);
        getData(TagConfig.TAG_MUSIC_PLAY, "https://api.example/API/Yiting/yitingxj", map, dialog, HTTP_METHOD.POST);

    }

    private void setVideoData() {
        Map<String ,String> map = new HashMap<>();
        map.put("token",token);
        map.put("a_id",a_id);
        getData(TagConfig.TAG_MUSIC_PLAY, "https://api.example/API/Zhibo/music_list", map, dialog, HTTP_METHOD.POST);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.music_collect:
                // The content kind sent with the request is "9" when type is 0 and "3" for every
                // other type; add and cancel must use the same kind.
                if(type==0){
                    if(!Boolean.TRUE.equals(isCollect)){
                        SetPostCollect.setCollect(this,a_id,token,"9",title);
                    }else{
                        SetPostCollect.setCancelCollect(this,a_id,token,"9");

                    }

                }else{
                    if(!Boolean.TRUE.equals(isCollect)){
                        SetPostCollect.setCollect(this,a_id,token,"3",title);
                    }else{
                        SetPostCollect.setCancelCollect(this,a_id,token,"3");
                    }
                }

                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_text:
                // The chosen position comes back through onActivityResult under the "position"
                // extra.
                Intent intent = new Intent(this, SelectionsActivity.class);
                intent.putExtra("a_id",a_id);
                intent.putExtra("type",type);
                startActivityForResult(intent, 10001);
                break;
            case R.id.music_text:
                Intent intent2 = new Intent(this,DetailsActivity.class);
                // Until the list has loaded there is no item to open, so the click is ignored.
                if (list == null) {
                    break;
                }
                intent2.putExtra("url",list.get(currIndex).getWeburl());
                startActivity(intent2);

                break;
            case R.id.music_speed:
                languageDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void play(View view) {
        playOrPause();
    }
    public void previous(View view) {
        previous();


    }
    public void next(View view) {

        next();
    }

    private void next() {
        // Stops at the last index: with 5 items and currIndex 4, 4 + 1 < 5 fails and only the
        // toast shows.
        if (currIndex + 1 < list.size()) {
            currIndex++;
            start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // Speed is forced back to 1.0 for the new item; getPlaybackParams can throw
                    // IllegalStateException on a player that is not prepared yet, hence the catch.
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, "当前已经是最后一首歌曲了", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Loads and plays the item at currIndex; both the bounds check and the UI refresh rely on list
     * being non-null.
     */
    private void start() {
        //列表长度为空， 或者当前播放的下标已经超过列表的长度
            if (list.size() > 0 && currIndex < list.size()) {
                //初始化播放器
                mediaPlayer.reset();
                //设置播放地址
                try {
                    // reset() above returns the player to the idle state, the only state in which
                    // setDataSource is accepted. prepareAsync() then prepares it in the background
                    // and playback starts once the source is ready.
                    mediaPlayer.setDataSource(list.get(currIndex).getMulu_fujian());
                    // The listener is set before prepareAsync so that it is already in place when
                    // preparation finishes.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            //开始播放
                            mp.start();
                            //初始化进度条
                            initSeekBar();
                        }
                    });
                    //准备
                    mediaPlayer.prepareAsync();

                    //设置按钮
                    btnPlay.setImageResource(R.mipmap.music_zanting);
                    // Unboxes isCollect, so the favourite icon can only be drawn once isCollect
                    // holds a value.
                    if(!isCollect){
                        music_collect.setImageResource(R.mipmap.shoucang_blue);
                    }else{
                        music_collect.setImageResource(R.mipmap.shoucang_blue_c);
                    }
                    tv_title.setText(list.get(currIndex).getMulu_title());
                    tv_content.setText(list.get(currIndex).getMulu_content());
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions
                            .placeholder(R.mipmap.loading_list)
                            .error(R.mipmap.loading_list);

                    // The cover image is the same img for every item; only the title and content
                    // text change per item.
                    Glide.with(this).setDefaultRequestOptions(requestOptions).load(img).into(music_heard);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "播放列表为空", Toast.LENGTH_SHORT).show();
            }
    }
    private void previous() {
        // Stops at index 0: from currIndex 0, 0 - 1 >= 0 fails and only the toast shows.
        if (currIndex -1 >= 0) {
            --currIndex;
            start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
            }
        } else {
            Toast.makeText(this, "当前已经是第一首歌曲了", Toast.LENGTH_SHORT).show();
        }
    }

    public void playOrPause() {
        if(mediaPlayer.isPlaying()){
        }else{
        }
    }

    private void initSeekBar() {
        // The duration is in milliseconds, so the progress units are milliseconds too; it is read
        // in onPrepared, when the duration is known.
        seekBar.setMax(mediaPlayer.getDuration());  //设置进度条的最大值
        seekBar.setProgress(0);  //设置进度条的当前进度
    }
    /**
     * Formats milliseconds as mm:ss, e.g. 125000 gives m = 2, s = 5 and "02:05".
     */
    private String toTime(int time) {
        int m = (time / 1000) / 60;// 分钟
        int s = (time / 1000) % 60;// 秒钟
        String mm;
        String ss;

        if (m < 10)// 判断是否是1位数如果是1位。在前面补零
            mm = "0" + m;
        else
            mm = m + "";
        if (s < 10)
            ss = "0" + s;
        else
            ss = s + "";
        if (mm != null) {
            // A negative time yields a minus sign after padding, e.g. -5000 gives s = -5 and
            // "0-5", so such parts become "00".
            if (mm.contains("-") || mm.startsWith("0-")) {
                mm = "00";
            }
        }

        if (ss != null) {
            if (ss.contains("-") || ss.startsWith("0-")) {
                ss = "00";
            }
        }
        LogBaseInfo("mm="+mm+"ss="+ss);

        return mm + ":" + ss;
    }

    @Override
    protected void onDestroy() {

        // stop() is caught because it can throw IllegalStateException when the player was never
        // prepared; release() still runs afterwards.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case 1:
                // bitmap was set by the thread started in init before it sent message 1.
                relativeLayout.setBackground(new BitmapDrawable(bitmap));
                break;
            case TagConfig.TAG_MUSIC_PLAY:     //听力集
                // A code of 0 counts as success; any other code leaves list and playback
                // unchanged.
                if(JsonUtil.getCode(getJsonFromMsg(msg)) == 0){
                    list = new ArrayList<>();
                    list.addAll(JsonUtil.getMusicPlaylist(getJsonFromMsg(msg)));
                    start();
                }
                break;
            case TagConfig.TAG_COLLECT:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    music_collect.setImageResource(R.mipmap.shoucang_blue_c);
                    // isCollect only changes here and in the cancel branch, each time after a
                    // reply with code 0.
                    isCollect = true;
                    ToastUtil.showToast(this, "收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    music_collect.setImageResource(R.mipmap.shoucang_blue);
                    isCollect = false;
                    ToastUtil.showToast(this, "取消收藏成功");
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }
    }


    public Handler handler = new Handler();
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked; any result that carries data
        // restarts playback at the returned position, which defaults to 0.
        if(data != null && list != null){
            currIndex = data.getIntExtra("position",0);
            start();

        }
    }
    /**
     * Shows a bottom popup of speed choices and dims the window until it closes.
     */
    public void languageDialog(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pop_music_selected, null, false);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The popup width is 80% of the screen, e.g. 1080 px gives 1080*16/20 = 864 px.
        mPopupWindow = new PopupWindow(view, getResources().getDisplayMetrics().widthPixels*16/20, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity behind the popup; onPopDismiss restores alpha to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Runs whenever the popup closes, including by an outside touch, so the window never stays
        // dimmed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopDismiss();
                mPopupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.pop_language_recyclerView);

        List<String > spinnerDatas = new ArrayList<>();
        spinnerDatas.add("0.5x");
        spinnerDatas.add("0.75x");
        spinnerDatas.add("1.0x");
        spinnerDatas.add("1.5x");
        spinnerDatas.add("2.0x");

        PopAdapter myAdapter=new PopAdapter(this,spinnerDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        // Holds the rate for each label in spinnerDatas at the same index, e.g. position 1 is
        // "0.75x" and 0.75f; both lists must stay in step.
        List<Float> list= new ArrayList<>();
        list.add(0.5f);
        list.add(0.75f);
        list.add(1.0f);
        list.add(1.5f);
        list.add(2.0f);

        myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        if(mediaPlayer.isPlaying()){
                            // The shared player's speed is changed in place.
                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(list.get(position)));
                        }else{
                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(list.get(position)));
                            // A non-zero speed can start a player that was not playing, so it is
                            // paused again to keep it stopped.
                            mediaPlayer.pause();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                onPopDismiss();
                // dismiss() also fires the dismiss listener, so onPopDismiss runs a second time;
                // setting alpha to 1 again changes nothing.
                mPopupWindow.dismiss();

            }
        });

    }

    public void onPopDismiss() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }
}
