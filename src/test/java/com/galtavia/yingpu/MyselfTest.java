/*
 * Tests the me tab's page, the profile editor and the settings against STATE, and holds the static
 * helpers the other Myself test classes import. Those helpers cover building MainActivity with the
 * me tab tapped, following a tap to the screen it started, handing a finished screen's result
 * back, laying lists out so their rows exist, and reaching the latest popup or a tagged dialog
 * fragment. Each test resets STATE and signs user 1 in first; tests that need user 2 call
 * Screens.signIn again midway. Checks cover screen texts and toasts, the rows the server stored
 * and the values kept in SharedPreferencesUtil.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.login.QuickLoginActivity;
import com.galtavia.yingpu.activity.myself.PersonalEditActivity;
import com.galtavia.yingpu.activity.myself.SetUpActivity;
import com.galtavia.yingpu.activity.myself.binding.EditPasswordActivity;
import com.galtavia.yingpu.activity.myself.binding.EditPhoneActivity;
import com.galtavia.yingpu.activity.myself.edit.EditAddressActivity;
import com.galtavia.yingpu.activity.myself.edit.EditNameActivity;
import com.galtavia.yingpu.activity.myself.setup.AboutMeActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** The me tab: its page, the profile editor and the settings, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class MyselfTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    // Helpers shared by the Myself*Test classes.

    /** MainActivity with its "me" tab tapped. */
    static ActivityController<MainActivity> meTab() {
        // setup runs the activity through create, start and resume; settle lets its first server
        // calls finish before the tab is tapped.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        Screens.tap(main.get(), R.id.btn_myself);
        return main;
    }

    /** Taps a view and starts the activity that the tap started. */
    static Activity open(Activity from, int id) {
        Screens.tap(from, id);
        return Screens.next(from);
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    static void returnTo(Activity caller, Activity finished) {
        // The assertion fails at once when the finished screen never called finish. Its own
        // starting intent is passed as the request so the caller can match the result to what it
        // started, and settle covers any request the caller sends on receiving it.
        ShadowActivity s = shadowOf(finished);
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
        Screens.settle();
    }

    /**
     * The view must be a TextView or one of its subclasses; any other view fails the cast.
     */
    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays a list out in full height and taps one of its rows. */
    static void tapRow(Activity a, int listId, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is given full size first.
        RecyclerView rv = a.findViewById(listId);
        layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    /**
     * Exact 1080 by 20000 pixel specs give a height far beyond a screen, so lists lay out many
     * more rows than one screen's worth.
     */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** Taps a view inside the popup window shown last. */
    static void tapInPopup(int id) {
        // The latest popup of the whole application is used, so the preceding tap must be the last
        // thing to show one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * Returns null when no fragment carries the tag, which tests use to check that a dialog was
     * dismissed.
     */
    static DialogFragment dialog(Activity a, String tag) {
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    // The me page.

    @Test
    public void mePageShowsTheUserAndOpensEachEntry() {
        MainActivity main = meTab().get();
        String shown = Screens.texts(main);
        // User 1's header: name, province, points, messages, orders and balance, in this order.
        assertTrue(shown, shown.contains("王老师 | 北京市 | 80 | 积分 | 3 | 消息 | 2 | 订单 | 3.60 | 账户余额"));
        assertEquals(View.GONE, main.findViewById(R.id.myself_time).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_qrcode).getVisibility());
        // entries and screens are parallel arrays of 15 each: tapping entries[i] must start the
        // activity named screens[i].
        int[] entries = {R.id.myself_head_iv, R.id.myself_badge_ll, R.id.myself_message_ll, R.id.myself_dingdan_ll,
                R.id.myself_zhanghu_ll, R.id.myself_kc_rl, R.id.myself_sighup_rl, R.id.myself_zuji_rl, R.id.myself_teacher_rl,
                R.id.myself_friends_rl, R.id.myself_settingup_rl, R.id.myself_contact_rl, R.id.myself_back_rl, R.id.mine_qrcode,
                R.id.myself_svip};
        String[] screens = {"PersonalEditActivity", "MyIntegralActivity", "MessageActivity", "DetailsActivity",
                "ChongzhiActivity", "MyClassActivity", "SignUpActivity", "MyCollectionActivity", "TeacherApplyActivity",
                "RecommendToFriendsActivity", "SetUpActivity", "ContactMeActivity", "OpinionBackActivity",
                "QRCodeDetailActivity", "ModuleVipCenterActivity"};
        for (int i = 0; i < entries.length; i++) {
            Screens.tap(main, entries[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            // Matching on the class name's suffix avoids spelling each package, and the message
            // includes the intent that was started.
            assertTrue(screens[i] + " " + next, next.getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void svipDateScanPowerAndExpiredSession() {
        // Making user 1 an SVIP with an expiry shows the date part of svip_time on the page, and
        // the SVIP entry then starts nothing.
        STATE.set("users", "user_id", "1", "is_svip", "1");
        STATE.set("users", "user_id", "1", "svip_time", "2030-01-31 12:00:00");
        MainActivity main = meTab().get();
        assertEquals("2030-01-31 到期", text(main, R.id.myself_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.myself_time).getVisibility());
        Screens.tap(main, R.id.myself_svip);
        assertNull(Screens.nextName(main));

        // User 2 has no scan power: the QR entry hides.
        Screens.signIn("2");
        assertEquals(View.GONE, meTab().get().findViewById(R.id.mine_qrcode).getVisibility());

        // A token the server no longer knows sends the user back to sign-in and clears the session.
        SharedPreferencesUtil.setToken(RuntimeEnvironment.getApplication(), "expired");
        MainActivity again = meTab().get();
        assertEquals(QuickLoginActivity.class.getName(), Screens.nextName(again));
        // The stored user id is cleared to an empty string.
        assertEquals("", SharedPreferencesUtil.getUserId(again));
    }

    // The profile.

    @Test
    public void profileEditsAreSavedAndShownOnReturn() {
        ActivityController<MainActivity> main = meTab();
        PersonalEditActivity edit = (PersonalEditActivity) open(main.get(), R.id.myself_head_iv);
        assertEquals("王老师", text(edit, R.id.personal_name_tv));
        assertEquals("北京市北京市", text(edit, R.id.personal_address_tv));

        EditNameActivity name = (EditNameActivity) open(edit, R.id.personal_name_rl);
        assertEquals("修改姓名", text(name, R.id.title_tv));
        Screens.type(name, R.id.edit_text_ed, "王小丽");
        Screens.tap(name, R.id.title_right_text);
        // The new name comes back as a result and is shown, but it reaches the server only when
        // the profile is saved below.
        returnTo(edit, name);
        assertEquals("王小丽", text(edit, R.id.personal_name_tv));

        Screens.tap(edit, R.id.personal_sex_rl);
        tapInPopup(R.id.personal_sex_nan_ll);
        assertEquals("男", text(edit, R.id.personal_sex_tv));

        EditAddressActivity picker = (EditAddressActivity) open(edit, R.id.personal_address_rl);
        // Province index 2 with its first city gives the expected province and city text.
        tapRow(picker, R.id.address_recyclerView_left, 2);
        tapRow(picker, R.id.address_recyclerView_right, 0);
        returnTo(edit, picker);
        assertEquals("河北省石家庄市", text(edit, R.id.personal_address_tv));

        Screens.tap(edit, R.id.title_right_text);
        assertEquals("保存成功", Screens.toast());
        assertEquals("王小丽", STATE.get("users", "user_id", "1", "user_name"));
        assertEquals("男", STATE.get("users", "user_id", "1", "user_sex"));
        // Only the city is stored in this column, while the page shows the province after
        // reloading.
        assertEquals("石家庄市", STATE.get("users", "user_id", "1", "city"));

        // The pause and resume make the me tab load the user again, so it shows the saved name and
        // province.
        main.pause().resume();
        Screens.settle();
        assertTrue(Screens.texts(main.get()).contains("王小丽 | 河北省"));
    }

    @Test
    public void profileRulesWechatAndHeadPicture() throws Exception {
        PersonalEditActivity edit = (PersonalEditActivity) open(meTab().get(), R.id.myself_head_iv);
        EditNameActivity name = (EditNameActivity) open(edit, R.id.personal_name_rl);
        // Thirteen characters exceed the 12-character limit, so the name screen refuses them and
        // stays open.
        Screens.type(name, R.id.edit_text_ed, "一二三四五六七八九十一二三");
        Screens.tap(name, R.id.title_right_text);
        assertEquals("不能超过12字！", Screens.toast());
        assertFalse(name.isFinishing());
        // A blank name passes the name screen but is refused when the profile is saved, and the
        // stored name stays as seeded.
        Screens.type(name, R.id.edit_text_ed, "  ");
        Screens.tap(name, R.id.title_right_text);
        returnTo(edit, name);
        Screens.tap(edit, R.id.title_right_text);
        assertEquals("姓名不能为空", Screens.toast());
        assertEquals("王老师", STATE.get("users", "user_id", "1", "user_name"));

        // WeChat binds once, and not to a WeChat account another user holds.
        STATE.set("users", "user_id", "2", "weixin_openid", "weixin-openid");
        Screens.tap(edit, R.id.personal_weixin_rl);
        assertEquals("该微信已绑定其他账号", Screens.toast());
        STATE.set("users", "user_id", "2", "weixin_openid", "");
        Screens.tap(edit, R.id.personal_weixin_rl);
        assertEquals("已绑定", text(edit, R.id.personal_weixin_tv));
        assertEquals("weixin-openid", STATE.get("users", "user_id", "1", "weixin_openid"));
        Screens.tap(edit, R.id.personal_weixin_rl);
        assertEquals("您已绑定微信", Screens.toast());

        // The head picture: pick from the album, crop, upload.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.tap(edit, R.id.personal_heard_rl);
        tapInPopup(R.id.camera_album);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(android.os.Environment.getExternalStorageDirectory(), "picked.jpg");
        File cropped = new File(android.os.Environment.getExternalStorageDirectory(), "crop_photo.jpg");
        // Both the picked image and the crop output are written beforehand, because the screen
        // reads the crop output after the crop screen returns.
        writePicture(photo);
        writePicture(cropped);
        // The pick result carries the photo's file uri, and the screen answers it by starting the
        // crop.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Screens.settle();
        assertEquals("修改成功", Screens.toast());
        // The uploaded head is stored as a base64 JPEG data URI.
        assertTrue(STATE.get("users", "user_id", "1", "user_head").startsWith("data:image/jpeg;base64,"));
    }

    @Test
    public void headPictureFromTheCameraIsCroppedAndUploaded() throws Exception {
        PersonalEditActivity edit = (PersonalEditActivity) open(meTab().get(), R.id.myself_head_iv);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.tap(edit, R.id.personal_heard_rl);
        tapInPopup(R.id.camera_graph);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // With null results only the crop output is read, so it is the one file written.
        writePicture(new File(android.os.Environment.getExternalStorageDirectory(), "crop_photo.jpg"));
        // The camera and the crop screen write to the files they were handed and return no data.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals("修改成功", Screens.toast());
        assertTrue(STATE.get("users", "user_id", "1", "user_head").startsWith("data:image/jpeg;base64,"));
    }

    /** Writes a small JPEG where the picker, camera or crop screen would have written one. */
    private static void writePicture(File f) throws java.io.IOException {
        // The parent directories are made so that opening the stream does not fail on a missing
        // external directory.
        f.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // An 8 by 8 bitmap compressed as JPEG at quality 90 gives a small, valid image.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    // The settings.

    @Test
    public void settingsClearCacheAboutAndSignOut() throws Exception {
        SetUpActivity setup = (SetUpActivity) open(meTab().get(), R.id.myself_settingup_rl);
        assertEquals("YP0001", text(setup, R.id.setup_request_tv));
        // A 4096-byte file in the cache dir gives the clearing something to delete; afterwards it
        // is gone and the size label reads 0k.
        File cached = new File(setup.getCacheDir(), "img.cache");
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        Screens.tap(setup, R.id.setup_clear_rl);
        View clear = dialog(setup, "clear").getView();
        clear.findViewById(R.id.clear_btn_sure).performClick();
        Screens.settle();
        assertFalse(cached.exists());
        assertEquals("0k", text(setup, R.id.setup_clear_tv));

        Activity about = open(setup, R.id.setup_about_rl);
        assertEquals(AboutMeActivity.class, about.getClass());
        assertTrue(Screens.texts(about).contains("版本号"));

        // The token is read before signing out so the test can then check the server no longer
        // maps it to a user.
        String token = SharedPreferencesUtil.getToken(setup);
        Screens.tap(setup, R.id.setup_submit_but);
        assertEquals(QuickLoginActivity.class.getName(), Screens.nextName(setup));
        assertEquals("", SharedPreferencesUtil.getState(setup));
        assertNull(STATE.userOf(token));
    }

    @Test
    public void passwordChangeChecksLocallyThenOnTheServer() {
        SetUpActivity setup = (SetUpActivity) open(meTab().get(), R.id.myself_settingup_rl);
        EditPasswordActivity pw = (EditPasswordActivity) open(setup, R.id.setup_password_rl);
        // Checks run in order: missing old password, mismatched new passwords, then the server's
        // verdict on the old password.
        Screens.tap(pw, R.id.edit_pw_but);
        assertEquals("请输入旧密码", Screens.toast());
        Screens.type(pw, R.id.edit_pw_old, "123456");
        Screens.type(pw, R.id.edit_pw_new, "abcdef");
        Screens.type(pw, R.id.edit_pw_new_s, "abcdeg");
        Screens.tap(pw, R.id.edit_pw_but);
        assertEquals("您输入的新密码不一致", Screens.toast());
        // The repeat field is retyped to match, so only the wrong old password can fail this
        // attempt.
        Screens.type(pw, R.id.edit_pw_old, "wrong1");
        Screens.type(pw, R.id.edit_pw_new_s, "abcdef");
        Screens.tap(pw, R.id.edit_pw_but);
        assertEquals("原密码错误", Screens.toast());
        assertFalse(pw.isFinishing());
        Screens.type(pw, R.id.edit_pw_old, "123456");
        Screens.tap(pw, R.id.edit_pw_but);
        assertEquals("修改成功", Screens.toast());
        assertTrue(pw.isFinishing());
        assertEquals("abcdef", STATE.get("users", "user_id", "1", "user_pwd"));
    }

    @Test
    public void phoneChangeNeedsTheSmsCode() {
        PersonalEditActivity edit = (PersonalEditActivity) open(meTab().get(), R.id.myself_head_iv);
        EditPhoneActivity phone = (EditPhoneActivity) open(edit, R.id.personal_phone_rl);
        Screens.type(phone, R.id.edit_phone_number_ed, "13700000005");
        Screens.tap(phone, R.id.edit_get_code);
        // lastCode reads the code the stub sent to that number; typing 000000, or 111111 when the
        // sent code is 000000, always gives a wrong code.
        String code = STATE.lastCode("13700000005");
        Screens.type(phone, R.id.edit_code_ed, "000000".equals(code) ? "111111" : "000000");
        Screens.tap(phone, R.id.edit_phone_but);
        assertEquals("验证码错误", Screens.toast());
        // This number already belongs to another user, so even its correct code is refused.
        Screens.type(phone, R.id.edit_phone_number_ed, "13800000002");
        Screens.tap(phone, R.id.edit_get_code);
        Screens.type(phone, R.id.edit_code_ed, STATE.lastCode("13800000002"));
        Screens.tap(phone, R.id.edit_phone_but);
        assertEquals("该手机号已绑定其他账号", Screens.toast());

        // The first number's code is still accepted after a code was sent to another number.
        Screens.type(phone, R.id.edit_phone_number_ed, "13700000005");
        Screens.type(phone, R.id.edit_code_ed, code);
        Screens.tap(phone, R.id.edit_phone_but);
        assertTrue(phone.isFinishing());
        assertEquals("13700000005", STATE.get("users", "user_id", "1", "user_tel"));
        // The new number is kept in the local preferences as well as on the server.
        assertEquals("13700000005", SharedPreferencesUtil.getPhone(phone));
    }
}
