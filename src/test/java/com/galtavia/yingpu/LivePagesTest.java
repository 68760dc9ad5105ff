/*
 * Covers pages reached from lessons: notes for an ended lesson, the full lesson comment list, the
 * textbook home video page and the sign-in web page. Video tests register a 60-second source with
 * ShadowMediaPlayer so that playback and seeking can run. textbookVideo opens the video page
 * through the Me tab's collected textbooks, using MyselfTest's helpers. A purchase made with
 * LiveUi.buy shows only after the schedule is started again.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.home.live.CourseCommentActivity;
import com.galtavia.yingpu.activity.home.live.OnLineLiveListActivity;
import com.galtavia.yingpu.activity.home.live.ReaderNotesActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogActivity;
import com.galtavia.yingpu.activity.myself.MyIntegralActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.fragment.online.OnlineEndFragment;
import com.galtavia.yingpu.fragment.video.ModuleSignWebViewActivity;
import com.galtavia.yingpu.video.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** The lesson comment list, notes, the home video page and the sign-in page. */
@RunWith(AppTestRunner.class)
public class LivePagesTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void notesOpenOnlyForABoughtReplay() {
        OnLineLiveListActivity schedule = Screens.start(OnLineLiveListActivity.class);
        Screens.tap(schedule, R.id.online_live_tv2);
        View ended = LiveUi.fragment(schedule, OnlineEndFragment.class).getView();
        // Before any purchase, the notes button in ended row 2 opens the buy dialog.
        LiveUi.tapInRow(ended, R.id.order_recyclerView, 2, R.id.item_time_biji);
        assertEquals(BuyDialogActivity.class.getName(), Screens.nextName(schedule));
        // Consumes that intent so it does not hide the intent the later tap starts.
        shadowOf(schedule).getNextStartedActivity();

        // After zhibo 14 is bought, the schedule is started again so the same button opens the
        // notes.
        LiveUi.buy("1", "zhibo", "14");
        schedule = Screens.start(OnLineLiveListActivity.class);
        Screens.tap(schedule, R.id.online_live_tv2);
        LiveUi.tapInRow(LiveUi.fragment(schedule, OnlineEndFragment.class).getView(), R.id.order_recyclerView, 2, R.id.item_time_biji);
        ReaderNotesActivity notes = (ReaderNotesActivity) Screens.next(schedule);
        String shown = Screens.texts(notes);
        assertTrue(shown, shown.contains("时态笔记") && shown.contains("替换练习由易到难"));
    }

    @Test
    public void lessonCommentsPageThroughTheFullList() {
        LiveListNewActivity list = Screens.start(LiveListNewActivity.class);
        LiveUi.tapInRow(list.getWindow().getDecorView(), R.id.livelist_new_rv, 0, R.id.home_live_main_ll);
        Activity lesson = Screens.next(list);
        // The lesson page previews one comment, and the more link opens the full list.
        assertEquals("导入课评论12", ((TextView) lesson.findViewById(R.id.live_synopsis_comment_content)).getText().toString());
        Screens.tap(lesson, R.id.live_synopsis_comment_more);
        CourseCommentActivity comments = (CourseCommentActivity) Screens.next(lesson);
        // The full list starts at 11 rows and grows to 13 on the first scroll to the end, then
        // reports that there are no more.
        assertEquals(11, LiveUi.count(comments, R.id.signup_recyclerView));
        LiveUi.scrollToEnd(comments.getWindow().getDecorView(), R.id.signup_recyclerView);
        assertEquals(13, LiveUi.count(comments, R.id.signup_recyclerView));
        LiveUi.scrollToEnd(comments.getWindow().getDecorView(), R.id.signup_recyclerView);
        assertEquals("没有更多了", Screens.toast());
    }

    @Test
    public void homeVideoPlaysTakesCommentsAndLocksPaidLikes() {
        // MediaInfo(60000, 0) gives the shadow player a 60000 ms duration and no preparation
        // delay, so playback can start on the tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/jiaocai1.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HomeVideoActivity a = textbookVideo();
        assertEquals("三年级上册 Unit1 教学示范", ((TextView) a.findViewById(R.id.home_video_title)).getText().toString());
        assertEquals(3, LiveUi.count(a, R.id.home_video_like_rv));
        Screens.tap(a, R.id.tx_center_start);
        assertTrue(((NiceVideoPlayer) a.findViewById(R.id.nice_video_player)).isPlaying());

        Screens.tap(a, R.id.home_video_comment_iv);
        ((EditText) LiveUi.popup().findViewById(R.id.end_comment_ed)).setText("很有启发");
        LiveUi.popup().findViewById(R.id.send_comment_send).performClick();
        Screens.settle();
        // Two rows after one post means the page already listed one comment.
        assertEquals(2, LiveUi.count(a, R.id.home_video_comment_rv));
        assertTrue(LiveUi.texts(a.findViewById(R.id.home_video_comment_rv)).contains("很有启发"));

        // Row 1 is a paid video, so tapping it opens the purchase chooser instead of playing.
        LiveUi.tapRow(a, R.id.home_video_like_rv, 1);
        Activity chooser = Screens.next(a);
        assertEquals(SVipAndSingleBuyActivity.class, chooser.getClass());
        // The paid textbook video orders itself, not a master talk of the same id.
        assertTrue(LiveUi.orderAlone(chooser).contains("三年级上册 Unit3 教学示范 | 支付金额： | ¥9.90"));
        // Row 0 plays in place: the same page changes its title to that video.
        LiveUi.tapRow(a, R.id.home_video_like_rv, 0);
        assertEquals("三年级上册 Unit2 教学示范", ((TextView) a.findViewById(R.id.home_video_title)).getText().toString());
    }

    /**
     * The bar is moved after one second of progress updates and held through another second before
     * release. The player must end up at the released position or later, even though a progress
     * tick ran during the drag.
     */
    @Test
    public void homeVideoSeeksWhereTheBarIsLetGoAfterAProgressTick() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/jiaocai1.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HomeVideoActivity a = textbookVideo();
        Screens.tap(a, R.id.tx_center_start);
        NiceVideoPlayer player = a.findViewById(R.id.nice_video_player);
        SeekBar bar = a.findViewById(R.id.tx_seek);
        // Lets a progress tick run before the drag starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(30000);
        // A progress tick while the bar is still held.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drag.onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper();
        // 30000 ms is half of the 60000 ms duration registered above.
        assertTrue(player.getCurrentPosition() >= 30000);
    }

    /** The textbook video page that the first row of the Me tab's collected textbooks opens. */
    static HomeVideoActivity textbookVideo() {
        // Opens the Me tab's collection entry through MyselfTest's helpers.
        Activity collection = MyselfTest.open(MyselfTest.meTab().get(), R.id.myself_zuji_rl);
        LiveUi.tapRow(collection, R.id.my_teaching_material_rv, 0);
        return (HomeVideoActivity) Screens.next(collection);
    }

    @Test
    public void signPageLoadsWithTheTokenAndFollowsItsLinks() {
        ModuleSignWebViewActivity a = Screens.start(ModuleSignWebViewActivity.class);
        WebView web = a.findViewById(R.id.webview);
        // The sign page loads its index with the stored token appended as a query parameter.
        assertEquals("https://host.example/mobile/sign/index?token=" + com.galtavia.yingpu.utils.SharedPreferencesUtil.getToken(a),
                shadowOf(web).getLastLoadedUrl());
        // Calls the WebView client directly as if the page navigated to a jifen link. The rule
        // link opens another instance of this activity showing the rule page and its title, and
        // the integral link opens MyIntegralActivity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jifen://rule");
        ModuleSignWebViewActivity rule = (ModuleSignWebViewActivity) Screens.next(a);
        assertEquals("http://host.example/mobile/sign/rule", shadowOf((WebView) rule.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("签到规则", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jifen://toMyIntrgral");
        assertEquals(MyIntegralActivity.class.getName(), Screens.nextName(a));
    }
}
