/*
 * Robolectric tests of the Home tab of MainActivity, each run against the test server's STATE,
 * which is reset and signed in as user 1 before every test. Most tests start the main screen
 * through Screens, tap a view and check which activity was started next and with what extras. Some
 * tests change STATE rows first and then start a fresh MainActivity, because the home request is
 * made again when the screen starts. The two music tests drive the one MediaPlayer held by
 * MyApplication. They register ShadowMediaPlayer media info before any data source is set, so the
 * shadow player can prepare and play.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavia.yingpu.activity.ActiveActivity;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.VersionUpdateActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.ModuleActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipCardActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipInvitationActivity;
import com.galtavia.yingpu.activity.login.QuickLoginActivity;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.fragment.event.MusicPlayerEvent;
import com.galtavia.yingpu.fragment.video.ModuleSignWebViewActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** The Home tab: the feed from the home request, banner, sign-in, VIP row, pop-ups and the music bar. */
@RunWith(AppTestRunner.class)
public class HomeFeedTest {
    /**
     * Application context, used to write and read the saved token in SharedPreferencesUtil.
     */
    private Context app;

    @Before
    public void setUp() {
        // Clears rows changed by an earlier test, such as is_svip or home_popup, so each test
        // starts from the same server data.
        STATE.reset();
        // User "1" is the row that later STATE.set calls on users/user_id "1" change.
        Screens.signIn("1");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void feedShowsSectionsAndTheBannerOpensItsModule() {
        MainActivity main = Screens.start(MainActivity.class);
        String texts = Screens.texts(main);
        // Each string only has to appear somewhere in the screen's collected text. It is also
        // passed as the assertion message, so a failure names the missing one.
        for (String s : new String[]{"开学第一课怎么上", "自然拼读直播课", "自然拼读入门第一课", "拼读游戏课堂", "拼读绘本精讲",
                "北京线下教学培训", "绘本阅读怎么教", "邀请好友注册，双方各得SVIP体验"}) {
            assertTrue(s, texts.contains(s));
        }
        assertEquals(1, LiveUi.count(main, R.id.home_toutiao_rv)); // the newest headline alone
        // The roll view's first child is the ViewPager that holds the banner pages; its adapter
        // reports three pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.roll_view_pager)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // Clicking the first banner page must open ModuleActivity with cid "50".
        banner.getChildAt(0).performClick();
        Activity module = Screens.next(main);
        assertEquals(ModuleActivity.class, module.getClass());
        assertEquals("50", module.getIntent().getStringExtra("cid"));
    }

    @Test
    public void trainingRowOpensItsPageAndShare() {
        MainActivity main = Screens.start(MainActivity.class);
        // Taps the home_linetrain_main_ll view inside row 0 of the training list, not the row
        // itself.
        LiveUi.tapInRow(main.getWindow().getDecorView(), R.id.home_linetrain_rv, 0, R.id.home_linetrain_main_ll);
        Activity details = Screens.next(main);
        assertEquals(DetailsActivity.class, details.getClass());
        // The details WebView loads the info path for id 401, while the share extra carries the
        // share path for the same id.
        assertEquals("https://api.example/Mobile/Peixun/info?id=401", shadowOf((WebView) details.findViewById(R.id.details_webView)).getLastLoadedUrl());
        assertEquals("https://api.example/Mobile/Peixun/share?id=401", details.getIntent().getStringExtra("weixin_share_url"));
    }

    @Test
    public void signIconAndVipRowOpenTheirScreens() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.iv_sign);
        assertEquals(ModuleSignWebViewActivity.class.getName(), Screens.nextName(main));
        // Consumes the sign screen's intent, so the next check sees the intent started by the VIP
        // button.
        shadowOf(main).getNextStartedActivity();
        Screens.tap(main, R.id.home_send_svip_btn);
        assertEquals(ModuleVipInvitationActivity.class.getName(), Screens.nextName(main));

        // An SVIP member gets the gift card instead.
        STATE.set("users", "user_id", "1", "is_svip", "1");
        // A new MainActivity is needed so the home request runs again and sees the changed is_svip
        // value.
        MainActivity again = Screens.start(MainActivity.class);
        assertEquals("立即赠送", ((TextView) again.findViewById(R.id.home_send_svip_btn)).getText().toString());
        Screens.tap(again, R.id.home_send_svip_btn);
        assertEquals(ModuleVipCardActivity.class.getName(), Screens.nextName(again));
    }

    @Test
    public void campaignPopUpOpensItsModule() {
        // With the reset state no screen is started on opening, so there is neither a pop-up nor
        // an update.
        assertNull(Screens.nextName(Screens.start(MainActivity.class)));
        STATE.set("home_popup", "id", "1", "is_pop", "1");
        Activity active = Screens.next(Screens.start(MainActivity.class));
        assertEquals(ActiveActivity.class, active.getClass());
        Screens.tap(active, R.id.image);
        assertEquals(ModuleActivity.class.getName(), Screens.nextName(active));

        // A newer version added as another row opens the update screen instead.
        STATE.add("home_versions", "version_no", "2", "version", "1.1", "is_must", "0", "intro", "", "url", "", "size", "");
        // The home_popup row set above is still there, yet the update screen is the one started.
        assertEquals(VersionUpdateActivity.class.getName(), Screens.nextName(Screens.start(MainActivity.class)));
    }

    @Test
    public void expiredSessionGoesBackToSignIn() {
        // The server does not accept this token; opening the main screen must send the user to
        // quick login and clear the saved token to "".
        SharedPreferencesUtil.setToken(app, "expired");
        MainActivity main = Screens.start(MainActivity.class);
        assertEquals(QuickLoginActivity.class.getName(), Screens.nextName(main));
        assertEquals("", SharedPreferencesUtil.getToken(app));
    }

    @Test
    public void moduleGridPopUpOpensTheChosenModule() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.home_shixun_01_fenlei_rl);
        // The category tile shows a PopupWindow, fetched as the latest one the application shadow
        // recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Item 06 both dismisses the pop-up and opens ModuleActivity with cid "71".
        pop.getContentView().findViewById(R.id.pop_shixun_rl_06).performClick();
        assertFalse(pop.isShowing());
        Activity module = Screens.next(main);
        assertEquals(ModuleActivity.class, module.getClass());
        assertEquals("71", module.getIntent().getStringExtra("cid"));
    }

    @Test
    public void teacherTalkRowPlaysOnTheBarWithItsPageAndCollect() throws Exception {
        // Every data source reports a 60000 ms duration, so any talk URL can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Screens.start(MainActivity.class);
        // A player answers its duration before it holds a track, as a device's does.
        shadowOf(MyApplication.getMediaPlayer()).doSetDataSource(DataSource.toDataSource(""));
        View home = main.getWindow().getDecorView();
        assertEquals(12, LiveUi.count(main, R.id.home_shidao_rv));
        // Row index 1 is the second talk, so the bar shows 第2讲 and the article id is 802.
        LiveUi.tapRow(home, R.id.home_shidao_rv, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_music_play_bar).getVisibility());
        assertEquals("每日师道第2讲", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(MyApplication.getMediaPlayer().isPlaying());

        Screens.tap(main, R.id.ll_music_play_bar);
        // Tapping the bar opens the player pop-up, and LiveUi.popup returns its content view.
        View popup = LiveUi.popup();
        popup.findViewById(R.id.tv_artic).performClick();
        assertEquals("https://api.example/Mobile/Teachday/article?id=802", Screens.next(main).getIntent().getStringExtra("url"));
        popup.findViewById(R.id.cb_collect).performClick();
        Screens.settle();
        // Collecting stores a collects row for a_id 802 with leixing "80".
        assertEquals("80", STATE.get("collects", "a_id", "802", "leixing"));
        // iv_right moves to the next talk. Both the pop-up title and the bar change to 第3讲.
        popup.findViewById(R.id.iv_right).performClick();
        Screens.settle();
        assertEquals("每日师道第3讲", ((TextView) popup.findViewById(R.id.music_title)).getText().toString());
        assertEquals("每日师道第3讲", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        // A talk started from 师道 全部 is the bar's track back on the Home tab, with its page and collect.
        Screens.tap(main, R.id.home_shidao_all);
        Activity talks = Screens.next(main);
        // Row 6 of the full talk list is the seventh talk, so the bar shows 第7讲 and the article id
        // is 807.
        CatalogTaps.row(CatalogTaps.root(talks), R.id.rv_list, 6).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        // Finishing the list makes the main screen current again before its bar is read.
        talks.finish();
        assertEquals("每日师道第7讲", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        Screens.tap(main, R.id.ll_music_play_bar);
        popup = LiveUi.popup();
        popup.findViewById(R.id.tv_artic).performClick();
        assertEquals("https://api.example/Mobile/Teachday/article?id=807", Screens.next(main).getIntent().getStringExtra("url"));
        popup.findViewById(R.id.cb_collect).performClick();
        Screens.settle();
        assertEquals("80", STATE.get("collects", "a_id", "807", "leixing"));
    }

    @Test
    public void musicBarDrivesTheSharedPlayer() throws Exception {
        // A controller is used instead of Screens.start so the test can pause and resume this same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        MainActivity main = controller.get();
        View bar = main.findViewById(R.id.ll_music_play_bar);
        // The bar stays hidden until a track is playing.
        assertEquals(View.GONE, bar.getVisibility());

        // What the teacher-music list does when a track starts playing.
        String url = "https://audio.example/601.mp3";
        // Media info must be registered for this URL before setDataSource, or the shadow player
        // cannot prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = MyApplication.getMediaPlayer();
        player.reset();
        player.setDataSource(url);
        player.prepare();
        player.start();
        // Observed state values: 1 while playing, 2 after a pause from the pop-up, -1 after the
        // bar is closed.
        MyApplication.setState(1);
        MyApplication.setIsDestory(false);
        EventBus.getDefault().post(new MusicPlayerEvent("601", url, "", "", "字母儿歌", "0", true));
        // Cycles the activity through pause and resume before the bar is checked.
        controller.pause().resume();
        Screens.settle();

        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("字母儿歌", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((CheckBox) main.findViewById(R.id.cb_play)).isChecked());
        Screens.tap(main, R.id.ll_music_play_bar);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("字母儿歌", ((TextView) popup.findViewById(R.id.music_title)).getText().toString());
        // The pop-up's play button pauses the shared player and sets the state to 2.
        popup.findViewById(R.id.media_play).performClick();
        Screens.settle();
        assertFalse(player.isPlaying());
        assertEquals(2, MyApplication.getMediaPlayerState());
        // The bar's play checkbox starts the same player again.
        Screens.tap(main, R.id.cb_play);
        assertTrue(player.isPlaying());
        // Closing hides the bar and sets the state to -1.
        Screens.tap(main, R.id.close);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(-1, MyApplication.getMediaPlayerState());
    }
}
