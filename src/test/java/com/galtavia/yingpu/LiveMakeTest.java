/*
 * Follows a scheduled live lesson page, opened from the new-lessons list or from the schedule. It
 * checks the header texts, the share and link buttons, reservation, collection and the paged
 * comment tab. The text helper reads a TextView's text by id. A paid lesson can be reserved only
 * after LiveUi.buy records a purchase and the page is restarted with its original intent, so the
 * new load sees the bought state.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.OnLineLiveListActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.fragment.livemake.LiveMakeCommentFragment;
import com.galtavia.yingpu.fragment.online.OnlineSubscribeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** A scheduled live lesson. */
@RunWith(AppTestRunner.class)
public class LiveMakeTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /**
     * Casts the view to TextView, so the id must belong to one.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduledLessonIsReservedCollectedAndItsCommentsPage() {
        LiveListNewActivity list = Screens.start(LiveListNewActivity.class);
        // Clicks the home_live_main_ll view inside row 0 rather than the row itself.
        LiveUi.tapInRow(list.getWindow().getDecorView(), R.id.livelist_new_rv, 0, R.id.home_live_main_ll);
        Activity a = Screens.next(list);
        assertEquals(LiveMakeActivity.class, a.getClass());
        assertEquals("英语课堂导入技巧", text(a, R.id.live_video_title));
        assertEquals("张老师", text(a, R.id.live_video_author));
        assertEquals("2030-09-01 19:00-2030-09-01 20:30", text(a, R.id.live_video_time));
        assertTrue(text(a, R.id.live_synopsis_content).contains("本课讲解课堂实用方法"));
        Screens.tap(a, R.id.live_video_share_rl);
        assertEquals(ShareVideoActivity.class.getName(), Screens.nextName(a));
        // Consumes the share intent so the next getNextStartedActivity returns the intent started
        // by the link button.
        org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        Screens.tap(a, R.id.live_video_line_but);
        assertEquals("https://app.example/peixun/1", org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("url"));

        Screens.tap(a, R.id.live_video_but);
        assertEquals("预约成功", Screens.toast());
        // After reserving, the button shows the reservation count, 11 here.
        assertEquals("11人预约", text(a, R.id.live_video_but));
        Screens.tap(a, R.id.live_video_collect_rl);
        assertEquals("收藏成功", Screens.toast());
        // The reservation row is checked in STATE, not the collection.
        assertEquals("1", STATE.get("live_yuyue", "a_id", "1", "user_id"));

        Screens.tap(a, R.id.live_video_tv2);
        View comments = LiveUi.fragment((LiveMakeActivity) a, LiveMakeCommentFragment.class).getView();
        // The comment tab first shows 11 rows. Scrolling to the end loads 2 more, reaching 13, and
        // a further scroll finds no more rows and shows a toast.
        assertEquals(11, LiveUi.count(comments, R.id.live_comment_recyclerView));
        assertTrue(LiveUi.texts(comments).contains("导入课评论12"));
        LiveUi.scrollToEnd(comments, R.id.live_comment_recyclerView);
        assertEquals(13, LiveUi.count(comments, R.id.live_comment_recyclerView));
        LiveUi.scrollToEnd(comments, R.id.live_comment_recyclerView);
        assertEquals("没有更多了", Screens.toast());

        // Sending an empty box is refused with a toast before the two real posts.
        comments.findViewById(R.id.live_comment_ed).performClick();
        View pop = LiveUi.popup();
        pop.findViewById(R.id.send_comment_send).performClick();
        assertEquals("请填写内容", Screens.toast());
        for (String c : new String[] {"很实用", "下次还来"}) {
            ((EditText) pop.findViewById(R.id.end_comment_ed)).setText(c);
            pop.findViewById(R.id.send_comment_send).performClick();
            Screens.settle();
        }
        // After the two posts the list shows 11 rows again with the newest first, so posting does
        // not add rows after the 13 already loaded.
        assertEquals(11, LiveUi.count(comments, R.id.live_comment_recyclerView));
        assertTrue(LiveUi.texts(comments).contains("下次还来 | 很实用 | 导入课评论12"));
    }

    /**
     * A paid lesson refuses to be reserved and stores nothing, and its buy button opens the
     * purchase chooser. Once bought and reopened, the same lesson can be reserved.
     */
    @Test
    public void paidLessonIsReservedOnlyOnceBought() {
        OnLineLiveListActivity schedule = Screens.start(OnLineLiveListActivity.class);
        LiveUi.tapRow(LiveUi.fragment(schedule, OnlineSubscribeFragment.class).getView(), R.id.order_recyclerView, 2);
        Activity a = Screens.next(schedule);
        assertEquals("自然拼读公开课", text(a, R.id.live_video_title));
        assertEquals("课程购买", text(a, R.id.live_video_buy_but));
        Screens.tap(a, R.id.live_video_but);
        assertEquals("成为SVIP或购买课程后才能预约", Screens.toast());
        assertNull(STATE.get("live_yuyue", "a_id", "2", "user_id"));
        Screens.tap(a, R.id.live_video_buy_but);
        assertEquals(SVipAndSingleBuyActivity.class.getName(), Screens.nextName(a));

        // Records that user 1 bought zhibo item 2. Restarting with the same intent makes the page
        // load again and see the purchase.
        LiveUi.buy("1", "zhibo", "2");
        a = Screens.start(LiveMakeActivity.class, a.getIntent());
        assertEquals("课程已购买", text(a, R.id.live_video_buy_but));
        Screens.tap(a, R.id.live_video_but);
        assertEquals("预约成功", Screens.toast());
    }
}
