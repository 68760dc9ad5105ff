/*
 * Checks the me tab's lists: messages and the message centre, the user's courses and the four
 * collection tabs, each paged, opened row by row and checked against the server state. Each test
 * starts from reset server data with user "1" signed in. The helpers from MyselfTest open the me
 * tab and its entries; rows reads a list's adapter count and scrollToEnd forces a list to its end
 * so that it loads the next page. Purchases and collections are set up by writing rows into the
 * server state before the screens are opened, and toggles are checked by reading that state back.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.InternationalActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.activity.myself.BadgeActivity;
import com.galtavia.yingpu.activity.myself.MessageActivity;
import com.galtavia.yingpu.activity.myself.MessageCoreActivity;
import com.galtavia.yingpu.activity.myself.MessageFuWuActivity;
import com.galtavia.yingpu.activity.myself.MyClassActivity;
import com.galtavia.yingpu.activity.myself.SignUpDetailActivity;
import com.galtavia.yingpu.activity.myself.message.MessageDetailsActivity;
import com.galtavia.yingpu.fragment.live.LiveListNewFragment;
import com.galtavia.yingpu.video.NiceVideoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.galtavia.yingpu.MyselfTest.meTab;
import static com.galtavia.yingpu.MyselfTest.open;
import static com.galtavia.yingpu.MyselfTest.tapRow;
import static com.galtavia.yingpu.MyselfTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** The me tab's lists: messages, my courses and the collections. */
@RunWith(AppTestRunner.class)
public class MyselfListsTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /**
     * The count comes from the adapter with no layout; unlike LiveUi.count, a list without an
     * adapter throws a NullPointerException here instead of giving 0.
     */
    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Scrolls a list to its end, as a person does to load the next page. */
    static void scrollToEnd(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        // The list is measured exactly to 1080 by 600 and laid out at that size, so it has a
        // viewport to scroll in even though no frame has run.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        // A scroll of 100000 px goes far past any short list, so the list reaches its last row,
        // which starts loading the next page; settling then waits for that page.
        rv.scrollBy(0, 100000);
        Screens.settle();
    }

    // Messages.

    @Test
    public void messagesPageAndOpenTheirScreens() {
        // The controller is kept rather than the activity so that the main screen can be paused
        // and resumed later to make it reload.
        ActivityController<MainActivity> main = meTab();
        MessageActivity last = (MessageActivity) open(main.get(), R.id.myself_message_ll);
        assertTrue(Screens.texts(last).contains("恭喜您获得新徽章：勤学之星 | 2024-05-20 09:00:00"));
        tapRow(last, R.id.message_rv, 0);
        MessageFuWuActivity list = (MessageFuWuActivity) Screens.next(last);
        // The first page of service messages holds 10 rows; autoLoadmore fetches the next page,
        // which adds 2 to make 12.
        assertEquals(10, rows(list, R.id.message_fuwu_rv));
        ((SmartRefreshLayout) list.findViewById(R.id.message_fuwu_refreshLayout)).autoLoadmore();
        Screens.settle();
        assertEquals(12, rows(list, R.id.message_fuwu_rv));

        // A badge message opens the badges with the new one shown; a live reminder opens its sign-up.
        tapRow(list, R.id.message_fuwu_rv, 0);
        Activity badges = Screens.next(list);
        assertEquals(BadgeActivity.class, badges.getClass());
        assertEquals("勤学之星", badges.getIntent().getStringExtra("huizhangName"));
        // MyselfTest.dialog must find a dialog on the badge page, which is opened with the new
        // badge's name in its huizhangName extra.
        assertNotNull(MyselfTest.dialog(badges, ""));
        assertTrue(Screens.texts(badges).contains("一星教师 | 二星教师 | 三星教师 | 特殊徽章 | 勤学之星 | 分享达人"));
        tapRow(list, R.id.message_fuwu_rv, 1);
        Activity signUp = Screens.next(list);
        assertEquals(SignUpDetailActivity.class, signUp.getClass());
        assertEquals("自然拼读入门教学研讨会", text(signUp, R.id.signup_detail_title));

        // The messages read are no longer counted on the me page.
        main.pause().resume();
        Screens.settle();
        assertEquals("0", text(main.get(), R.id.myself_message_tv));
    }

    @Test
    public void aNewBadgeThatArrivesWhileTheUserIsAwayIsShownOnReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeActivity.class)
                .putExtra("huizhangName", "勤学之星");
        ActivityController<BadgeActivity> badges;
        // While STATE is locked the server's reply is held back, so the badge page is set up,
        // paused, saved and stopped before any answer comes in.
        synchronized (STATE) { // the stand-in answers only after the user has left the app
            badges = Robolectric.buildActivity(BadgeActivity.class, intent).setup();
            badges.pause().saveInstanceState(new Bundle()).stop();
        }
        // With the lock released, settling delivers the badge reply while the page is stopped; the
        // dialog must still show after restart and resume.
        Screens.settle();
        badges.restart().resume();
        Screens.settle();
        assertTrue(MyselfTest.dialog(badges.get(), "").getDialog().isShowing());
    }

    @Test
    public void messageCentreRowOpensItsDetails() {
        MessageCoreActivity core = Screens.start(MessageCoreActivity.class);
        // The message centre lists 11 rows on the first page and 13 after scrolling to the end.
        assertEquals(11, rows(core, R.id.message_core_recyclerView));
        scrollToEnd(core, R.id.message_core_recyclerView);
        assertEquals(13, rows(core, R.id.message_core_recyclerView));
        tapRow(core, R.id.message_core_recyclerView, 2);
        MessageDetailsActivity details = (MessageDetailsActivity) Screens.next(core);
        assertEquals("直播提醒", text(details, R.id.message_details_title));
        assertTrue(Screens.texts(details).contains("您预约的自然拼读教学研讨会即将开始"));
    }

    @Test
    public void searchingTheMessageCentreStartsAgainFromItsFirstPage() {
        MessageCoreActivity core = Screens.start(MessageCoreActivity.class);
        scrollToEnd(core, R.id.message_core_recyclerView);
        assertEquals(13, rows(core, R.id.message_core_recyclerView));
        // Typing, focusing the field and pressing Enter runs the search; the list must drop to 11
        // rows, the first page of results, instead of keeping the 13 rows already loaded.
        Screens.type(core, R.id.message_core_search_ed, "直播");
        CatalogTaps.focus(core, R.id.message_core_search_ed);
        core.findViewById(R.id.message_core_search_ed).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.settle();
        assertEquals(11, rows(core, R.id.message_core_recyclerView)); // not the last page listed again
    }

    // My courses and collections.

    @Test
    public void myCoursesPageAndOpenTheCourse() {
        // Four purchases of different kinds are written before my courses is opened so that the
        // list includes them after the seed's own items.
        LiveUi.buy("1", "zhibo", "16");
        LiveUi.buy("1", "ketang", "162");
        LiveUi.buy("1", "jiaocai", "153"); // a document, which the video page can't open
        LiveUi.buy("1", "teachtrain", "102"); // a course, which no row opens
        MyClassActivity courses = (MyClassActivity) open(meTab().get(), R.id.myself_kc_rl);
        assertEquals(11, rows(courses, R.id.signup_recyclerView));
        assertTrue(Screens.texts(courses).contains("三年级上册 Unit1 教学示范 | 国际教材"));
        // The first scroll loads the next page, 11 rows becoming 13; the second finds nothing more
        // and shows a toast instead.
        scrollToEnd(courses, R.id.signup_recyclerView);
        assertEquals(13, rows(courses, R.id.signup_recyclerView));
        scrollToEnd(courses, R.id.signup_recyclerView);
        assertEquals("没有更多了", Screens.toast());

        // Each row opens its own item: a textbook video, a live lesson and a teacher.
        tapRow(courses, R.id.signup_recyclerView, 1);
        Activity video = Screens.next(courses);
        assertEquals(HomeVideoActivity.class, video.getClass());
        assertTrue(Screens.texts(video).contains("三年级上册 Unit1 教学示范"));
        tapRow(courses, R.id.signup_recyclerView, 3);
        assertEquals("绘本阅读精讲", text(Screens.next(courses), R.id.live_synopsis_title));
        tapRow(courses, R.id.signup_recyclerView, 4);
        Activity teacher = Screens.next(courses);
        assertEquals(TeacherDetailActivity.class, teacher.getClass());
        assertTrue(LiveUi.texts(teacher.getWindow().getDecorView()).contains("张老师教学工作室"));
        tapRow(courses, R.id.signup_recyclerView, 11);
        assertEquals("课堂游戏设计", text(Screens.next(courses), R.id.live_synopsis_title)); // the bought lesson, after the seed's free items
        // The bought lesson's video is registered only here, right before the row that plays it is
        // tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/ketang162.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tapRow(courses, R.id.signup_recyclerView, 12);
        Activity bought = Screens.next(courses);
        assertEquals("欧美课堂：单独售卖课", text(bought, R.id.home_video_title));
        Screens.tap(bought, R.id.tx_center_start);
        assertTrue(((NiceVideoPlayer) bought.findViewById(R.id.nice_video_player)).isPlaying());
    }

    @Test
    public void collectionTabsPageAndOpenTheirItems() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/course101.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity collection = open(meTab().get(), R.id.myself_zuji_rl);
        String shown = Screens.texts(collection);
        // Each expected text is also the assertion's message, so a failure names the missing text.
        for (String s : new String[]{"书籍 | 课程 | 教材 | 每日头条", "牛津阅读树", "自然拼读入门第一课", "三年级上册 Unit1 教学示范", "每日一句：问候"}) {
            assertTrue(s, shown.contains(s));
        }
        // Each pair holds a tab's list id and the id of the refresh layout that pages it, for the
        // four collection tabs.
        int[][] lists = {{R.id.my_footlook_rv, R.id.my_footlook_refreshLayout}, {R.id.my_course_rv, R.id.myself_course_refresh_layout},
                {R.id.my_teaching_material_rv, R.id.myself_teaching_material_ayout}, {R.id.rv, R.id.refresh_layout_toutiao_ayout}};
        for (int[] list : lists) {
            // Every tab shows 10 rows at first and 11 after one load more.
            assertEquals(10, rows(collection, list[0]));
            ((SmartRefreshLayout) collection.findViewById(list[1])).autoLoadmore();
            Screens.settle();
            assertEquals(11, rows(collection, list[0]));
        }
        // The textbook list is laid out again after its new page so that its rows are bound before
        // its texts are read.
        MyselfTest.layOut(collection.findViewById(R.id.my_teaching_material_rv));
        assertFalse(Screens.texts(collection).contains("三年级上册 Unit3 教学示范")); // a paid video that the user never bought

        // Each row opens its own item: a shop book's page, a course, a live lesson, a textbook video and
        // document, a daily video.
        tapRow(collection, R.id.my_footlook_rv, 0);
        Activity book = Screens.next(collection);
        // The book row opens a web page, checked by the last URL the WebView loaded.
        assertEquals("https://shop.school.example/#/goods/301", shadowOf((WebView) book.findViewById(R.id.details_webView)).getLastLoadedUrl());
        tapRow(collection, R.id.my_course_rv, 0);
        VideoPageActivity course = (VideoPageActivity) Screens.next(collection);
        assertTrue(Screens.texts(course).contains("自然拼读入门第一课"));
        Screens.tap(course, R.id.tx_center_start);
        assertTrue(((NiceVideoPlayer) course.findViewById(R.id.live_video_player)).isPlaying());
        Screens.tap(course, R.id.live_video_tv2);
        // The course's series tab lists 3 rows.
        assertEquals(3, LiveUi.count(LiveUi.fragment(course, LiveListNewFragment.class).getView(), R.id.live_list_heard_vertical));
        tapRow(collection, R.id.my_course_rv, 1);
        assertEquals("绘本阅读精讲", text(Screens.next(collection), R.id.live_synopsis_title));
        tapRow(collection, R.id.my_teaching_material_rv, 0);
        Activity video = Screens.next(collection);
        assertEquals(HomeVideoActivity.class, video.getClass());
        assertTrue(Screens.texts(video).contains("三年级上册 Unit1 教学示范"));
        tapRow(collection, R.id.my_teaching_material_rv, 1);
        assertEquals("少儿英语进阶", text(Screens.next(collection), R.id.pdf_title));
        tapRow(collection, R.id.rv, 0);
        assertEquals("问候的课堂用语", text(Screens.next(collection), R.id.tv_video_content));

        // A daily video's menu takes it out of the collection and puts it back.
        RecyclerView videos = collection.findViewById(R.id.rv);
        // Each step holds the expected toast and isCollect value: the first menu tap removes video
        // 601 from the collection ("0"), the second puts it back ("1").
        String[][] steps = {{"已取消收藏", "0"}, {"收藏成功", "1"}};
        for (String[] step : steps) {
            // The list is laid out on each pass so that position 0 has a view holder again after
            // the previous toggle updated the list.
            MyselfTest.layOut(videos);
            videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pop_menu).performClick();
            MyselfTest.tapInPopup(R.id.tv_toutiao_pop_collect);
            assertEquals(step[0], Screens.toast());
            assertEquals(step[1], STATE.get("myself_collect_videos", "video_id", "601", "isCollect"));
        }
    }

    @Test
    public void aVideoCollectedOnItsPageIsListedOnTheTextbooksTabUntilUncollected() {
        InternationalActivity international = Screens.start(InternationalActivity.class);
        // The fourth choice of the title strip is the video tab, whose fifth row opens the video
        // page.
        CatalogTaps.pick(CatalogTaps.root(international), R.id.international_title2, 3); // 视频
        CatalogTaps.tapRow(CatalogTaps.root(international), R.id.international_recyclerView, 4);
        Activity video = Screens.next(international);
        assertEquals("中考听力", text(video, R.id.home_video_title));
        for (String[] step : new String[][]{{"收藏成功", "中考听力"}, {"取消收藏成功", null}}) {
            Screens.tap(video, R.id.tx_collect);
            assertEquals(step[0], Screens.toast());
            // On each pass the collection is opened from a fresh me tab, so it loads the textbook
            // list again after the toggle.
            Activity collection = open(meTab().get(), R.id.myself_zuji_rl);
            CatalogTaps.loadMore(CatalogTaps.root(collection), R.id.myself_teaching_material_ayout);
            RecyclerView list = collection.findViewById(R.id.my_teaching_material_rv);
            MyselfTest.layOut(list);
            // Without the video the textbook tab holds 11 rows after one load more, positions 0 to
            // 10; a collected video must show at position 11, and once it is uncollected there is
            // no holder there, which gives null.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(11);
            assertEquals(step[1], row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
