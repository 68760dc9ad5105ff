/*
 * Robolectric tests that drive the single-item purchase screens end to end against a local server
 * whose tables are read and written through STATE. Each test begins from reset tables with user 1
 * signed in. Screens are reached either by navigating from MainActivity or by starting them
 * directly with the intent that item builds. The tests then tap through the buy, confirm and
 * result screens with the Screens helpers. Assertions check both what the screens show and what
 * STATE records, such as an order's status and the user's balance or points. The static helpers
 * item, waitFor, order and checked are also called from the other payment test classes.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.PayDataActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogPhoneActivity;
import com.galtavia.yingpu.activity.home.teacher.BuyDialogShareActivity;
import com.galtavia.yingpu.activity.pay.PayConfirmActivity;
import com.galtavia.yingpu.activity.pay.PayResultActivity;
import com.galtavia.yingpu.activity.pay.SingleBuyActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Buying one item: the buy choosers, payment, and nothing bought without paying. */
@RunWith(AppTestRunner.class)
public class PayBuyTest {
    @Before
    public void setUp() {
        // Resetting first gives every test the seeded tables, such as the 3.60 balance and the 80
        // points, which the assertions below rely on.
        STATE.reset();
        Screens.signIn("1");
    }

    /** An item's intent as the home lists put it (IndexTuijianAdapter, LiveListNewAdapter, ...). */
    static Intent item(Class<?> screen) {
        // The extras mirror what a home list passes: item 301, type 3, and 39.90 under both
        // BuyPrice and price. Tests override a_id or type with a later putExtra, which replaces
        // the earlier value stored under the same key.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("a_id", "301").putExtra("type", 3)
                .putExtra("BuyPrice", "39.90").putExtra("price", "39.90").putExtra("SingleBuyPageFather", "首页推荐课程");
    }

    /** The buy chooser that the paid live lesson 301 opens when played from its page (the Home tab's live row). */
    private static Activity chooser() {
        // Row 0 of the Home tab's live list must be the paid lesson 301. Tapping the start button
        // on its page is what opens the buy chooser.
        MainActivity main = Screens.start(MainActivity.class);
        LiveUi.tapInRow(main.getWindow().getDecorView(), R.id.home_live_rv, 0, R.id.home_live_main_ll);
        Activity lesson = Screens.next(main);
        Screens.tap(lesson, R.id.tx_center_start);
        return Screens.next(lesson);
    }

    /** Runs the looper until the condition holds (the Alipay stand-in answers on its own thread). */
    static void waitFor(java.util.function.BooleanSupplier done) {
        // Each round settles the main looper and then sleeps 10 ms, for up to 300 rounds. A result
        // posted from another thread therefore gets at least about three seconds to arrive.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Screens.settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        // The test fails here if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** A field of the order that a PayConfirmActivity was opened for, in the stand-in's state. */
    static String order(Activity confirm, String field) {
        // A confirm screen is opened with either a string order_sn or an int order_id, and the
        // serial is tried first. With neither extra, order_id defaults to 0 and the lookup uses
        // the key "0".
        String sn = confirm.getIntent().getStringExtra("order_sn");
        return sn != null ? STATE.get("pay_orders", "order_sn", sn, field)
                : STATE.get("pay_orders", "order_id", String.valueOf(confirm.getIntent().getIntExtra("order_id", 0)), field);
    }

    static boolean checked(Activity a, int id) {
        // The view is cast, so the id must belong to a CompoundButton such as a radio button or
        // check box.
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void singleBuyIsOrderedThenLeftUnpaidWhenAlipayIsCancelled() {
        Activity chooser = chooser();
        Screens.tap(chooser, R.id.svip_singlebuy_ll_single);
        Activity buy = Screens.next(chooser);
        assertEquals(SingleBuyActivity.class, buy.getClass());
        // The seeded balance of 3.60 is short of 39.90: Alipay is chosen and the top-up row is shown.
        String shown = Screens.texts(buy);
        assertTrue(shown, shown.contains("39.90") && shown.contains("3.60") && shown.contains("余额不足"));
        assertTrue(checked(buy, R.id.single_buy_zhifb));

        // With Alipay chosen, the confirm screen shows the course title and the full 39.90.
        Screens.tap(buy, R.id.single_buy_btn);
        Activity confirm = Screens.next(buy);
        assertEquals(PayConfirmActivity.class, confirm.getClass());
        assertTrue(Screens.texts(confirm).contains("自然拼读直播课 | 支付金额： | ¥39.90"));
        Screens.tap(confirm, R.id.pay_confirm_but);
        // Alipay answers off the main thread, so waitFor polls for the toast instead of reading it
        // once.
        waitFor(() -> "支付失败".equals(Screens.toast()));
        // Status "0" and the unchanged 3.60 balance show that an order was created but never
        // marked paid or charged.
        assertEquals("0", order(confirm, "status"));
        assertEquals("3.60", STATE.get("users", "user_id", "1", "balance"));
    }

    @Test
    public void orderOfNoItemOrAnUnknownOneIsRefused() {
        // An empty id and an id missing from the seed both lead to the same refusal toast, and
        // neither opens a next screen.
        for (String id : new String[]{"", "999"}) {
            Activity buy = Screens.start(SingleBuyActivity.class, item(SingleBuyActivity.class).putExtra("a_id", id));
            Screens.tap(buy, R.id.single_buy_btn);
            assertEquals("课程不存在", Screens.toast());
            assertNull(Screens.nextName(buy));
            assertFalse(buy.isFinishing()); // the buy screen stays for another try
        }
    }

    @Test
    public void lineTrainingPaidWithShortPointsShowsTheFailedResult() {
        MainActivity main = Screens.start(MainActivity.class); // the Home tab's first training row
        LiveUi.tapInRow(main.getWindow().getDecorView(), R.id.home_linetrain_rv, 0, R.id.home_linetrain_main_ll);
        DetailsActivity page = (DetailsActivity) Screens.next(main);
        WebView web = page.findViewById(R.id.details_webView);
        // This calls the page's WebViewClient directly with the link the details page would
        // follow. The query carries item 401 and its 6800-point price, which the buy screen then
        // displays.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "peixun://info.html?a_id=401&shijian=2024-05-01&city=北京&dress=海淀&buy_price=680.00&is_open=1&jifen_price=6800");
        Activity buy = Screens.next(page);
        String shown = Screens.texts(buy);
        // The seeded 80 points fall far short of 6800.
        assertTrue(shown, shown.contains("需要花费6800积分") && shown.contains("我的积分：80"));
        Screens.tap(buy, R.id.single_buy_jifen);
        // Choosing points unchecks the Alipay option, so the payment options act as one group.
        assertFalse(checked(buy, R.id.single_buy_zhifb));

        Screens.tap(buy, R.id.single_buy_btn);
        Activity confirm = Screens.next(buy);
        assertTrue(Screens.texts(confirm).contains("6800积分"));
        Screens.tap(confirm, R.id.pay_confirm_but);
        // The server refuses the points payment; the details page shows the failed result.
        Activity result = Screens.next(page);
        assertEquals(PayResultActivity.class, result.getClass());
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_result_tv)).getText().toString());
        // The order stays unpaid and the 80 points are untouched.
        assertEquals("0", order(confirm, "status"));
        assertEquals("80", STATE.get("users", "user_id", "1", "jifen"));
    }

    @Test
    public void balancePaymentIsRefusedWhileTheBalanceIsShort() {
        // A 50.00 balance covers 39.90, so the buy screen preselects the balance option.
        STATE.set("users", "user_id", "1", "balance", "50.00");
        Activity share = Screens.start(BuyDialogShareActivity.class, item(BuyDialogShareActivity.class).putExtra("PageFather", "HomeTuijian"));
        Screens.tap(share, R.id.wechat_share_buy_price_ll);
        Activity buy = Screens.next(share);
        assertTrue(checked(buy, R.id.single_buy_yu_e_rb));
        Screens.tap(buy, R.id.single_buy_btn);
        Activity confirm = Screens.next(buy);

        STATE.set("users", "user_id", "1", "balance", "3.60"); // spent elsewhere meanwhile, back to the seed's
        Screens.tap(confirm, R.id.pay_confirm_but);
        // The balance is checked again when the payment is made, not only when the buy screen
        // opened.
        assertEquals("余额不足，请先充值", Screens.toast());
        assertEquals("3.60", STATE.get("users", "user_id", "1", "balance"));
        assertEquals("0", order(confirm, "status"));

        STATE.set("users", "user_id", "1", "balance", "100.00"); // test code tops the balance up
        Screens.tap(confirm, R.id.pay_confirm_but);
        assertEquals("余额支付成功", Screens.toast());
        // 100.00 minus 39.90 leaves 60.10, and the order's status becomes "1".
        assertEquals("60.10", STATE.get("users", "user_id", "1", "balance"));
        assertEquals("1", order(confirm, "status"));
    }

    @Test
    public void buyDialogOrderWithPointsGoesToWechatWhichIsNotInstalled() {
        Activity dialog = Screens.start(BuyDialogActivity.class, item(BuyDialogActivity.class));
        Screens.tap(dialog, R.id.buy_dialog_btn_one);
        Activity data = Screens.next(dialog);
        assertEquals(PayDataActivity.class, data.getClass());
        assertTrue(Screens.texts(data).contains("王老师 | 13800000001 | 支付金额： | 39.90"));

        // Typing 150 exceeds the user's points and raises the toast below; the later 50 is
        // accepted.
        Screens.type(data, R.id.pay_data_integral, "150");
        assertEquals("您输入的积分已大于可以用", Screens.toast());
        Screens.type(data, R.id.pay_data_integral, "50");
        // 50 points take 0.50 off 39.90, giving 39.4. The screen shows it without a trailing zero,
        // while the order stores 39.40.
        assertEquals("39.4", ((TextView) data.findViewById(R.id.pay_data_price)).getText().toString());
        Screens.tap(data, R.id.pay_data_weixin);
        Screens.tap(data, R.id.pay_data_but);
        Activity confirm = Screens.next(data);
        assertEquals("39.40", order(confirm, "buy_price"));
        // Clearing toasts first means the null check below only sees a toast that this tap raised.
        ShadowToast.reset();
        Screens.tap(confirm, R.id.pay_confirm_but);
        // The server hands out the WeChat order, but the SDK finds no WeChat app: nothing opens.
        assertNull(Screens.toast());
        // No screen opens and the order stays at status "0".
        assertNull(Screens.nextName(confirm));
        assertEquals("0", order(confirm, "status"));
    }

    @Test
    public void buyChoosersOpenTheSvipPurchase() {
        // From the dialog, the VIP button leads to a data screen priced 298.00. From the chooser,
        // the SVIP entry leads to a buy screen with the recommend-code row visible.
        Activity dialog = Screens.start(BuyDialogActivity.class, item(BuyDialogActivity.class));
        Screens.tap(dialog, R.id.buy_dialog_btn_vip);
        Activity data = Screens.next(dialog);
        assertTrue(Screens.texts(data).contains("支付金额： | 298.00"));

        Activity chooser = chooser();
        Screens.tap(chooser, R.id.svip_singlebuy_ll_svip);
        Activity buy = Screens.next(chooser);
        assertTrue(Screens.texts(buy).contains("开通SVIP"));
        assertTrue(buy.findViewById(R.id.ll_recommend_code).isShown());
    }

    @Test
    public void pointsDiscountIsOfferedOnlyForAnItemThatHasOneAndMarkedShort() {
        Activity chooser = chooser();
        Screens.tap(chooser, R.id.svip_singlebuy_ll_single);
        Activity plain = Screens.next(chooser);
        // Item 301 offers no points discount, so its row stays hidden.
        assertFalse(plain.findViewById(R.id.ll_jifen_dikou).isShown());
        // Item 501 as type 1 offers 2 yuan off for 200 points. With only 80 points, the shortfall
        // marker is shown.
        Activity buy = Screens.start(SingleBuyActivity.class, item(SingleBuyActivity.class).putExtra("a_id", "501").putExtra("type", 1));
        String shown = Screens.texts(buy);
        assertTrue(shown, shown.contains("我的积分：80") && shown.contains("2元") && shown.contains("需花费200积分"));
        assertTrue(buy.findViewById(R.id.tv_jifen_buzu).isShown());
    }

    @Test
    public void shareToUnlockStaysLockedWithoutAReportedShare() {
        Activity share = Screens.start(BuyDialogShareActivity.class, item(BuyDialogShareActivity.class).putExtra("PageFather", "HomeTuijian"));
        // Tapping share only closes the screen. With no share reported, STATE has no share row for
        // item 301 and no toast appears.
        Screens.tap(share, R.id.wechat_share_ll);
        assertTrue(share.isFinishing());
        assertNull(STATE.get("pay_shares", "a_id", "301", "user_id"));
        assertNull(Screens.toast());
    }

    @Test
    public void phoneBindingReturnsTheNumberOnlyWhenTheServerTakesIt() {
        BuyDialogPhoneActivity bind = Screens.start(BuyDialogPhoneActivity.class);
        Screens.type(bind, R.id.buy_dialog_phone_et_phone, "1380000");
        Screens.tap(bind, R.id.buy_dialog_phone_tv_bind);
        // A seven-digit number is rejected as malformed.
        assertEquals("请输入正确的手机号", Screens.toast());
        // The number 13800000002 is already bound in the seed, so the bind is refused and the
        // screen stays open.
        Screens.type(bind, R.id.buy_dialog_phone_et_phone, "13800000002");
        Screens.tap(bind, R.id.buy_dialog_phone_tv_bind);
        assertEquals("该手机号已被绑定", Screens.toast());
        assertFalse(bind.isFinishing());

        // The surrounding spaces are trimmed, as the stored number shows.
        Screens.type(bind, R.id.buy_dialog_phone_et_phone, " 13700000005 ");
        Screens.tap(bind, R.id.buy_dialog_phone_tv_bind);
        // On success the screen returns result code 1002 with the number under PhoneNum. Both the
        // user's row and SharedPreferences then hold the number.
        assertEquals(1002, shadowOf(bind).getResultCode());
        assertEquals("13700000005", shadowOf(bind).getResultIntent().getStringExtra("PhoneNum"));
        assertEquals("13700000005", STATE.get("users", "user_id", "1", "user_tel"));
        assertEquals("13700000005", SharedPreferencesUtil.getPhone(bind));
    }
}
