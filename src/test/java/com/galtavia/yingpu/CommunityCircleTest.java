/*
 * Tests the circle list and a circle's detail screen, reaching both from the Community tab through
 * CommunityHomeTest's helpers. Follow and unfollow actions are checked on screen and also by
 * counting user 1's membership records in the server state, so a tick that never reaches the
 * server fails. The detail test pages posts with SmartRefreshLayout's autoLoadmore, then opens the
 * notice dialog and the floating publish button.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.galtavia.yingpu.activity.community.view.CommunityCircleDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityCircleListActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPublishPostActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.CommunityRoutes;

import static com.galtavia.yingpu.CommunityHomeTest.byText;
import static com.galtavia.yingpu.CommunityHomeTest.click;
import static com.galtavia.yingpu.CommunityHomeTest.fromTab;
import static com.galtavia.yingpu.CommunityHomeTest.row;
import static com.galtavia.yingpu.CommunityHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Circles: the list behind the tab's 全部圈子 and a circle's detail (join or leave, paged posts). */
@RunWith(AppTestRunner.class)
public class CommunityCircleTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /** 英语教学 (c1), the tab's first circle. */
    static CommunityCircleDetailActivity circle() {
        // fromTab opens the Community tab, taps circle row 0 and returns the activity this starts.
        return (CommunityCircleDetailActivity) fromTab(t -> row(t, R.id.rv_circle, 0));
    }

    private static int posts(Activity a) {
        // Counts adapter items rather than laid-out rows, so posts scrolled off screen are counted
        // too.
        return ((RecyclerView) a.findViewById(R.id.rv_article)).getAdapter().getItemCount();
    }

    @Test
    public void circleListJoinsACircleAndOpensOne() {
        Activity list = fromTab(t -> byText(t, "全部圈子"));
        assertEquals(CommunityCircleListActivity.class, list.getClass());
        // Screens.texts joins the visible texts with " | ", so this checks each circle's name and
        // its 关注 label in list order.
        assertTrue(Screens.texts(list).contains("英语教学 | 关注 | 班级管理 | 关注 | 绘本阅读 | 关注"));
        assertTrue(((CheckBox) row(list, R.id.rv_circle, 0).findViewById(R.id.cb_follow)).isChecked());
        // Row 1 starts out unfollowed, and clicking its box must add exactly one membership record
        // for circle 2.
        click(row(list, R.id.rv_circle, 1).findViewById(R.id.cb_follow));
        assertEquals(1, CommunityRoutes.count("community_circle_members", "user_id", "1", "c_id", "2"));
        click(row(list, R.id.rv_circle, 2));
        Activity detail = Screens.next(list);
        assertEquals(CommunityCircleDetailActivity.class, detail.getClass());
        assertTrue(Screens.texts(detail).contains("绘本阅读 | 1 | 帖子 | 91 | 浏览"));
    }

    @Test
    public void circleLeavesAndJoinsAgainAndPagesItsPosts() {
        CommunityCircleDetailActivity detail = circle();
        assertTrue(Screens.texts(detail).contains("英语教学 | 7 | 帖子 | 321 | 浏览"));
        CheckBox follow = detail.findViewById(R.id.cb_follow);
        assertTrue(follow.isChecked());
        click(follow);
        // Leaving the circle deletes the record, and joining again leaves exactly one, not two.
        assertEquals(0, CommunityRoutes.count("community_circle_members", "user_id", "1", "c_id", "1"));
        click(follow);
        assertEquals(1, CommunityRoutes.count("community_circle_members", "user_id", "1", "c_id", "1"));

        assertEquals(5, posts(detail));
        SmartRefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        // The first load adds the 2 posts of page 2 (5 becomes 7).
        refresh.autoLoadmore();
        Screens.settle();
        assertEquals(7, posts(detail));
        assertTrue(Screens.texts(detail).contains("用字母歌开始每节课"));
        refresh.autoLoadmore();
        Screens.settle();
        // After the second load finds nothing, autoLoadmore returns false, meaning no further page
        // is offered.
        assertFalse("no more pages", refresh.autoLoadmore());
    }

    @Test
    public void noticeAndPublishButton() {
        CommunityCircleDetailActivity detail = circle();
        click(detail.findViewById(R.id.ll_manager));
        // The notice dialog is added under an empty tag, so it is looked up with "".
        DialogFragment notice = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(texts(notice.getDialog().getWindow().getDecorView()).contains("请文明发言，分享教学心得"));
        notice.dismiss();
        Screens.settle();
        // The floating add button is the layout root's last child.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        click(root.getChildAt(root.getChildCount() - 1));
        assertEquals(CommunityPublishPostActivity.class.getName(), Screens.nextName(detail));
    }
}
