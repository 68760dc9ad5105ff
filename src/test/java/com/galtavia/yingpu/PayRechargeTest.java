/*
 * Robolectric tests for the recharge account screen and the screens reached from it. These cover
 * paying a top-up, the paged recharge, purchase and SVIP records, the FAQ page, and the commission
 * tree shown to SVIP users. As in PayBuyTest, each test resets STATE and signs in user 1, then
 * taps through screens and checks both the shown text and the server tables. Payment steps reuse
 * the checked, waitFor and order helpers from PayBuyTest. tapRow lays out a RecyclerView so that a
 * child of one row can be clicked.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.galtavia.yingpu.activity.myself.chongzhi.CZAlreadyBuyActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.CZRecordActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.CZSvipBuyActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.ChongzhiActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.ChongzhiQuestionDetailActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP.TiChengActivity;
import com.galtavia.yingpu.activity.myself.chongzhi.tichengSVIP.TiChengSonActivity;
import com.galtavia.yingpu.activity.pay.PayConfirmActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Recharge, its records and the SVIP commission. */
@RunWith(AppTestRunner.class)
public class PayRechargeTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Taps the view with the given id in the row at position of the list. */
    static void tapRow(RecyclerView list, int position, int id) {
        // Measuring and laying out the list in a 1080 by 5000 area binds view holders for the rows
        // that fit. Without this, findViewHolderForAdapterPosition returns null and the click
        // throws. Rows below that height stay unbound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Screens.settle();
    }

    @Test
    public void rechargeIsOrderedThenLeftUnpaidWhenAlipayIsCancelled() {
        Activity account = Screens.start(ChongzhiActivity.class);
        String shown = Screens.texts(account);
        assertTrue(shown, shown.contains("3.60") && shown.contains("50元 | 100元 | 200元 | 300元 | 500元 | 1000元"));
        assertFalse(account.findViewById(R.id.right_text).isShown()); // no commission for a non-SVIP user

        // This tile selects 200 yuan, as the amount on the confirm screen shows.
        Screens.tap(account, R.id.chongzhi_03_iv);
        Screens.tap(account, R.id.chongzhi_pay_rl);
        Activity buy = Screens.next(account);
        assertEquals(SingleBuyActivity.class, buy.getClass());
        assertFalse(buy.findViewById(R.id.single_buy_yu_e_rl).isShown()); // a top-up is not paid from the balance
        assertTrue(PayBuyTest.checked(buy, R.id.single_buy_zhifb));

        Screens.tap(buy, R.id.single_buy_btn);
        Activity confirm = Screens.next(buy);
        assertEquals(PayConfirmActivity.class, confirm.getClass());
        assertTrue(Screens.texts(confirm).contains("充值200.00元 | 支付金额： | ¥200.00"));
        Screens.tap(confirm, R.id.pay_confirm_but);
        // Alipay answers on another thread, so the toast is polled for.
        PayBuyTest.waitFor(() -> "支付失败".equals(Screens.toast()));
        assertEquals("0", PayBuyTest.order(confirm, "status"));
        assertEquals("3.60", STATE.get("users", "user_id", "1", "balance"));
    }

    @Test
    public void recordsLoadMorePagesAndOpenTheirDetails() {
        Activity account = Screens.start(ChongzhiActivity.class);
        Screens.tap(account, R.id.chongzhi_record_rl);
        Activity records = Screens.next(account);
        assertEquals(CZRecordActivity.class, records.getClass());
        assertTrue(Screens.texts(records).contains("累计充值800.00元"));
        RecyclerView rows = list(records, R.id.cz_record_rv);
        // The first page holds five rows. The two load-more calls add one row and then none.
        assertEquals(5, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ((SmartRefreshLayout) records.findViewById(R.id.cz_record_refreshLayout)).autoLoadmore();
            Screens.settle();
        }
        assertEquals(6, rows.getAdapter().getItemCount()); // the third page is empty
        // Row 5 is the one added by the second page, and its detail shows a 50.00 top-up.
        tapRow(rows, 5, R.id.zc_record_rl);
        assertTrue(Screens.texts(Screens.next(records)).contains("充值金额： | 50.00元"));

        Screens.tap(account, R.id.chongzhi_already_buy_rl);
        Activity bought = Screens.next(account);
        assertEquals(CZAlreadyBuyActivity.class, bought.getClass());
        assertTrue(Screens.texts(bought).contains("累计消费163.60元 | 教师面试技巧 | ¥49.00"));
        ((SmartRefreshLayout) bought.findViewById(R.id.cz_already_refreshLayout)).autoLoadmore();
        // One load-more call brings the purchase list to six rows.
        Screens.settle();
        assertEquals(6, list(bought, R.id.cz_already_rv).getAdapter().getItemCount());
        tapRow(list(bought, R.id.cz_already_rv), 0, R.id.cz_already_ll);
        assertTrue(Screens.texts(Screens.next(bought)).contains("教师面试技巧"));

        Screens.tap(account, R.id.chongzhi_svip_record_rl);
        Activity svip = Screens.next(account);
        assertEquals(CZSvipBuyActivity.class, svip.getClass());
        ((SmartRefreshLayout) svip.findViewById(R.id.cz_svip_refreshLayout)).autoLoadmore();
        Screens.settle();
        // The SVIP record list likewise reaches six rows after one load-more call.
        assertEquals(6, list(svip, R.id.cz_svip_record_rv).getAdapter().getItemCount());

        Screens.tap(account, R.id.chongzhi_questions_rl);
        Activity faq = Screens.next(account);
        assertEquals(ChongzhiQuestionDetailActivity.class, faq.getClass());
        WebView page = faq.findViewById(R.id.chongzhi_question_details_webView);
        // The FAQ screen loads a fixed page URL into its WebView.
        assertEquals("https://api.example/Mobile/Androidpayweb/questionlist.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void svipCommissionOpensTheSecondLevel() {
        STATE.set("users", "user_id", "1", "is_svip", "1"); // granted by test code only
        Activity account = Screens.start(ChongzhiActivity.class);
        // The commission link is shown only for an SVIP user, unlike in the first test.
        assertTrue(account.findViewById(R.id.right_text).isShown());
        Screens.tap(account, R.id.title_right_text);
        Activity commission = Screens.next(account);
        assertEquals(TiChengActivity.class, commission.getClass());
        String shown = Screens.texts(commission);
        assertTrue(shown, shown.contains("手机号：13800000001") && shown.contains("59.60") && shown.contains("2024-03"));

        RecyclerView months = list(commission, R.id.ticheng_rv);
        // The month list must be laid out before the nested invitee list in its first row can be
        // reached.
        months.measure(0, 0);
        months.layout(0, 0, 1080, 5000);
        RecyclerView invitees = months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.month_recycler_view);
        tapRow(invitees, 1, R.id.ticheng_erji_ll); // 139****1101, who invited two
        Activity second = Screens.next(commission);
        assertEquals(TiChengSonActivity.class, second.getClass());
        // The second level opens with the tapped invitee's user_id, 3001.
        assertEquals("3001", second.getIntent().getStringExtra("user_id"));
        shown = Screens.texts(second);
        // The second level lists that invitee's own invitees, not the invitee.
        assertTrue(shown, shown.contains("139****1105") && shown.contains("139****1104") && !shown.contains("139****1101"));
        // In the first invitee's row, this link is GONE, unlike in row 1, which was tapped.
        assertEquals(View.GONE, invitees.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ticheng_erji_ll).getVisibility());
    }
}
