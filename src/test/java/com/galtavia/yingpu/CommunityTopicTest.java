/*
 * Tests the topic screens, reached from the Community tab through fromTab, with STATE reset and
 * user 1 signed in before each test. topic() opens the tab's first topic and posts() counts that
 * screen's post adapter. The tests cover the hot topic list, a topic's circles and its paged posts
 * with the screens they open, cutting a long intro, the per-post menu and likes, and a topic the
 * server no longer has.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavia.yingpu.activity.community.view.CommunityCircleDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityHotTopicActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityReportActivity;
import com.galtavia.yingpu.activity.community.view.CommunityTopicDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import stubserver.CommunityRoutes;

import static com.galtavia.yingpu.CommunityHomeTest.click;
import static com.galtavia.yingpu.CommunityHomeTest.dialog;
import static com.galtavia.yingpu.CommunityHomeTest.fromTab;
import static com.galtavia.yingpu.CommunityHomeTest.row;
import static com.galtavia.yingpu.CommunityHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Topics: the hot topic list (the tab's 更多) and a topic's detail with its circles and paged posts. */
@RunWith(AppTestRunner.class)
public class CommunityTopicTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /** 自然拼读怎么教 (t1), the tab's first topic. */
    private static CommunityTopicDetailActivity topic() {
        // fromTab clicks the view that the lambda picks on the tab and returns the screen that
        // click started.
        return (CommunityTopicDetailActivity) fromTab(t -> t.findViewById(R.id.riv_top1));
    }

    private static int posts(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    @Test
    public void hotTopicsListAndOpenTheirDetail() {
        Activity hot = fromTab(t -> t.findViewById(R.id.tv_more));
        assertEquals(CommunityHotTopicActivity.class, hot.getClass());
        String shown = Screens.texts(hot);
        assertTrue(shown, shown.contains("全部话题"));
        assertTrue(shown, shown.contains("#自然拼读怎么教# | 分享你在课堂上教自然拼读的做法 | 6帖子 | 500阅读"));
        // All four seeded topics are listed.
        assertEquals(4, ((RecyclerView) hot.findViewById(R.id.rv_topic)).getAdapter().getItemCount());
        click(row(hot, R.id.rv_topic, 1));
        Activity detail = Screens.next(hot);
        assertEquals(CommunityTopicDetailActivity.class, detail.getClass());
        // The second row opens a different topic, whose detail lists its own 2 posts.
        assertTrue(Screens.texts(detail).contains("#开学第一课# | 2 | 帖子 | 261 | 阅读 | 新学期的第一节英语课你怎么上"));
        assertEquals(2, posts(detail));
    }

    @Test
    public void topicShowsItsCirclesAndPagesItsPosts() {
        CommunityTopicDetailActivity detail = topic();
        // Circle names are joined with " | ", with a trailing separator.
        assertEquals("英语教学 | 绘本阅读 | ", texts(detail.findViewById(R.id.rv_circle)));
        // The first page holds 5 posts. One load-more brings the sixth, including the one that was
        // absent before, and after a further load autoLoadmore returns false.
        assertEquals(5, posts(detail));
        assertFalse(Screens.texts(detail).contains("用字母歌开始每节课"));
        SmartRefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        refresh.autoLoadmore();
        Screens.settle();
        assertEquals(6, posts(detail));
        assertTrue(Screens.texts(detail).contains("用字母歌开始每节课"));
        refresh.autoLoadmore();
        Screens.settle();
        assertFalse("no more pages", refresh.autoLoadmore());

        click(row(detail, R.id.rv_circle, 1));
        Activity circle = Screens.next(detail);
        assertEquals(CommunityCircleDetailActivity.class, circle.getClass());
        // The second circle row opens circle 3 through the cid extra.
        assertEquals("3", circle.getIntent().getStringExtra("cid"));
        click(row(detail, R.id.rv_content, 2));
        Activity post = Screens.next(detail);
        assertEquals(CommunityPostDetailActivity.class, post.getClass());
        // Post row 2 is post 6, passed to the post screen as the pId extra.
        assertEquals("6", post.getIntent().getStringExtra("pId"));
    }

    /** Native graphics, so that the intro wraps and is cut at its three lines. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longIntroIsCutAndSeeAllShowsItWhole() {
        StringBuilder intro = new StringBuilder();
        // Thirty repeats make the intro long enough to need more than three lines.
        for (int i = 0; i < 30; i++) intro.append("分享你在课堂上教自然拼读的做法，");
        // The intro is written before the screen opens so that it loads the long version.
        STATE.set("community_topics", "t_id", "1", "intro", intro.toString());
        CommunityTopicDetailActivity detail = topic();
        View seeAll = detail.findViewById(R.id.tv_see_all);
        assertEquals(View.VISIBLE, seeAll.getVisibility());
        click(seeAll);
        // Expanding the intro hides the see-all control.
        assertEquals(View.GONE, seeAll.getVisibility());
    }

    @Test
    public void postMenuDeletesOwnReportsOthersAndLikes() {
        CommunityTopicDetailActivity detail = topic();
        // Row 0 is 王老师's own p9.
        click(row(detail, R.id.rv_content, 0).findViewById(R.id.iv_menu));
        click(dialog().findViewById(R.id.tv_delete));
        assertEquals("删除成功", Screens.toast());
        // The deleted row leaves the list at once and the record is flagged in STATE, so later
        // rows shift up by one.
        assertEquals(4, posts(detail));
        assertEquals("1", STATE.get("community_posts", "p_id", "9", "deleted"));

        // Row 1 is now 张老师's p6.
        click(row(detail, R.id.rv_content, 1).findViewById(R.id.iv_menu));
        click(dialog().findViewById(R.id.tv_delete));
        Activity report = Screens.next(detail);
        assertEquals(CommunityReportActivity.class, report.getClass());
        // The report screen receives the post id as the pId extra.
        assertEquals("6", report.getIntent().getStringExtra("pId"));

        // In a post row, cb_thumbs stores a type 1 like and cb_gf a type 2 like, both for the
        // post's id.
        click(row(detail, R.id.rv_content, 1).findViewById(R.id.cb_thumbs));
        assertEquals(1, CommunityRoutes.count("community_zans", "user_id", "1", "type", "1", "zan_id", "6"));
        click(row(detail, R.id.rv_content, 1).findViewById(R.id.cb_gf));
        assertEquals(1, CommunityRoutes.count("community_zans", "user_id", "1", "type", "2", "zan_id", "6"));
    }

    @Test
    public void unknownTopicShowsTheServersMessage() {
        fromTab(t -> {
            // The topic is gone from the server after the tab listed it.
            STATE.set("community_topics", "t_id", "1", "t_id", "99");
            return t.findViewById(R.id.riv_top1);
        });
        assertEquals("话题不存在", Screens.toast());
    }
}
