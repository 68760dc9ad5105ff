/*
 * Tests MainActivity's Community tab and holds the helpers that the other community tests import
 * statically. setUp signs in user 1 and keeps both the activity and the tab's root view for the
 * tests to read. Results are checked on screen (texts, counts, toasts, the next started activity)
 * and also against server records, counted with CommunityRoutes or read from STATE. The helpers
 * settle pending work after each click and before reading a list row, so the asserts see views
 * after they are rebound.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.community.view.CommunityCircleDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityCircleListActivity;
import com.galtavia.yingpu.activity.community.view.CommunityHotTopicActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPublishPostActivity;
import com.galtavia.yingpu.activity.community.view.CommunityReportActivity;
import com.galtavia.yingpu.activity.community.view.CommunityTopicDetailActivity;
import com.galtavia.yingpu.fragment.CommunityNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** The community tab (CommunityNewFragment in MainActivity): topics, circles, recommended posts and their actions. */
@RunWith(AppTestRunner.class)
public class CommunityHomeTest {
    /**
     * The activity that setUp starts; assertOpens reads the started intents from it.
     */
    private MainActivity main;
    /**
     * Root view of CommunityNewFragment, taken once in setUp and reused by every test.
     */
    private View tab;

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
        // The state is cleared before sign-in, then the tab opens.
        main = communityTab();
        tab = tab(main);
    }

    @Test
    public void showsTopicsCirclesAndTheFirstPageOfPassedPosts() {
        String shown = texts(tab);
        // texts joins the visible texts in view order with " | ", so contains checks both the
        // content and its order.
        assertTrue(shown, shown.contains("自然拼读怎么教 | 分享你在课堂上教自然拼读的做法 | 开学第一课 | 作业设计"));
        assertTrue(shown, shown.contains("英语教学 | 3人关注"));
        assertTrue(shown, shown.contains("班级管理 | 1人关注"));
        // 5 rows make up the first page. A page-2 post and a post still under review must both be
        // missing.
        assertEquals(5, list(tab, R.id.rv_recommend).getAdapter().getItemCount());
        assertTrue(shown, shown.contains("推荐绘本《好饿的毛毛虫》"));
        assertTrue(shown, shown.contains("拼读游戏：单词接龙"));
        assertFalse("page 2", shown.contains("用字母歌开始每节课"));
        assertFalse("under review", shown.contains("绘本共读的提问技巧"));
    }

    @Test
    public void likeTogglesAndJoinsACircle() {
        // A like toggles. The first click shows a count of 1 and adds one record (type 1, zan_id
        // 10); the second click removes it.
        click(row(tab, R.id.rv_recommend, 0).findViewById(R.id.cb_thumbs));
        assertEquals("1", ((TextView) row(tab, R.id.rv_recommend, 0).findViewById(R.id.cb_thumbs)).getText().toString());
        assertEquals(1, CommunityRoutes.count("community_zans", "user_id", "1", "type", "1", "zan_id", "10"));
        click(row(tab, R.id.rv_recommend, 0).findViewById(R.id.cb_thumbs));
        assertEquals(0, CommunityRoutes.count("community_zans", "zan_id", "10"));

        click(row(tab, R.id.rv_circle, 1).findViewById(R.id.cb_follow));
        // Following circle row 1 raises its shown count from 1 to 2 and adds one membership
        // record.
        assertEquals("2人关注", ((TextView) row(tab, R.id.rv_circle, 1).findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, CommunityRoutes.count("community_circle_members", "user_id", "1", "c_id", "2"));
    }

    @Test
    public void deletesOwnPostAndReportsAnothers() {
        // Row 1 is 王老师's own post (p9): its menu offers 编辑 and 删除.
        click(row(tab, R.id.rv_recommend, 1).findViewById(R.id.iv_menu));
        // The menu is a plain Dialog, not a fragment, so it is read through ShadowDialog's latest
        // dialog.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(menu).contains("编辑 | 删除"));
        click(menu.findViewById(R.id.tv_delete));
        assertEquals("删除成功", Screens.toast());
        // Deleting sets the post's deleted field to "1" instead of removing the record. The list
        // drops from 5 rows to 4.
        assertEquals("1", STATE.get("community_posts", "p_id", "9", "deleted"));
        assertEquals(4, list(tab, R.id.rv_recommend).getAdapter().getItemCount());
        assertFalse(texts(tab).contains("班级英语角的组织"));

        // Row 0 is 赵老师's post: the menu's only action reports it.
        Activity report = reportFirstPost(main);
        // On another user's post the tv_follow action, which edits on one's own post, is hidden.
        assertEquals(View.GONE, dialog().findViewById(R.id.tv_follow).getVisibility());
        assertEquals(CommunityReportActivity.class, report.getClass());
        // The report screen receives the post id and its author's id as string extras.
        assertEquals("10", report.getIntent().getStringExtra("pId"));
        assertEquals("4", report.getIntent().getStringExtra("uId"));
        // The quoted post opens it.
        click(report.findViewById(R.id.tv_report_content));
        Activity post = Screens.next(report);
        assertEquals(CommunityPostDetailActivity.class, post.getClass());
        assertTrue(Screens.texts(post).contains("推荐绘本《好饿的毛毛虫》"));
    }

    @Test
    public void commentOnAPostFromTheTabCountsOnItsRow() {
        // The post is liked first, so the later count shows that rebinding the row after a comment
        // does not toggle the like again.
        click(row(tab, R.id.rv_recommend, 2).findViewById(R.id.cb_thumbs));
        click(row(tab, R.id.rv_recommend, 2));
        Activity detail = Screens.next(main);
        click(detail.findViewById(R.id.ll_comment));
        Activity comment = Screens.next(detail);
        Screens.type(comment, R.id.et_content, "分层很有必要");
        click(byText(comment.getWindow().getDecorView(), "发送"));
        assertEquals(1, CommunityRoutes.count("community_comments", "p_id", "8", "content", "分层很有必要"));
        // Only the commented row's count changes to 1, and row 0 stays at 0.
        assertEquals("1", ((TextView) row(tab, R.id.rv_recommend, 2).findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("0", ((TextView) row(tab, R.id.rv_recommend, 0).findViewById(R.id.tv_comment)).getText().toString());
        // The row's rebind sends no like: the one given before stays.
        assertEquals(1, CommunityRoutes.count("community_zans", "user_id", "1", "type", "1", "zan_id", "8"));
    }

    @Test
    public void shareSheetNeverFinishesAShareButCopiesTheLink() {
        click(row(tab, R.id.rv_recommend, 0).findViewById(R.id.ll_share));
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("share");
        View view = sheet.getDialog().getWindow().getDecorView();
        // Tapping the share_wx target records no share and leaves the row's share counter at 0.
        click(view.findViewById(R.id.share_wx));
        assertEquals(0, CommunityRoutes.count("community_shares", "p_id", "10"));
        assertEquals("0", ((TextView) row(tab, R.id.rv_recommend, 0).findViewById(R.id.tv_share)).getText().toString());
        click(byText(view, "复制链接"));
        assertEquals("复制成功！", Screens.toast());
        // Copying the link puts post 10's share URL on the application's clipboard.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://community.example/share/post/10", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void opensTheScreensOfTheTab() {
        assertOpens(tab.findViewById(R.id.tv_more), CommunityHotTopicActivity.class);
        assertOpens(byText(tab, "全部圈子"), CommunityCircleListActivity.class);
        assertOpens(byText(tab, "发帖"), CommunityPublishPostActivity.class);
        // assertOpens returns the started intent, so the extras can be checked: topic 2, user 1
        // (own button), circle 2, post 10 and its author 4.
        assertEquals("2", assertOpens(tab.findViewById(R.id.riv_top2), CommunityTopicDetailActivity.class).getStringExtra("id"));
        assertEquals("1", assertOpens(tab.findViewById(R.id.iv_person), CommunityPersonInfoActivity.class).getStringExtra("uid"));
        assertEquals("2", assertOpens(row(tab, R.id.rv_circle, 1), CommunityCircleDetailActivity.class).getStringExtra("cid"));
        assertEquals("10", assertOpens(row(tab, R.id.rv_recommend, 0), CommunityPostDetailActivity.class).getStringExtra("pId"));
        assertEquals("4", assertOpens(row(tab, R.id.rv_recommend, 0).findViewById(R.id.civ_portrait), CommunityPersonInfoActivity.class).getStringExtra("uid"));
    }

    private android.content.Intent assertOpens(View v, Class<?> screen) {
        click(v);
        // getNextStartedActivity takes the intent off the queue, so each assertOpens sees only
        // what its own click started.
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    // Helpers shared by the community tests.

    /** MainActivity shown on its Community tab. */
    static MainActivity communityTab() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.btn_community);
        return main;
    }

    static View tab(MainActivity main) {
        // Returns null when no CommunityNewFragment is attached, and callers then fail on the null
        // view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityNewFragment) return f.getView();
        }
        return null;
    }

    /** Taps the view that pick finds on the Community tab and starts the screen that this opens. */
    static Activity fromTab(java.util.function.Function<View, View> pick) {
        MainActivity main = communityTab();
        // pick receives the tab's root view and returns the view to click.
        click(pick.apply(tab(main)));
        return Screens.next(main);
    }

    /** Reports the tab's first post (赵老师's p10) through its menu. */
    static Activity reportFirstPost(MainActivity main) {
        click(row(tab(main), R.id.rv_recommend, 0).findViewById(R.id.iv_menu));
        // On another user's post the tv_delete action opens the report screen rather than
        // deleting.
        click(dialog().findViewById(R.id.tv_delete));
        return Screens.next(main);
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The row at a position of a list, laid out. */
    static View row(View root, int listId, int position) {
        // Settling first lets the list lay out. findViewHolderForAdapterPosition returns null for
        // a position that is not laid out, which then throws on itemView.
        Screens.settle();
        return list(root, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity a, int listId, int position) {
        // Searches from the activity's decor view, so lists anywhere in its window are found.
        return row(a.getWindow().getDecorView(), listId, position);
    }

    static void click(View v) {
        // Every click is followed by a settle so that requests and rebinds finish before the next
        // assert.
        v.performClick();
        Screens.settle();
    }

    /** The view that shows exactly this text. */
    static View byText(View v, String text) {
        // Searches depth first in child order and returns the first exact text match, or null if
        // none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts under a view, in view order. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // An invisible or gone view is skipped together with its whole subtree, so text in hidden
        // lists never appears.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts are added, each followed by " | ", so texts A and B give "A | B |
        // ".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static Dialog dialog() {
        // Returns the latest dialog shown, which is an older one if the click showed none.
        return ShadowDialog.getLatestDialog();
    }
}
