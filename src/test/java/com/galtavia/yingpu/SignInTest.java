/*
 * Robolectric tests of app start, SMS, password, registration, password reset, WeChat sign-in and
 * the version-update prompt, run against server data in STATE, which setUp resets for each test.
 * The tests fill in fields and tap buttons through Screens. They read the SMS code the server
 * recorded with STATE.lastCode, so no code is hard-wired. Each test checks the session in
 * SharedPreferencesUtil and which activity a screen starts next. Screens.next actually starts that
 * activity. Screens.nextName only peeks at its intent, which is enough where the target is
 * MainActivity.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Context;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.SplashActivity;
import com.galtavia.yingpu.activity.VersionUpdateActivity;
import com.galtavia.yingpu.activity.login.ForgetPasswordActivity;
import com.galtavia.yingpu.activity.login.InDataActivity;
import com.galtavia.yingpu.activity.login.NumberLoginActivity;
import com.galtavia.yingpu.activity.login.QuickLoginActivity;
import com.galtavia.yingpu.activity.login.QuickLoginPhoneActivity;
import com.galtavia.yingpu.activity.login.QuickLoginPhoneRuleActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static stubserver.StandInServer.STATE;

/** Start and sign-in, from the launcher, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class SignInTest {
    /**
     * The seeded phone: tests here expect it to belong to user "1", named 王老师, with password
     * "123456".
     */
    private static final String PHONE = "13800000001";
    /**
     * The application context, taken fresh in each setUp.
     */
    private Context app;

    @Before
    public void setUp() {
        // The reset keeps codes, registered users and changed passwords from one test out of the
        // next, for example the password that forgottenPasswordIsResetAndSignsIn rewrites.
        STATE.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loggedOutStartShowsWelcomeThenSignIn() {
        Activity splash = Screens.start(SplashActivity.class);
        // With no stored state the splash screen goes to WelcomeActivity, and that screen then
        // goes to QuickLoginActivity.
        Activity welcome = Screens.next(splash);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals(QuickLoginActivity.class, Screens.next(welcome).getClass());
    }

    @Test
    public void storedSessionStartsMain() {
        // Only the state "success" is stored, with no user id or token, yet the splash screen must
        // still choose MainActivity.
        SharedPreferencesUtil.setState(app, "success");
        assertEquals(MainActivity.class.getName(), Screens.nextName(Screens.start(SplashActivity.class)));
    }

    @Test
    public void smsCodeSignsInAndStoresTheSession() {
        QuickLoginActivity login = Screens.start(QuickLoginActivity.class);
        Screens.type(login, R.id.quick_login_phone_number_ed, PHONE);
        // The tap makes the server record a code for PHONE, which the next line reads back.
        Screens.tap(login, R.id.quick_login_get_code);
        Screens.type(login, R.id.quick_login_code_ed, STATE.lastCode(PHONE));
        Screens.tap(login, R.id.quick_login_but);
        assertEquals(MainActivity.class.getName(), Screens.nextName(login));
        assertEquals("success", SharedPreferencesUtil.getState(app));
        assertEquals("1", SharedPreferencesUtil.getUserId(app));
        assertEquals("王老师", SharedPreferencesUtil.getUserName(app));
        // The stored token must map back to user "1" on the server side.
        assertEquals("1", STATE.userOf(SharedPreferencesUtil.getToken(app)));
    }

    @Test
    public void smsSignInRefusesBadInput() {
        QuickLoginActivity login = Screens.start(QuickLoginActivity.class);
        // A seven-digit number is refused before any request: a toast appears and no code is
        // recorded for it.
        Screens.type(login, R.id.quick_login_phone_number_ed, "1380000");
        Screens.tap(login, R.id.quick_login_get_code);
        assertEquals("填写正确的手机号", Screens.toast());
        assertNull(STATE.lastCode("1380000"));

        Screens.type(login, R.id.quick_login_phone_number_ed, PHONE);
        Screens.tap(login, R.id.quick_login_get_code);
        // A code is requested but the code field stays empty, which gives the "填写验证码" toast.
        Screens.tap(login, R.id.quick_login_but);
        assertEquals("填写验证码", Screens.toast());
        // This always picks a wrong code. If the real one is "000000" it types "111111", otherwise
        // "000000".
        Screens.type(login, R.id.quick_login_code_ed, "000000".equals(STATE.lastCode(PHONE)) ? "111111" : "000000");
        Screens.tap(login, R.id.quick_login_but);
        assertEquals("验证码错误", Screens.toast());
        Screens.type(login, R.id.quick_login_code_ed, STATE.lastCode(PHONE));
        // smsCodeSignsInAndStoresTheSession signs in without touching this box, so this click
        // turns the agreement off, and the correct code is refused for that reason alone.
        login.findViewById(R.id.quick_login_cb).performClick();
        Screens.tap(login, R.id.quick_login_but);
        assertEquals("请选择用户协议", Screens.toast());
        // None of the refused attempts started an activity.
        assertNull(Screens.nextName(login));
    }

    @Test
    public void passwordSignInAndWrongPassword() {
        NumberLoginActivity login = Screens.start(NumberLoginActivity.class);
        Screens.type(login, R.id.number_login_phone_number_ed, PHONE);
        Screens.type(login, R.id.number_login_password_ed, "wrong");
        Screens.tap(login, R.id.number_login_but);
        assertEquals("手机号或密码错误", Screens.toast());
        // A wrong password starts nothing, and the same screen then accepts the seeded password.
        assertNull(Screens.nextName(login));
        Screens.type(login, R.id.number_login_password_ed, "123456");
        Screens.tap(login, R.id.number_login_but);
        assertEquals(MainActivity.class.getName(), Screens.nextName(login));
        assertEquals("success", SharedPreferencesUtil.getState(app));
    }

    @Test
    public void registerThenSignInWithTheNewPassword() {
        // This number is not seeded, so registration creates the user.
        String phone = "13900000009";
        InDataActivity reg = Screens.start(InDataActivity.class);
        Screens.type(reg, R.id.data_phone_ed, phone);
        Screens.tap(reg, R.id.data_get_code);
        Screens.type(reg, R.id.data_code_ed, STATE.lastCode(phone));
        Screens.type(reg, R.id.data_set_password_ed, "pass99");
        Screens.type(reg, R.id.data_repeat_password_ed, "pass99");
        Screens.tap(reg, R.id.data_but);
        // A successful registration opens the password sign-in screen, and the cast fails if any
        // other screen opens.
        NumberLoginActivity login = (NumberLoginActivity) Screens.next(reg);
        Screens.type(login, R.id.number_login_phone_number_ed, phone);
        Screens.type(login, R.id.number_login_password_ed, "pass99");
        Screens.tap(login, R.id.number_login_but);
        assertEquals(MainActivity.class.getName(), Screens.nextName(login));
    }

    @Test
    public void forgottenPasswordIsResetAndSignsIn() {
        ForgetPasswordActivity forget = Screens.start(ForgetPasswordActivity.class);
        Screens.type(forget, R.id.forget_phone_number_ed, PHONE);
        Screens.tap(forget, R.id.forget_get_code);
        Screens.type(forget, R.id.forget_code_ed, STATE.lastCode(PHONE));
        Screens.type(forget, R.id.forget_new_password_ed, "newpw1");
        Screens.type(forget, R.id.forget_s_new_password_ed, "newpw1");
        Screens.tap(forget, R.id.forget_but);
        // This reads user_pwd from the users row whose user_tel is PHONE, which proves the reset
        // reached the server before sign-in is tried.
        assertEquals("newpw1", STATE.get("users", "user_tel", PHONE, "user_pwd"));
        // A fresh sign-in screen is started directly rather than through whatever the reset screen
        // opens.
        NumberLoginActivity login = Screens.start(NumberLoginActivity.class);
        Screens.type(login, R.id.number_login_phone_number_ed, PHONE);
        Screens.type(login, R.id.number_login_password_ed, "newpw1");
        Screens.tap(login, R.id.number_login_but);
        assertEquals(MainActivity.class.getName(), Screens.nextName(login));
    }

    @Test
    public void unknownThirdPartyAccountBindsAPhoneThenSignsIn() {
        QuickLoginPhoneActivity bind = bindScreen();
        Screens.type(bind, R.id.q_l_p_number_ed, "13700000007");
        Screens.tap(bind, R.id.q_l_p_get_code);
        Screens.type(bind, R.id.q_l_p_code_ed, STATE.lastCode("13700000007"));
        // Binding the new phone with its code signs the WeChat account in.
        Screens.tap(bind, R.id.q_l_p_but);
        assertEquals(MainActivity.class.getName(), Screens.nextName(bind));

        // The account is known now: the next WeChat sign-in goes straight in.
        SharedPreferencesUtil.setState(app, "");
        // With the state cleared, a new sign-in screen is started, and the same WeChat account is
        // now recognised.
        QuickLoginActivity again = Screens.start(QuickLoginActivity.class);
        Screens.tap(again, R.id.number_weixin);
        assertEquals(MainActivity.class.getName(), Screens.nextName(again));
    }

    @Test
    public void bindScreenShowsTheAgreementThatClosesByItself() {
        // The binding screen starts the agreement screen on its own, without any tap.
        Activity rule = Screens.next(bindScreen());
        assertEquals(QuickLoginPhoneRuleActivity.class, rule.getClass());
        assertFalse(rule.isFinishing());
        // After two seconds of app time on the main looper, the agreement screen has finished
        // itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(rule.isFinishing());
    }

    @Test
    public void versionUpdateLaterClosesTheAppOnlyWhenForced() {
        // A signed-in session lets the Home tab's version check run.
        Screens.signIn("1");
        // The Home tab's version check answers a newer version.
        STATE.set("home_versions", "version_no", "1", "version", "2.1");
        // STATE.set names a table, a key column and a key value, then the column to set. Here the
        // row whose version_no is "1" gets the download url.
        STATE.set("home_versions", "version_no", "1", "url", "https://app.example/yingpu.apk");
        // This rewrites the key itself: the row is now found by version_no "2", which is why the
        // forced flag below addresses "2".
        STATE.set("home_versions", "version_no", "1", "version_no", "2");
        MainActivity main = Screens.start(MainActivity.class);
        // The newer version makes MainActivity open the update screen.
        VersionUpdateActivity update = (VersionUpdateActivity) Screens.next(main);
        assertTrue(Screens.texts(update).contains("版本 2.1"));
        Screens.tap(update, R.id.update_at_once_rl);
        // "Update now" starts an activity whose data is the apk url.
        assertEquals("https://app.example/yingpu.apk", org.robolectric.Shadows.shadowOf(update).getNextStartedActivity().getDataString());
        Screens.tap(update, R.id.update_late_rl);
        assertTrue(update.isFinishing());
        // When not forced, "later" closes only the update screen.
        assertFalse(main.isFinishing());

        // is_must "1" on the same row makes the update forced.
        STATE.set("home_versions", "version_no", "2", "is_must", "1");
        update = (VersionUpdateActivity) Screens.next(Screens.start(MainActivity.class));
        Screens.tap(update, R.id.update_late_rl);
        // main is still the first MainActivity, not the second one just started, so the forced
        // "later" must finish that earlier screen too.
        assertTrue(main.isFinishing());
    }

    /** The phone-binding screen that a WeChat sign-in of an unknown account opens. */
    private static QuickLoginPhoneActivity bindScreen() {
        QuickLoginActivity login = Screens.start(QuickLoginActivity.class);
        // The WeChat account is unknown to the server at first, so the tap leads to the
        // phone-binding screen.
        Screens.tap(login, R.id.number_weixin);
        // The cast fails if another screen opens instead.
        return (QuickLoginPhoneActivity) Screens.next(login);
    }
}
