/*
 * Robolectric tests for paying for offline training bookings and master-talk sessions, and for
 * entering a recommend code before an SVIP purchase. Each test resets STATE, signs in user 1 and
 * then starts a buy screen directly with hand-built extras. Assertions pair the shown text with
 * server-side order status, balance, points and purchase rows. Payment steps reuse PayBuyTest's
 * checked, waitFor, order and item helpers.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;

import com.galtavia.yingpu.activity.home.LinePayDataActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogActivity;
import com.galtavia.yingpu.activity.pay.KanDaKaPayActivity;
import com.galtavia.yingpu.activity.pay.PayConfirmActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.activity.pay.UserCodeInputActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Offline training and master-talk payments and the recommend code. */
@RunWith(AppTestRunner.class)
public class PayTrainingTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    private static Activity kanDaKa(String aId) {
        // Here type is a String extra "99", unlike the int type that PayBuyTest.item puts.
        return Screens.start(KanDaKaPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), KanDaKaPayActivity.class)
                .putExtra("a_id", aId).putExtra("type", "99"));
    }

    @Test
    public void offlineTrainingBookingIsOrderedThenLeftUnpaid() {
        // The booking intent carries the training's city, date and place, and the city then
        // appears in the confirm screen's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyDialogActivity.class).putExtra("a_id", "401")
                .putExtra("type", 4).putExtra("price", "680.00").putExtra("city", "北京").putExtra("shijian", "2024-05-01").putExtra("dress", "海淀");
        Activity dialog = Screens.start(BuyDialogActivity.class, intent);
        Screens.tap(dialog, R.id.buy_dialog_btn_one);
        Activity booking = Screens.next(dialog);
        assertEquals(LinePayDataActivity.class, booking.getClass());
        assertTrue(Screens.texts(booking).contains("支付金额： | ¥680.00"));

        Screens.tap(booking, R.id.line_pay_data_but);
        Activity confirm = Screens.next(booking);
        assertEquals(PayConfirmActivity.class, confirm.getClass());
        assertTrue(Screens.texts(confirm).contains("北京线下教学培训 | 支付金额： | ¥680.00"));
        Screens.tap(confirm, R.id.pay_confirm_but);
        // Alipay answers on another thread, so the toast is polled for, and the order stays at
        // status "0".
        PayBuyTest.waitFor(() -> "支付失败".equals(Screens.toast()));
        assertEquals("0", PayBuyTest.order(confirm, "status"));
    }

    @Test
    public void masterTalkPaymentTakesThePointsDiscountOnlyWhenThePointsCoverIt() {
        Activity pay = kanDaKa("501");
        String shown = Screens.texts(pay);
        assertTrue(shown, shown.contains("大咖说：课堂提问的艺术") && shown.contains("仅需支付：¥29.90") && shown.contains("需花费200积分"));
        // This screen does not know the user's 80 points yet, so the server refuses the discount.
        pay.findViewById(R.id.cb_jifen_dikou).performClick();
        // The discount is refused with a toast, and no confirm screen opens.
        Screens.tap(pay, R.id.pay_btn);
        assertEquals("积分不足", Screens.toast());
        assertNull(Screens.nextName(pay));

        STATE.set("users", "user_id", "1", "jifen", "120"); // test code adds the points
        pay = kanDaKa("502"); // 100 points for 1 yuan off
        pay.findViewById(R.id.cb_jifen_dikou).performClick();
        assertTrue(PayBuyTest.checked(pay, R.id.svip_pay_zhifubao_rb)); // the seeded balance of 3.60 is short
        Screens.tap(pay, R.id.pay_btn);
        Activity confirm = Screens.next(pay);
        // With the discount taken, 24.00 is charged.
        assertTrue(Screens.texts(confirm).contains("大咖说：绘本阅读教学 | 支付金额： | ¥24.00"));
        Screens.tap(confirm, R.id.pay_confirm_but);
        PayBuyTest.waitFor(() -> "支付失败".equals(Screens.toast()));
        assertEquals("0", PayBuyTest.order(confirm, "status"));
        // The points stay at 120 because the order was never paid.
        assertEquals("120", STATE.get("users", "user_id", "1", "jifen"));
    }

    @Test
    public void masterTalkPaidFromACoveringBalanceShowsTheResultAndOpensTheTalk() {
        STATE.set("users", "user_id", "1", "balance", "30.00"); // test code tops the balance up
        Activity pay = kanDaKa("501");
        // 30.00 covers 29.90, so the balance option is preselected.
        assertTrue(PayBuyTest.checked(pay, R.id.svip_pay_yu_e_rb));
        Screens.tap(pay, R.id.pay_btn);
        Activity confirm = Screens.next(pay);
        Screens.tap(confirm, R.id.pay_confirm_but);
        assertEquals("余额支付成功", Screens.toast());
        // 30.00 minus 29.90 leaves 0.10.
        assertEquals("0.10", STATE.get("users", "user_id", "1", "balance"));
        assertEquals("master", STATE.get("live_buys", "a_id", "501", "kind")); // bought as the master course that the page opens
        // A dialog is shown after payment, and the pay screen then finishes on its own, so waitFor
        // polls for isFinishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        PayBuyTest.waitFor(pay::isFinishing);
        // The next screen is VideoPageActivity for the same item 501.
        assertEquals(VideoPageActivity.class.getName(), Screens.nextName(pay));
        assertEquals("501", shadowOf(pay).peekNextStartedActivity().getStringExtra("a_id"));
    }

    @Test
    public void recommendCodeIsCheckedByTheServerAndHandedBack() {
        Activity chooser = Screens.start(SVipAndSingleBuyActivity.class, PayBuyTest.item(SVipAndSingleBuyActivity.class));
        Screens.tap(chooser, R.id.svip_singlebuy_ll_svip);
        Activity buy = Screens.next(chooser);
        Screens.tap(buy, R.id.ll_recommend_code);
        // The code screen is started for a result. The test starts UserCodeInputActivity itself
        // with the requested intent and later hands its result back.
        Intent asked = shadowOf(buy).getNextStartedActivityForResult().intent;
        Activity input = Screens.start(UserCodeInputActivity.class, asked);

        Screens.type(input, R.id.et_user_code_imput, "YP9999");
        Screens.tap(input, R.id.btn_confirm);
        // The server does not know this code, so the input screen stays open.
        assertEquals("推荐码不存在", Screens.toast());
        assertFalse(input.isFinishing());
        // A code with surrounding spaces is accepted, and the input finishes with result code 2.
        Screens.type(input, R.id.et_user_code_imput, " YP0002 ");
        Screens.tap(input, R.id.btn_confirm);
        assertTrue(input.isFinishing());
        assertEquals(2, shadowOf(input).getResultCode());

        // The input's result intent is delivered to buy with code 2. The code then shows on the
        // buy screen and is passed to the confirm screen as user_code.
        shadowOf(buy).receiveResult(asked, 2, shadowOf(input).getResultIntent());
        assertTrue(Screens.texts(buy).contains("YP0002"));
        Screens.tap(buy, R.id.single_buy_btn);
        Activity confirm = Screens.next(buy);
        assertEquals("YP0002", confirm.getIntent().getStringExtra("user_code"));
        assertTrue(Screens.texts(confirm).contains("¥298.00"));
    }
}
