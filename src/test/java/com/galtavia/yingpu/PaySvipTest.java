/*
 * Robolectric tests for buying and showing SVIP membership. They cover the VIP centre's purchase
 * path through SVipPayActivity and PayConfirmActivity, the handling of WeChat pay answers in
 * WXPayEntryActivity, and the expiry shown to a member. Each test resets STATE, signs in user 1
 * and reaches the VIP centre from MainActivity. The checks cover both the server's users table and
 * the flag read through SharedPreferencesUtil, which must agree that an unpaid purchase grants
 * nothing.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.vip.view.ModuleVipCenterActivity;
import com.galtavia.yingpu.activity.pay.PayConfirmActivity;
import com.galtavia.yingpu.activity.pay.SVipAlreadyActivity;
import com.galtavia.yingpu.activity.pay.SVipPayActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** SVIP: the SVIP purchase stays unpaid, the stored expiry, WeChat's answer screen. */
@RunWith(AppTestRunner.class)
public class PaySvipTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /** The VIP centre, from the Home tab's SVIP entry (MainActivity also stores the user info on resume). */
    private static Activity vipCentre() {
        MainActivity main = Screens.start(MainActivity.class);
        // This is the SVIP entry on the Home tab.
        Screens.tap(main, R.id.home_join_svip_ll);
        return Screens.next(main);
    }

    @Test
    public void svipFromTheVipCentreIsOrderedThenLeftUnpaidWhenAlipayIsCancelled() {
        Activity centre = vipCentre();
        // The seeded user is not SVIP, so the centre offers to open membership.
        assertTrue(Screens.texts(centre).contains("您还不是SVIP会员 | 立即开通"));
        Screens.tap(centre, R.id.vip_center_open_btn);
        Activity pay = Screens.next(centre);
        assertEquals(SVipPayActivity.class, pay.getClass());
        String shown = Screens.texts(pay);
        // The 3.60 balance is short of 298.00, so Alipay is preselected.
        assertTrue(shown, shown.contains("王老师 | 当前未开通英浦SVIP会员") && shown.contains("3.60") && shown.contains("余额不足"));
        assertTrue(PayBuyTest.checked(pay, R.id.svip_pay_zhifubao_rb));

        Screens.tap(pay, R.id.svip_pay_btn);
        Activity confirm = Screens.next(pay);
        assertEquals(PayConfirmActivity.class, confirm.getClass());
        assertTrue(Screens.texts(confirm).contains("英浦SVIP会员(一年) | 支付金额： | ¥298.00"));
        Screens.tap(confirm, R.id.pay_confirm_but);
        PayBuyTest.waitFor(() -> "支付失败".equals(Screens.toast()));
        assertEquals("0", PayBuyTest.order(confirm, "status"));
        // Neither the server's row nor the local flag turns SVIP on after the cancelled payment.
        assertEquals("0", STATE.get("users", "user_id", "1", "is_svip"));
        assertEquals("0", SharedPreferencesUtil.getIsSVIP(confirm));
    }

    @Test
    public void wechatAnswersReachTheResultScreenOnlyFromWechat() {
        Activity centre = vipCentre();
        Screens.tap(centre, R.id.vip_center_open_btn);
        Activity pay = Screens.next(centre);
        Screens.tap(pay, R.id.svip_pay_weixin_rb);
        Screens.tap(pay, R.id.svip_pay_btn);
        Activity confirm = Screens.next(pay);
        Screens.tap(confirm, R.id.pay_confirm_but);
        // No WeChat app is present, so confirming with WeChat starts nothing.
        assertNull(Screens.nextName(confirm)); // no WeChat app to hand the payment to

        // A "paid" answer that does not come from WeChat is not taken.
        PayResp paid = new PayResp();
        // The answer is packed into a Bundle with toBundle and passed as launch extras, not
        // delivered through the WeChat SDK. The entry screen then shows no toast and sets no SVIP
        // flag.
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        paid.toBundle(bundle);
        Activity entry = Screens.start(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle));
        assertNull(Screens.toast());
        assertFalse("1".equals(SharedPreferencesUtil.getIsSVIP(entry)));

        // WeChat's own answer that the user cancelled shows the failure and closes.
        PayResp cancelled = new PayResp();
        // onResp is then called directly, as the SDK callback would be. A cancel code shows the
        // failure toast and finishes the screen.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ((WXPayEntryActivity) entry).onResp(cancelled);
        assertEquals("支付失败", Screens.toast());
        assertTrue(entry.isFinishing());
        // Even after the entry screen handled an answer, the server still records no membership.
        assertEquals("0", STATE.get("users", "user_id", "1", "is_svip"));
    }

    @Test
    public void svipHolderSeesTheStoredExpiryAndRenews() {
        STATE.set("users", "user_id", "1", "is_svip", "1"); // granted by test code only
        // The stored expiry appears as given in both the VIP centre and SVipAlreadyActivity.
        STATE.set("users", "user_id", "1", "svip_time", "2027-06-30");
        assertTrue(Screens.texts(vipCentre()).contains("SVIP有效期至2027-06-30 | 立即续费"));

        Activity already = Screens.start(SVipAlreadyActivity.class);
        assertTrue(Screens.texts(already).contains("有效期至2027-06-30"));
        // Tapping the card starts the pay screen to renew and finishes the current screen.
        Screens.tap(already, R.id.svip_already_cardview);
        assertEquals(SVipPayActivity.class.getName(), Screens.nextName(already));
        assertTrue(already.isFinishing());
    }
}
