/*
 * Robolectric tests that walk through the VIP centre's card, invitation, record-list and
 * recommend-friends screens, using the server data that STATE holds. Before each test, setUp
 * resets STATE and signs in as user "1". Each test then opens a screen, either through centre() or
 * directly, and moves on with Screens.tap and Screens.next. It checks the visible texts, the
 * dialogs, popups and fragments that appear, and the toasts. withText finds a button or label by
 * its exact visible text where the test uses no view id.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.vip.view.ModuleVipCardActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipCenterActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipInvitationActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipRecordListActivity;
import com.galtavia.yingpu.activity.home.vip.view.RecommendToFriendsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** The VIP centre and its card, invitation, records and recommend screens. */
@RunWith(AppTestRunner.class)
public class PayVipTest {
    @Before
    public void setUp() {
        // The reset comes first because signIn gets its token from STATE.signInAs, so the session
        // is created in the same fresh state the test then reads.
        STATE.reset();
        // The card, invitation and recommend assertions expect user "1"'s seeded data, and the
        // empty-records test switches to "2".
        Screens.signIn("1");
    }

    private static Activity centre() {
        // Screens.start returns only after settle, that is, once no HTTP call is running and the
        // main looper is idle, so the centre's data has arrived.
        return Screens.start(ModuleVipCenterActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                ModuleVipCenterActivity.class).putExtra("pay_type", "0"));
    }

    /** The visible view in the tree that shows the text. */
    private static View withText(View v, String text) {
        // The match needs the whole text to be equal and the view to be shown, so hidden copies
        // (for example on another page or tab) are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            // The search is depth-first in child order, so the first visible match in the tree
            // wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // When nothing matches, callers that click the result at once fail with a
        // NullPointerException rather than a readable assertion.
        return null;
    }

    @Test
    public void vipCardShowsTheShareProgressAndItsShareDialog() {
        Activity centre = centre();
        Screens.tap(centre, R.id.vip_center_card_tv);
        // The card activity only exists once next starts the intent that the centre's tap
        // recorded.
        Activity card = Screens.next(centre);
        assertEquals(ModuleVipCardActivity.class, card.getClass());
        String shown = Screens.texts(card);
        // Screens.texts joins visible texts with " | " in view order, so the teacher names must
        // sit in three adjacent text views in this order. Passing shown as the message prints the
        // whole screen text on failure.
        assertTrue(shown, shown.contains("已领取 3") && shown.contains("张老师 | 刘老师 | 陈老师"));
        assertEquals(30, ((ProgressBar) card.findViewById(R.id.progress_bar)).getProgress());

        withText(card.getWindow().getDecorView(), "邀请好友领取").performClick();
        // settle lets the fragment transaction commit, so the lookup by tag "share" finds the
        // dialog fragment.
        Screens.settle();
        DialogFragment share = (DialogFragment) ((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag("share");
        assertTrue(share.getDialog().isShowing());
        share.getDialog().findViewById(R.id.share_wx).performClick();
        Screens.settle();
        // After the WeChat choice the share fragment is looked up again and must have been
        // removed, not just hidden.
        assertNull(((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag("share"));
        assertNull(Screens.toast()); // the share stand-in reports no finished share
    }

    @Test
    public void invitationImageOffersSavingOnLongPressAndOpensTheRecords() {
        Activity centre = centre();
        Screens.tap(centre, R.id.vip_center_invitation_tv);
        Activity invitation = Screens.next(centre);
        assertEquals(ModuleVipInvitationActivity.class, invitation.getClass());
        invitation.findViewById(R.id.rfl_view).performLongClick();
        // The long press shows a plain Dialog, so the test fetches it as the latest dialog that
        // Robolectric recorded.
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        save.findViewById(R.id.dialog_ewm_tv_ok).performClick();
        // The OK button dismisses the dialog synchronously, so no settle is needed before the
        // check.
        assertFalse(save.isShowing());
        // Saving finishes off the main thread, so await keeps running the looper until the toast
        // appears, for up to 15 s. String.valueOf turns a missing toast into "null", so startsWith
        // cannot throw.
        assertTrue(Screens.await(() -> String.valueOf(Screens.toast()).startsWith("图片已保存到")));

        Screens.tap(invitation, R.id.tv_invitation_record);
        Activity records = Screens.next(invitation);
        assertEquals(ModuleVipRecordListActivity.class, records.getClass());
        assertTrue(Screens.texts(records).contains("张老师 | 领取时间：2024-04-01 10:00:00 | 赠送SVIP 7天"));
        // With records present the no-data layout is hidden. The user-"2" test checks the opposite
        // case.
        assertFalse(records.findViewById(R.id.ll_no_data).isShown());
    }

    @Test
    public void recordListWithoutRecordsShowsItsNoDataLayout() {
        // This overrides setUp's user "1", and the assertions require this user to have no
        // invitation records.
        Screens.signIn("2");
        Activity records = Screens.start(ModuleVipRecordListActivity.class);
        assertTrue(records.findViewById(R.id.ll_no_data).isShown());
        // Both views are checked, so the list may not show as empty next to the no-data layout.
        assertFalse(records.findViewById(R.id.rv_record).isShown());
    }

    @Test
    public void recommendToFriendsListsInviteesAndSharesTheUserCode() {
        Activity recommend = Screens.start(RecommendToFriendsActivity.class);
        String shown = Screens.texts(recommend);
        // The invitee row shows the masked phone under the "注册时间" label of the first page.
        assertTrue(shown, shown.contains("我的火力值： | 130") && shown.contains("注册时间 | 139****1101 | 2024-03-02"));
        ((ViewPager) recommend.findViewById(R.id.vp_recommend_driends)).setCurrentItem(1);
        // The page change reaches the label only after the looper runs, so settle is needed before
        // reading "购买时间".
        Screens.settle();
        assertEquals("购买时间", ((TextView) recommend.findViewById(R.id.tv_recommend_time_des)).getText().toString());

        Screens.tap(recommend, R.id.iv_qst_icon);
        Dialog tips = ShadowDialog.getLatestDialog();
        // Both conditions are checked together: the latest dialog must be showing and must be the
        // tips dialog with its own text.
        assertTrue(tips.isShowing() && withText(tips.getWindow().getDecorView(), "推荐好友注册得积分") != null);
        withText(tips.getWindow().getDecorView(), "我知道了").performClick();
        assertFalse(tips.isShowing());

        Screens.tap(recommend, R.id.tv_recommend_buy_svip);
        // The popup is not a Dialog, so it is read from the application shadow's latest popup
        // window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        // "YP0001" is the code the test expects for the signed-in user "1".
        assertEquals("邀请码：YP0001", ((TextView) popup.getContentView().findViewById(R.id.tv_user_code)).getText().toString());
        popup.getContentView().findViewById(R.id.share_haibao).performClick();
        // The poster button saves an image just as the invitation screen does, so the same toast
        // prefix is awaited.
        assertTrue(Screens.await(() -> String.valueOf(Screens.toast()).startsWith("图片已保存到")));
        popup.getContentView().findViewById(R.id.pop_share_wxhy).performClick();
        // The WeChat-friends choice must close the popup.
        assertFalse(popup.isShowing());
    }
}
