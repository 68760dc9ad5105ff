/*
 * Robolectric tests of VideoPageActivity for a course, covering the trial limit, bought chapters
 * and exercises, rated comments and the end-of-course poster. Before each test STATE is reset,
 * user 1 is signed in, and the three course video URLs are registered as 60 s media so the shadow
 * player can play them. The open helper reaches the course page from a row of the Home tab's
 * new-course list. playToThePoster advances the main looper past the video's end and returns the
 * poster dialog.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.live.VideoCommentActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.fragment.live.LiveExercisesFragment;
import com.galtavia.yingpu.fragment.live.LiveListNewFragment;
import com.galtavia.yingpu.fragment.live.LiveSynopsisNewFragment;
import com.galtavia.yingpu.fragment.live.LiveVideoCommentListActivity;
import com.galtavia.yingpu.pop.PosterOverClassDialog;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** A course's video page with its chapters, intro and comments, and the end poster. */
@RunWith(AppTestRunner.class)
public class LiveCourseTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
        // These are the URLs the course pages play; each must have media info before the player
        // sets it as a source.
        for (String url : new String[]{"http://video.example/course1.mp4", "http://video.example/course1-2.mp4", "http://video.example/course2.mp4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** The course page as the Home tab's new-course row at the position opens it (courses 1 and 2 are rows 2 and 3). */
    static VideoPageActivity open(int row) {
        // Row 2 opens course 1 and row 3 opens course 2.
        MainActivity main = Screens.start(MainActivity.class);
        LiveUi.tapInRow(main.getWindow().getDecorView(), R.id.home_new_kecheng_rv, row, R.id.home_new_class_main_ll);
        return (VideoPageActivity) Screens.next(main);
    }

    /**
     * The page's video player, used to check whether it is playing.
     */
    private static NiceVideoPlayer player(VideoPageActivity a) {
        return a.findViewById(R.id.live_video_player);
    }

    @Test
    public void unboughtCourseOffersATrialOfTheFirstLessonOnly() {
        // Row 2 opens course 1, which user 1 has not bought in this test.
        VideoPageActivity a = open(2);
        View intro = LiveUi.fragment(a, LiveSynopsisNewFragment.class).getView();
        assertTrue(LiveUi.texts(intro).contains("小学英语语音课"));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.buy_bottom_ll).getVisibility());

        Screens.tap(a, R.id.tx_center_start);
        assertTrue(player(a).isPlaying());
        // Playback stops within 31 s although the media lasts 60 s, so the trial, not the end of
        // the video, stopped it.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertFalse(player(a).isPlaying());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tx_page_over).getVisibility());

        Screens.tap(a, R.id.live_video_tv2);
        View chapters = LiveUi.fragment(a, LiveListNewFragment.class).getView();
        // Course 1 has 3 chapters. Unbought, the second chapter leads to the buy screen instead of
        // playing.
        assertEquals(3, LiveUi.count(chapters, R.id.live_list_heard_vertical));
        LiveUi.tapRow(chapters, R.id.live_list_heard_vertical, 1);
        assertEquals(SVipAndSingleBuyActivity.class.getName(), Screens.nextName(a));
    }

    @Test
    public void boughtCoursePlaysAnyChapterAndShowsItsExercises() {
        // Buying course 1 as a teachtrain item lets any chapter play and hides the buy bar.
        LiveUi.buy("1", "teachtrain", "1");
        VideoPageActivity a = open(2);
        assertEquals(View.GONE, a.findViewById(R.id.buy_bottom_ll).getVisibility());
        Screens.tap(a, R.id.live_video_tv2);
        View chapters = LiveUi.fragment(a, LiveListNewFragment.class).getView();
        assertTrue(chapters.findViewById(R.id.goto_kc_resource_cv).isShown()); // the course has documents
        // Choosing chapter row 1 switches the title to 第二节 辅音 before play is tapped.
        LiveUi.tapRow(chapters, R.id.live_list_heard_vertical, 1);
        assertEquals("第二节 辅音", ((TextView) a.findViewById(R.id.tx_title)).getText().toString());
        Screens.tap(a, R.id.tx_center_start);
        assertTrue(player(a).isPlaying());

        Screens.tap(a, R.id.live_video_tv3);
        String shown = LiveUi.texts(LiveUi.fragment(a, LiveExercisesFragment.class).getView());
        assertTrue(shown, shown.contains("怎样教学生区分长短元音？") && shown.contains("用最小对立词对比朗读") && shown.contains("辅音接龙游戏"));
    }

    @Test
    public void ratedCommentIsPostedAndListed() {
        VideoPageActivity page = open(2);
        View intro = LiveUi.fragment(page, LiveSynopsisNewFragment.class).getView();
        // The intro shows 12 comments; posting one must raise it to 13.
        assertEquals("12", ((TextView) intro.findViewById(R.id.tv_comment_time)).getText().toString());
        Screens.tap(page, R.id.tv_publish);
        VideoCommentActivity c = (VideoCommentActivity) Screens.next(page);
        // Submitting checks the content first and then the rating, each with its own toast.
        Screens.tap(c, R.id.bt_submit);
        assertEquals("请输入内容！", Screens.toast());
        Screens.type(c, R.id.et_content, "元音讲解很清楚");
        Screens.tap(c, R.id.bt_submit);
        assertEquals("请评分！", Screens.toast());
        View stars = c.findViewById(R.id.rating_bar);
        long t = SystemClock.uptimeMillis();
        // A down and up touch at 70% of the bar's width sets the rating; the stored star is "4".
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
        Screens.tap(c, R.id.bt_submit);
        assertEquals("评论成功", Screens.toast());
        assertTrue(c.isFinishing());
        assertEquals("4", STATE.get("live_comments", "content", "元音讲解很清楚", "star"));
        assertEquals("13", ((TextView) intro.findViewById(R.id.tv_comment_time)).getText().toString());

        Screens.tap(page, R.id.tv_see_all);
        LiveVideoCommentListActivity list = (LiveVideoCommentListActivity) Screens.next(page);
        // The first page of the list holds 10 comments, and loading more brings it to 13.
        assertEquals(10, LiveUi.count(list, R.id.riv_content));
        assertTrue(Screens.texts(list).contains("元音讲解很清楚"));
        ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh)).autoLoadmore();
        Screens.settle();
        assertEquals(13, LiveUi.count(list, R.id.riv_content));
    }

    /** Plays the page's video to its end and returns the end-of-course poster. */
    private static PosterOverClassDialog playToThePoster(VideoPageActivity a) {
        // Plays from the start button and advances the clock to 61 s, past the 60 s media, so the
        // end poster is shown.
        Screens.tap(a, R.id.tx_center_start);
        assertTrue(player(a).isPlaying());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Screens.settle();
        PosterOverClassDialog poster = (PosterOverClassDialog) a.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(poster);
        return poster;
    }

    @Test
    public void freeCourseOpensItsChapterAndThePosterCountsTheDaysStudied() {
        VideoPageActivity a = open(3); // course 2, priced 0
        assertTrue(LiveUi.texts(playToThePoster(a).getView()).contains("恭喜王老师完成本课学习"));

        // The free course's chapter plays unbought; leaving the video played reports the study time of today.
        Screens.tap(a, R.id.live_video_tv2);
        // The free course's first chapter plays without starting a buy screen.
        LiveUi.tapRow(LiveUi.fragment(a, LiveListNewFragment.class).getView(), R.id.live_list_heard_vertical, 0);
        assertNull(Screens.nextName(a));
        PosterOverClassDialog poster = playToThePoster(a);
        // The poster's button opens the share screen, which shows 1 day studied.
        poster.getView().findViewById(R.id.tips_btn).performClick();
        Activity share = Screens.next(a);
        assertEquals("1", ((TextView) share.findViewById(R.id.over_day)).getText().toString());
    }

    /** Rotating the page while the poster shows recreates the poster without its content. */
    @Test
    public void pageRecreatedWhileThePosterShowsKeepsRunning() {
        VideoPageActivity a = open(3);
        playToThePoster(a);
        // The test passes as long as recreating the page and settling it throws nothing.
        a.recreate();
        Screens.settle();
    }
}
