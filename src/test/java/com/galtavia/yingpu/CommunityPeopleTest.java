/*
 * Tests the people screens: another teacher's page with posts, comments and shares tabs and a
 * follow box; one's own page with paged posts that open according to review state; editing a post;
 * and the fans and follows lists. Pages are reached from the Community tab through
 * CommunityHomeTest's helpers. Follows are checked by counting community_follows records in the
 * server state, and post changes by reading STATE.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galtavia.yingpu.activity.community.view.CommunityFansActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPublishPostActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.CommunityRoutes;

import static com.galtavia.yingpu.CommunityHomeTest.byText;
import static com.galtavia.yingpu.CommunityHomeTest.click;
import static com.galtavia.yingpu.CommunityHomeTest.dialog;
import static com.galtavia.yingpu.CommunityHomeTest.fromTab;
import static com.galtavia.yingpu.CommunityHomeTest.row;
import static com.galtavia.yingpu.CommunityHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** People: a teacher's page (posts, comments and shares tabs; follow) and the fans and follows lists. */
@RunWith(AppTestRunner.class)
public class CommunityPeopleTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /** One's own page (王老师, 1), from the Community tab's own button. */
    private static CommunityPersonInfoActivity ownPage() {
        // Taps the tab's iv_person button, which opens the signed-in user's own page.
        return (CommunityPersonInfoActivity) fromTab(t -> t.findViewById(R.id.iv_person));
    }

    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** The 粉丝 (0) and 关注 (1) counters of a page. */
    private static View counter(Activity a, int index) {
        // Goes up two parents from the 粉丝 label to the view that holds both counters: index 0 is
        // fans, index 1 is follows.
        return ((ViewGroup) byText(a.getWindow().getDecorView(), "粉丝").getParent().getParent()).getChildAt(index);
    }

    @Test
    public void anotherTeachersPageShowsTabsAndUnfollowsAndFollows() {
        // 李老师 (2), from the avatar on p8, the tab's row 2.
        Activity page = fromTab(t -> row(t, R.id.rv_recommend, 2).findViewById(R.id.civ_portrait));
        assertEquals(CommunityPersonInfoActivity.class, page.getClass());
        String shown = Screens.texts(page);
        assertTrue(shown, shown.contains("李老师"));
        assertTrue(shown, shown.contains("教学相长"));
        assertTrue(shown, shown.contains("1 | 粉丝 | 1 | 关注"));
        assertTrue(shown, shown.contains("中学英语教研组长 | 阅读 | 写作 | 英语教学 | 班级管理 | 帖子 3 | 评论 2 | 分享 1"));
        assertEquals("分层作业的设计", ((TextView) row(page, R.id.rv_post, 0).findViewById(R.id.tv_content)).getText().toString());
        // The comments list stays gone until its tab is chosen, and the click goes to the tab
        // label's parent view.
        assertEquals(View.GONE, page.findViewById(R.id.rv_comment).getVisibility());
        click((View) page.findViewById(R.id.tv_comment).getParent());
        assertEquals(2, count(page, R.id.rv_comment));
        assertEquals("自己做的", ((TextView) row(page, R.id.rv_comment, 1).findViewById(R.id.tv_comment)).getText().toString());
        click((View) page.findViewById(R.id.tv_follow).getParent());
        // Shares-tab row 0 shares post 1, and tapping it opens that post with pId "1".
        assertTrue(texts(row(page, R.id.rv_share, 0)).contains("分享帖子 | @王老师 | 用字母歌开始每节课"));
        click(row(page, R.id.rv_share, 0));
        assertEquals("1", Screens.next(page).getIntent().getStringExtra("pId"));

        CheckBox follow = page.findViewById(R.id.cb_follow);
        assertTrue(follow.isChecked());
        click(follow);
        // Unfollowing removes the record, and following again restores exactly one.
        assertEquals(0, CommunityRoutes.count("community_follows", "user_id", "1", "follow_id", "2"));
        click(follow);
        assertEquals(1, CommunityRoutes.count("community_follows", "user_id", "1", "follow_id", "2"));
    }

    @Test
    public void anonymousPostKeepsItsAuthorHidden() {
        // p8 is marked anonymous before the tab loads, so tapping its avatar passes an empty uid
        // instead of the author's id.
        STATE.set("community_posts", "p_id", "8", "cryptonym", "1"); // 李老师's (2) p8, the tab's row 2
        Activity hidden = fromTab(t -> row(t, R.id.rv_recommend, 2).findViewById(R.id.civ_portrait));
        assertEquals("", hidden.getIntent().getStringExtra("uid"));

        // 李老师's page, from one's own fans list, leaves it out.
        CommunityPersonInfoActivity own = ownPage();
        click(counter(own, 0));
        Activity fans = Screens.next(own);
        click(row(fans, R.id.rv_fans, 0));
        Activity page = Screens.next(fans);
        // Reached from the fans list, the author's page counts 2 posts instead of 3 and starts
        // with another post, so the anonymous one is left out.
        assertTrue(Screens.texts(page), Screens.texts(page).contains("帖子 2"));
        assertEquals("元音字母的口型练习", ((TextView) row(page, R.id.rv_post, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void ownPagePagesPostsAndOpensThemByReviewState() {
        CommunityPersonInfoActivity page = ownPage();
        // One's own page hides the follow box.
        assertEquals(View.GONE, page.findViewById(R.id.cb_follow).getVisibility());
        // The first page holds 5 posts, and one load adds the sixth.
        assertEquals(5, count(page, R.id.rv_post));
        ((SmartRefreshLayout) page.findViewById(R.id.refresh)).autoLoadmore();
        Screens.settle();
        assertEquals(6, count(page, R.id.rv_post));
        // Row 0 (p11) is under review, row 1 (p9) passed.
        click(row(page, R.id.rv_post, 0));
        Activity check = Screens.next(page);
        // A post under review opens CommunityPostCheckDetailActivity, checked by class name,
        // rather than the normal detail screen.
        assertEquals("com.galtavia.yingpu.activity.community.view.CommunityPostCheckDetailActivity", check.getClass().getName());
        assertTrue(Screens.texts(check).contains("审核中"));
        assertTrue(Screens.texts(check).contains("绘本共读的提问技巧"));
        click(check.findViewById(R.id.iv_menu));
        click(dialog().findViewById(R.id.tv_delete));
        assertEquals("删除成功", Screens.toast());
        // Deleting from the check screen finishes that screen and sets the post's deleted field to
        // "1".
        assertTrue(check.isFinishing());
        assertEquals("1", STATE.get("community_posts", "p_id", "11", "deleted"));
        click(row(page, R.id.rv_post, 1));
        Activity detail = Screens.next(page);
        assertEquals(CommunityPostDetailActivity.class, detail.getClass());
        assertEquals("9", detail.getIntent().getStringExtra("pId"));
    }

    @Test
    public void ownPostIsEditedFromItsMenu() {
        CommunityPersonInfoActivity page = ownPage();
        click(row(page, R.id.rv_post, 1).findViewById(R.id.iv_menu));
        // On one's own post, tv_follow is the edit action.
        click(dialog().findViewById(R.id.tv_follow));
        Activity edit = Screens.next(page);
        assertEquals(CommunityPublishPostActivity.class, edit.getClass());
        assertTrue(texts(edit.findViewById(R.id.ll_circle)).contains("班级管理"));
        assertEquals("班级英语角的组织", ((TextView) edit.findViewById(R.id.edit_content)).getText().toString());
        Screens.type(edit, R.id.edit_content, "班级英语角的组织与评价");
        click(edit.findViewById(R.id.tv_publish));
        assertEquals("修改成功，请等待审核", Screens.toast());
        assertTrue(edit.isFinishing());
        // After an edit the post's check field is "0", so it shows as waiting for review again.
        assertEquals("0", STATE.get("community_posts", "content", "班级英语角的组织与评价", "check"));
    }

    @Test
    public void fansAndFollowsListsFollowBack() {
        CommunityPersonInfoActivity page = ownPage();
        click(counter(page, 0));
        Activity fans = Screens.next(page);
        assertEquals(CommunityFansActivity.class, fans.getClass());
        // Each fan row shows 互相关注 when the follow is mutual and 关注 when it is not.
        assertEquals("粉丝 | 李老师 | 互相关注 | 张老师 | 关注 |", Screens.texts(fans));
        click(row(fans, R.id.rv_fans, 1).findViewById(R.id.cb_follow));
        assertEquals(1, CommunityRoutes.count("community_follows", "user_id", "1", "follow_id", "3"));
        // Tapping tv_follow on the mutual row drops user 1's follow of user 2.
        click(row(fans, R.id.rv_fans, 0).findViewById(R.id.tv_follow));
        assertEquals(0, CommunityRoutes.count("community_follows", "user_id", "1", "follow_id", "2"));

        click(counter(page, 1));
        Activity follows = Screens.next(page);
        assertEquals("关注 | 赵老师 | 关注 | 张老师 | 互相关注 |", Screens.texts(follows));
        assertTrue(((CheckBox) row(follows, R.id.rv_fans, 0).findViewById(R.id.cb_follow)).isChecked());
        click(row(follows, R.id.rv_fans, 0));
        // Follows row 0 opens that user's page with uid "4".
        assertEquals("4", Screens.next(follows).getIntent().getStringExtra("uid"));
    }
}
