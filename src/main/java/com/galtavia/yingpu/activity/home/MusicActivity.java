/*
 * Plays an album's tracks through one MediaPlayer. init reads the album id, cover, start position,
 * collect flag and type from the intent, then posts a request for the track list. handleMsg stores
 * the list, and start() prepares the track at currIndex; the prepared listener starts playback and
 * resets the seek bar. A runnable posted from onResume refreshes the time labels and seek bar
 * every 100 ms until onDestroy removes it and releases the player. Previous, next, the track
 * picker result and the speed popup all move currIndex or adjust the same player.
 */
package com.galtavia.yingpu.activity.home;

import android.content.Context;
import android.content.Intent;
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
import com.galtavia.yingpu.utils.SetPostCollect;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：音乐播放（废弃）
 */
@Deprecated
public class MusicActivity extends BaseActivity implements MediaPlayer.OnErrorListener {

    private RelativeLayout back_rl;
    private RelativeLayout title_right;
    private TextView right_tv;
    private TextView tv_currTime;
    private TextView tv_totalTime;
    private TextView tv_title, tv_content;
    private SeekBar seekBar;

    /**
     * Single player reused for every track: start() resets it before each new source, and
     * onDestroy stops and releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    private ImageView btnPlay, music_speed, music_heard, music_text, music_collect;
    private List<AnthologyBean> list;
    /**
     * Index into list of the track shown and played; set from the intent, the picker result and
     * the previous/next actions.
     */
    private int currIndex = 0;
    private String token, a_id, title, img;
    public Handler handler = new Handler();
    /**
     * Any is_shoucang other than 0 counts as collected. Only the collect and cancel replies in
     * handleMsg change it, and it chooses both the collect icon and whether a tap sends a collect
     * or a cancel request.
     */
    private Boolean isCollect;
    private int is_shoucang;
    private PopupWindow mPopupWindow;
    private int type;
    private String url;


    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_music);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        a_id = getIntent().getStringExtra("a_id");
        img = getIntent().getStringExtra("img");
        currIndex = getIntent().getIntExtra("position", 0);
        // The album lists put is_shoucang as text, the album detail as a number.
        Object shoucang = getIntent().getExtras() == null ? null : getIntent().getExtras().get("is_shoucang");
        // A missing extra defaults to 2, which counts as collected; parseInt throws
        // NumberFormatException on non-numeric text.
        is_shoucang = shoucang == null ? 2 : Integer.parseInt(shoucang.toString());
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);//type 0为音频 1为视频
        url=getIntent().getStringExtra("url");
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        isCollect = is_shoucang != 0;
        title_right = (RelativeLayout) findViewById(R.id.title_right_text);
        title_right.setVisibility(View.VISIBLE);
        title_right.setOnClickListener(this);
        right_tv = (TextView) findViewById(R.id.right_text);
        music_speed = (ImageView) findViewById(R.id.music_speed);
        music_speed.setOnClickListener(this);
        music_text = (ImageView) findViewById(R.id.music_text);
        music_text.setOnClickListener(this);
        music_collect = (ImageView) findViewById(R.id.music_collect);
        music_collect.setOnClickListener(this);
        right_tv.setText("选集");
        btnPlay = (ImageView) findViewById(R.id.media_play);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        // The player has no data source yet. The real maximum is set by initSeekBar once a track
        // started by start() has been prepared.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        seekBar.setMax(mediaPlayer.getDuration());
        tv_currTime = (TextView) findViewById(R.id.textView1_curr_time);
        tv_totalTime = (TextView) findViewById(R.id.textView1_total_time);
        tv_title = (TextView) findViewById(R.id.music_title);
        tv_content = (TextView) findViewById(R.id.music_content);
        music_heard = (ImageView) findViewById(R.id.music_heard);
        // Both branches request with the same response tag, so handleMsg treats audio and video
        // track lists alike; only the endpoint differs, and video also hides the text button.
        if (type == 0) {
            setUpData();
        } else {
            music_text.setVisibility(View.INVISIBLE);
            setVideoData();
        }
        // On completion only the play icon is restored; playback does not move on to the next
        // track.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaplayer) {
                btnPlay.setImageResource(R.mipmap.music_play);
            }
        });
        // Because start() uses prepareAsync, playback can begin only here, once the source has
        // loaded; initSeekBar needs the duration, which is valid only after preparation.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaplayer) {
                mediaPlayer.start();
                btnPlay.setImageResource(R.mipmap.music_zanting);
                initSeekBar();
            }
        });
    }

    /**
     * Requests the audio track list; the reply reaches handleMsg under TAG_MUSIC_PLAY.
     */
    private void setUpData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_MUSIC_PLAY, "https://teacher.example/API/Yiting/yitingxj", map, dialog, HTTP_METHOD.POST);
    }

    /**
     * Same request shape as setUpData but for the video-type list, answered under the same tag.
     */
    private void setVideoData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("a_id", a_id);
        getData(TagConfig.TAG_MUSIC_PLAY, "https://teacher.example/API/Zhibo/music_list", map, dialog, HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Opens the track picker; its chosen position comes back through onActivityResult.
            case R.id.title_right_text:
                intent = new Intent(this, SelectionsActivity.class);
                intent.putExtra("a_id", a_id);
                intent.putExtra("type", type);
                startActivityForResult(intent, 10001);
                break;
            case R.id.music_speed://倍速播放
                languageDialog();
                break;
            case R.id.music_text://文本解读
                // list stays null until a track list reply succeeds, so the button does nothing
                // before then.
                if (list == null) {
                    break;
                }
                intent=new Intent(this,DetailsActivity.class);
                intent.putExtra("url",list.get(currIndex).getWeburl());
                startActivity(intent);
                break;
            case R.id.music_collect://收藏
                // The collect type sent is 9 when type is 0, otherwise 3. The icon and isCollect
                // change only when the matching reply succeeds.
                if (type == 0) {
                    if (!isCollect) {
                        SetPostCollect.setCollect(this, a_id, token, "9", title);
                    } else {
                        SetPostCollect.setCancelCollect(this, a_id, token, "9");
                    }
                } else {
                    if (!isCollect) {
                        SetPostCollect.setCollect(this, a_id, token, "3", title);
                    } else {
                        SetPostCollect.setCancelCollect(this, a_id, token, "3");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One post is enough to start the loop, because the runnable reposts itself.
        handler.post(runnable);
    }

    /**
     * Copies the player position and duration into the labels and seek bar. Its listener seeks
     * only for user changes, so the runnable's own setProgress calls never cause a seek.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tv_currTime.setText(toTime(mediaPlayer.getCurrentPosition()));
            tv_totalTime.setText(toTime(mediaPlayer.getDuration()));
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(android.widget.SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                }
            });
            // Reschedules itself, giving about ten refreshes a second until onDestroy removes the
            // callbacks.
            handler.postDelayed(runnable, 100);
        }
    };

    /***** 开始播放 */
    public void play(View paramView) {
        playOrPause();
    }

    /***** 上一首 */
    public void previous(View paramView) {
        previous();
    }

    /***** 下一首 */
    public void next(View paramView) {
        next();
    }


    /**
     * Moves forward only when a next track exists. For example, with 5 tracks and currIndex 4, the
     * check 4+1<5 fails and the last-track toast is shown instead.
     */
    private void next() {
        if (list == null) {
            Toast.makeText(MusicActivity.this, "播放列表为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (currIndex + 1 < list.size()) {
            currIndex = currIndex + 1;
            start();
            // Speed returns to 1.0 after a track change; setPlaybackParams exists only from API 23
            // (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
            }
        } else {
            Toast.makeText(MusicActivity.this, "当前已经是最后一首歌曲了", Toast.LENGTH_SHORT).show();
        }
    }

    private void start() {
        // Rejects a missing or empty list and an index past its end, which could come from the
        // intent or the picker.
        if (list != null && list.size() > 0 && (currIndex < list.size())) {
            // reset returns the player to idle so a new data source can be set. prepareAsync loads
            // the source in the background, and the prepared listener starts playback. On an
            // IOException, the title, icons and seek bar keep their previous values.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(list.get(currIndex).getMulu_fujian());
                mediaPlayer.prepareAsync();
                if (!isCollect) {
                    music_collect.setImageResource(R.mipmap.shoucang_blue);
                }else {
                    music_collect.setImageResource(R.mipmap.shoucang_blue_c);
                }
                tv_title.setText(list.get(currIndex).getMulu_title());
                tv_content.setText(list.get(currIndex).getMulu_content());
                // The album cover from the intent is shown for every track, with the loading image
                // as both placeholder and error image.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.loading_list)
                        .error(R.mipmap.loading_list);
                Glide.with(this).setDefaultRequestOptions(requestOptions).load(img).into(music_heard);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {

            Toast.makeText(MusicActivity.this, "播放列表为空", Toast.LENGTH_SHORT).show();
        }
    }


    private void previous() {
        // Moves back only while an earlier track exists; at index 0 it shows the first-track
        // toast.
        if (currIndex - 1 >= 0) {
            currIndex = currIndex - 1;
            start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
            }
        } else {
            Toast.makeText(MusicActivity.this, "当前已经是第一首歌曲了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 操作MediaPlay的play 或 pause方法
     */
    public void playOrPause() {
        // Toggles on the player's own playing state and keeps the button icon in step with it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            btnPlay.setImageResource(R.mipmap.music_play);
        } else {
            mediaPlayer.start();
            btnPlay.setImageResource(R.mipmap.music_zanting);

        }
    }

    /***** 初始化SeekBar的最大值、当前时间 */
    private void initSeekBar() {
        // Sets the bar's range to the track length in milliseconds, the same unit the runnable
        // uses for progress and the listener passes to seekTo.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setProgress(0);
    }

    /**** 将毫秒转为分秒  */
    private String toTime(int time) {
        int mm;
        int ss;
        String mString;
        String sString;
        time /= 1000;
        int min = time / 60;
        mm = min;
        ss = time % 60;
        if (mm < 10)
            mString = "0" + mm;
        else
            mString = mm + "";
        if (ss < 10)
            sString = "0" + ss;
        else
            sString = ss + "";
        // Negative input collapses to 00. For example, -5000 ms gives seconds -5, padded to 0-5,
        // which contains a minus sign and is replaced, so the result is 00:00.
        if (mString.contains("-") || mString.startsWith("0-")) {
            mString = "00";
        }
        if (sString.contains("-") || sString.startsWith("0-")) {
            sString = "00";
        }
        LogBaseInfo("mm=" + mString + "ss=" + sString);
        return mString + ":" + sString;
    }


    @Override
    protected void onDestroy() {
        // The refresh loop is removed before release so the runnable never queries a released
        // player.
        if (mediaPlayer != null) {
            handler.removeCallbacks(runnable);
            try {
                // stop throws IllegalStateException in states such as idle or error, so it is
                // caught and release still runs.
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
        switch (msg.what) {
            case TagConfig.TAG_MUSIC_PLAY://音乐目录
                // On success the track list is replaced and playback starts at currIndex, which
                // may be the intent's position. A nonzero code leaves list as it was.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    list = new ArrayList<>();
                    list.addAll(JsonUtil.getMusicPlaylist(getJsonFromMsg(msg)));
                    start();
                }
                break;
            case TagConfig.TAG_COLLECT:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    // Updating the icon and isCollect together makes the next tap on the collect
                    // button send the opposite request.
                    music_collect.setImageResource(R.mipmap.shoucang_blue_c);
                    isCollect = true;
                    ToastUtil.showToast(MusicActivity.this, "收藏成功");
                } else {
                    ToastUtil.showToast(MusicActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_COLLECT_CANCEL:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    music_collect.setImageResource(R.mipmap.shoucang_blue);
                    isCollect = false;
                    ToastUtil.showToast(MusicActivity.this, "取消收藏成功");
                } else {
                    ToastUtil.showToast(MusicActivity.this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned intent restarts playback at the picked position, defaulting to 0. Data is
        // null when the picker closes without a result intent.
        if (data != null) {
            currIndex = data.getIntExtra("position", 0);
            start();
        }
    }

    /**
     * Shows the speed picker as a popup 16/20 (80%) of the screen wide at the bottom, and dims the
     * window to alpha 0.4 until onPopDismiss restores it.
     */
    public void languageDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_music_selected, null, false);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mPopupWindow = new PopupWindow(view, getResources().getDisplayMetrics().widthPixels * 16 / 20, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopDismiss();
                mPopupWindow.dismiss();
            }
        });
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pop_language_recyclerView);
        List<String> data = new ArrayList<>();
        data.add("0.5x");
        data.add("0.75x");
        data.add("1.0x");
        data.add("1.5x");
        data.add("2.0x");
        PopAdapter adapter = new PopAdapter(this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // speeds is parallel to the labels in data, so a row position selects the matching factor;
        // position 3, for example, is 1.5x and 1.5f.
        final List<Float> speeds = new ArrayList<>();
        speeds.add(0.5f);
        speeds.add(0.75f);
        speeds.add(1.0f);
        speeds.add(1.5f);
        speeds.add(2.0f);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Below API 23 a choice only closes the popup. The else branch pauses after
                // setting the speed so a player that was not playing stays paused.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speeds.get(position)));
                    } else {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speeds.get(position)));
                        mediaPlayer.pause();
                    }
                }
                onPopDismiss();
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Restores full window opacity; it runs both after an item click and from the popup's dismiss
     * listener.
     */
    public void onPopDismiss() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    /**
     * Returns false, so errors are reported as not handled here.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
