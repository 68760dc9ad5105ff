/*
 * Drives the community post screens under Robolectric against the shared server state STATE, which
 * setUp resets before signing in user 1. The helpers build on each other: circle() opens the first
 * circle with both pages loaded, open() clicks a post's row and returns the activity that click
 * started, and comment() goes one step further into the comment screen. Each test then checks
 * shown text, toasts, whether a screen is finishing, and the records that STATE counts or holds.
 * Together they cover comment paging, sending and refusing a comment, likes, the picture dialog,
 * and the menu that deletes or reports.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.activity.community.view.CommunityCommentActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.CommunityRoutes;

import static com.galtavia.yingpu.CommunityHomeTest.byText;
import static com.galtavia.yingpu.CommunityHomeTest.click;
import static com.galtavia.yingpu.CommunityHomeTest.dialog;
import static com.galtavia.yingpu.CommunityHomeTest.row;
import static com.galtavia.yingpu.CommunityHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** A post and its comments: CommunityPostDetailActivity from a circle's list, and CommunityCommentActivity from its comment action. */
@RunWith(AppTestRunner.class)
public class CommunityPostTest {
    @Before
    public void setUp() {
        // Reset comes before sign-in so that every test starts from the same seeded records and no
        // test sees another's writes.
        STATE.reset();
        Screens.signIn("1");
    }

    /** 英语教学 (the tab's first circle) with both pages of its posts: p7 … p1, newest first. */
    private static Activity circle() {
        Activity circle = CommunityCircleTest.circle();
        ((SmartRefreshLayout) circle.findViewById(R.id.refresh_layout)).autoLoadmore();
        // Settling lets the load-more request finish and the adapter update; without it, rows from
        // the second page would not exist when open() clicks them.
        Screens.settle();
        return circle;
    }

    private static CommunityPostDetailActivity open(Activity circle, String pid) {
        // Rows run newest first over seven posts, so the row index is 7 minus the id: "2" is row 5
        // and "7" is row 0. The id must therefore be a number from 1 to 7.
        click(row(circle, R.id.rv_article, 7 - Integer.parseInt(pid)));
        // The cast fails the test if the row opened any screen other than the post detail.
        return (CommunityPostDetailActivity) Screens.next(circle);
    }

    private static CommunityPostDetailActivity open(String pid) {
        return open(circle(), pid);
    }

    /** The comment screen, from the post's comment action. */
    private static Activity comment(String pid) {
        CommunityPostDetailActivity detail = open(pid);
        // ll_comment is the post's comment action; the next started activity is the comment
        // screen.
        click(detail.findViewById(R.id.ll_comment));
        return Screens.next(detail);
    }

    private static int comments(Activity a) {
        // Counts adapter items rather than child views, so comments that are loaded but scrolled
        // off screen still count.
        return ((RecyclerView) a.findViewById(R.id.rv_selected)).getAdapter().getItemCount();
    }

    @Test
    public void showsThePostAndAppendsCommentsPerPage() {
        CommunityPostDetailActivity detail = open("2");
        String shown = Screens.texts(detail);
        assertTrue(shown, shown.contains("李老师 | 上海市 上海市  2024-03-02 09:00 | 拼读卡片的三种玩法"));
        assertTrue(shown, shown.contains("官方回复:好方法，已加精"));
        // The first page holds 5 comments. One load-more adds the sixth, a second load adds
        // nothing, and then autoLoadmore returns false.
        assertEquals(5, comments(detail));
        SmartRefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        refresh.autoLoadmore();
        Screens.settle();
        assertEquals(6, comments(detail));
        assertTrue(Screens.texts(detail).contains("第二种最好玩"));
        refresh.autoLoadmore();
        Screens.settle();
        assertEquals(6, comments(detail));
        assertFalse("no more pages", refresh.autoLoadmore());
    }

    @Test
    public void commentIsSentAndShownOnTheNextLoad() {
        Activity comment = comment("1");
        assertEquals(CommunityCommentActivity.class, comment.getClass());
        Screens.type(comment, R.id.et_content, "下节课试试");
        // The send button is found by its label, since the assertions only need the visible
        // control.
        click(byText(comment.getWindow().getDecorView(), "发送"));
        assertEquals("评论成功", Screens.toast());
        assertTrue(comment.isFinishing());
        // open("1") builds a fresh circle and reloads the post, so the new comment appearing shows
        // it was stored on the server and not only added on screen.
        assertTrue(Screens.texts(open("1")).contains("王老师 | 0 | 下节课试试"));
    }

    @Test
    public void blankCommentIsRefusedAndNothingIsSent() {
        Activity comment = comment("1");
        // Whitespace alone counts as blank.
        Screens.type(comment, R.id.et_content, "   ");
        click(byText(comment.getWindow().getDecorView(), "发送"));
        assertEquals("请输入内容!", Screens.toast());
        assertFalse(comment.isFinishing());
        // Post 1 already has one seeded comment, so a count that is still 1 shows that no request
        // added another.
        assertEquals(1, CommunityRoutes.count("community_comments", "p_id", "1"));
    }

    @Test
    public void likesThePostAndAComment() {
        // Seeds a type 2 like by user 1 on post 2 before the screen loads, so the official-like
        // box should open already checked.
        STATE.add("community_zans", "user_id", "1", "type", "2", "zan_id", "2");
        CommunityPostDetailActivity detail = open("2");
        // Opening the post leaves its official like as it is.
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_gf)).isChecked());
        // Still exactly one record, so loading the screen did not toggle the like.
        assertEquals(1, CommunityRoutes.count("community_zans", "user_id", "1", "type", "2", "zan_id", "2"));
        // The post's own box sits in the bottom bar (the comment rows have boxes of the same id).
        CheckBox thumbs = (CheckBox) byText(detail.getWindow().getDecorView(), "已赞");
        assertTrue(thumbs.isChecked());
        // Clicking the checked box takes the like away: the label goes back to 赞, tv_zan shows a
        // count of 1, and no type 1 record remains for post 2.
        click(thumbs);
        assertEquals("赞", thumbs.getText().toString());
        assertEquals("赞  1", ((TextView) detail.findViewById(R.id.tv_zan)).getText().toString());
        assertEquals(0, CommunityRoutes.count("community_zans", "user_id", "1", "type", "1", "zan_id", "2"));

        // Comment row 1 has its own cb_thumbs; liking it stores a type 3 record with zan_id 2.
        click(row(detail, R.id.rv_selected, 1).findViewById(R.id.cb_thumbs));
        assertEquals(1, CommunityRoutes.count("community_zans", "user_id", "1", "type", "3", "zan_id", "2"));
        // After the like, the comment's box shows the count as its text.
        assertEquals("1", ((TextView) row(detail, R.id.rv_selected, 1).findViewById(R.id.cb_thumbs)).getText().toString());
    }

    @Test
    public void bigPictureDialogPagesThePostImages() {
        CommunityPostDetailActivity detail = open("1");
        // The post's second picture is the one it names, not the error picture.
        ImageView second = detail.findViewById(R.id.iv_content2);
        // Images load asynchronously, so the test waits until the drawable no longer comes from
        // the default post picture resource.
        assertTrue(Screens.await(() -> shadowOf(second.getDrawable()).getCreatedFromResId() != R.mipmap.module_commuinty_post_default));
        click(detail.findViewById(R.id.iv_content2));
        RecyclerView pics = dialog().findViewById(R.id.rv_pic);
        assertTrue(dialog().isShowing());
        // The dialog pages through both pictures of post 1, not just the one that was clicked.
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    @Test
    public void ownPostIsDeletedOthersAreReported() {
        // The same circle is reused, so its list still holds post 1 after the delete.
        Activity circle = circle();
        CommunityPostDetailActivity own = open(circle, "1");
        click(own.findViewById(R.id.iv_menu));
        click(dialog().findViewById(R.id.tv_delete));
        assertEquals("删除成功", Screens.toast());
        assertTrue(own.isFinishing());
        // Deleting sets a flag on the record in STATE rather than removing the record.
        assertEquals("1", STATE.get("community_posts", "p_id", "1", "deleted"));
        // The circle's list still shows it.
        open(circle, "1");
        // Opening the deleted post gives this server message as a toast.
        assertEquals("帖子不存在或已删除", Screens.toast());

        CommunityPostDetailActivity other = open(circle, "2");
        click(other.findViewById(R.id.iv_menu));
        // On another user's post tv_follow is hidden, and tv_delete starts the report screen
        // instead of deleting.
        assertEquals(View.GONE, dialog().findViewById(R.id.tv_follow).getVisibility());
        click(dialog().findViewById(R.id.tv_delete));
        Activity report = Screens.next(other);
        assertEquals(CommunityReportActivity.class, report.getClass());
        // The report screen names the post's author in its heading.
        assertTrue(texts(report.getWindow().getDecorView()).contains("举报@李老师的帖子"));
    }
}
