/*
 * Plays recorded and live lessons through their screens after resetting the server state, signing
 * in as user "1" and registering the media sources. The helper replay opens the schedule's replay
 * tab and taps into a row to start the lesson page. One test plays a free replay and switches
 * chapter from its series tab. Another shows that a paid lesson stays locked until a purchase row
 * is added to the server state and the page is opened again. The last posts comments in a live
 * room, checking that an empty one is refused, and opens its PPT tab.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.LiveListActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnLineLiveListActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.fragment.live.LiveListFragment;
import com.galtavia.yingpu.fragment.online.OnlineEndFragment;
import com.galtavia.yingpu.fragment.onlinelive.OnlineLiveCommentFragment;
import com.galtavia.yingpu.fragment.onlinelive.OnlineLivePptFragment;
import com.galtavia.yingpu.video.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Watching a recorded or a live lesson. */
@RunWith(AppTestRunner.class)
public class LiveVideoTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
        // Every source played in these tests must have media info registered here, each with a
        // 60000 ms duration; the shadow player cannot start a source it does not know.
        for (String url : new String[]{"http://video.example/live13.mp4", "http://video.example/live13-2.mp4",
                "http://video.example/live301.mp4", "http://live.example/room25.m3u8", "http://live.example/room302.m3u8"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Opens the ended lesson at the row of the schedule's replay tab. */
    private static LiveVideoActivity replay(int row) {
        OnLineLiveListActivity schedule = Screens.start(OnLineLiveListActivity.class);
        // The second tab of the schedule holds the ended lessons, which is where
        // OnlineEndFragment's list lives.
        Screens.tap(schedule, R.id.online_live_tv2);
        // The tap goes to item_time_limit_top inside the row rather than to the row's root view.
        LiveUi.tapInRow(LiveUi.fragment(schedule, OnlineEndFragment.class).getView(), R.id.order_recyclerView, row, R.id.item_time_limit_top);
        return (LiveVideoActivity) Screens.next(schedule);
    }

    /**
     * The generic findViewById takes its type from the return type, so an id naming another kind
     * of view fails with a ClassCastException.
     */
    private static NiceVideoPlayer player(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void freeReplayPlaysAndItsSeriesListSwitchesChapters() {
        // Row 1 of the replay tab is a free lesson, so pressing start plays it with no purchase.
        LiveVideoActivity a = replay(1);
        assertEquals("绘本阅读精讲", ((TextView) a.findViewById(R.id.live_synopsis_title)).getText().toString());
        Screens.tap(a, R.id.tx_center_start);
        assertTrue(player(a, R.id.live_video_player).isPlaying());

        // The second tab shows the series list, whose texts include each chapter title and its PPT
        // page count.
        Screens.tap(a, R.id.live_video_tv2);
        View series = LiveUi.fragment(a, LiveListFragment.class).getView();
        String shown = LiveUi.texts(series);
        assertTrue(shown, shown.contains("第二讲 绘本导读") && shown.contains("本节PPT/2"));
        // Position 1 is the second chapter; tapping it changes the page's title and loads that
        // chapter's video.
        LiveUi.tapRow(series, R.id.live_list_heard_vertical, 1);
        assertEquals("第二讲 绘本导读", ((TextView) a.findViewById(R.id.tx_title)).getText().toString());
        // After the chapter switch the player must be started again, and the new source is among
        // those registered in setUp.
        Screens.tap(a, R.id.tx_center_start);
        assertTrue(player(a, R.id.live_video_player).isPlaying());
    }

    @Test
    public void paidReplayStaysLockedUntilBought() {
        // The Home tab's live row opens its lesson.
        MainActivity main = Screens.start(MainActivity.class);
        LiveUi.tapInRow(main.getWindow().getDecorView(), R.id.home_live_rv, 0, R.id.home_live_main_ll);
        LiveVideoActivity a = (LiveVideoActivity) Screens.next(main);
        assertEquals("自然拼读直播课", ((TextView) a.findViewById(R.id.live_synopsis_title)).getText().toString());
        Screens.tap(a, R.id.tx_center_start);
        // Before any purchase the start tap does not play; the page opens the buy chooser instead.
        assertFalse(player(a, R.id.live_video_player).isPlaying());
        assertEquals(SVipAndSingleBuyActivity.class.getName(), Screens.nextName(a));

        // The purchase row is written straight into the server state for user "1", kind "zhibo"
        // and id "301".
        LiveUi.buy("1", "zhibo", "301");
        // The already open page is not refreshed, so a new page is started with the same intent to
        // load the lesson again with the purchase in place.
        a = Screens.start(LiveVideoActivity.class, a.getIntent());
        Screens.tap(a, R.id.tx_center_start);
        assertTrue(player(a, R.id.live_video_player).isPlaying());

        // The live-now row plays its room once bought.
        LiveUi.buy("1", "zhibo", "302");
        // Row 1 of the home live list is a lesson going on now; its purchase is added before the
        // tap so that the room opened by the tap can play.
        LiveUi.tapInRow(main.getWindow().getDecorView(), R.id.home_live_rv, 1, R.id.home_live_main_ll);
        OnlineLiveActivity live = (OnlineLiveActivity) Screens.next(main);
        Screens.tap(live, R.id.tx_center_start);
        assertTrue(player(live, R.id.nice_video_player).isPlaying());
    }

    @Test
    public void liveRoomPlaysTakesCommentsAndShowsItsPpt() {
        LiveListActivity list = Screens.start(LiveListActivity.class);
        // The first row of the live list opens the live room, again through the
        // item_time_limit_top view inside the row.
        LiveUi.tapInRow(list.getWindow().getDecorView(), R.id.livelist_live_rv, 0, R.id.item_time_limit_top);
        OnlineLiveActivity a = (OnlineLiveActivity) Screens.next(list);
        assertTrue(Screens.texts(a).contains("口语直播课堂"));
        Screens.tap(a, R.id.tx_center_start);
        assertTrue(player(a, R.id.nice_video_player).isPlaying());

        // In the live room the second tab is the comment list, which starts with 3 rows.
        Screens.tap(a, R.id.teacher_detail_tv2);
        View comments = LiveUi.fragment(a, OnlineLiveCommentFragment.class).getView();
        assertEquals(3, LiveUi.count(comments, R.id.live_comment_recyclerView));
        comments.findViewById(R.id.live_comment_ed).performClick();
        View pop = LiveUi.popup();
        pop.findViewById(R.id.send_comment_send).performClick();
        // The empty send is refused with a toast that is read without settling first.
        assertEquals("请填写内容", Screens.toast());
        ((EditText) pop.findViewById(R.id.end_comment_ed)).setText("讲得真好");
        pop.findViewById(R.id.send_comment_send).performClick();
        Screens.settle();
        assertEquals("评论成功", Screens.toast());
        // After the server accepts the comment the same fragment view shows 4 rows, one more than
        // before, and the new text is among them.
        assertEquals(4, LiveUi.count(comments, R.id.live_comment_recyclerView));
        assertTrue(LiveUi.texts(comments).contains("讲得真好"));

        // The third tab is the PPT view, which shows the lesson's page count.
        Screens.tap(a, R.id.teacher_detail_tv3);
        assertTrue(LiveUi.texts(LiveUi.fragment(a, OnlineLivePptFragment.class).getView()).contains("本节PPT/2"));
    }
}
