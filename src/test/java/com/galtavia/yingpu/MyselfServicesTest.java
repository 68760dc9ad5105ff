package com.galtavia.yingpu;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.LiveListActivity;
import com.galtavia.yingpu.activity.myself.SetUpActivity;
import com.galtavia.yingpu.activity.myself.SignUpActivity;
import com.galtavia.yingpu.activity.myself.SignUpDetailActivity;
import com.galtavia.yingpu.activity.myself.back.UserBackMessageActivity;
import com.galtavia.yingpu.activity.myself.edit.EditAddressActivity;
import com.galtavia.yingpu.activity.myself.qRCode.QRCodeActivity;
import com.galtavia.yingpu.activity.myself.qRCode.QRCodeDetailActivity;
import com.galtavia.yingpu.activity.myself.qRCode.QRCodeResultActivity;
import com.galtavia.yingpu.activity.myself.setup.AddAddressActivity;
import com.galtavia.yingpu.activity.myself.setup.AddressManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import static com.galtavia.yingpu.MyselfTest.dialog;
import static com.galtavia.yingpu.MyselfTest.layOut;
import static com.galtavia.yingpu.MyselfTest.meTab;
import static com.galtavia.yingpu.MyselfTest.open;
import static com.galtavia.yingpu.MyselfTest.returnTo;
import static com.galtavia.yingpu.MyselfTest.tapInPopup;
import static com.galtavia.yingpu.MyselfTest.tapRow;
import static com.galtavia.yingpu.MyselfTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Addresses, sign-ups and the QR sign-in, feedback, the teacher application, contact and recommending. */
@RunWith(AppTestRunner.class)
public class MyselfServicesTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /**
     * A ListView has no child views until it is laid out, so layOut runs first; getChildAt then
     * counts from the first visible row, which is position 0 while the list has not scrolled.
     */
    private static View row(ListView list, int i) {
        layOut(list);
        return list.getChildAt(i);
    }

    /**
     * The form's address field opens the picker; the province row at the given index and the first
     * city row are tapped, and the picker's result is handed back. For example, index 1 yields the
     * text that the add test expects. returnTo fails unless the picker finished after the city
     * tap.
     */
    private static String pickAddress(Activity form, int province) {
        EditAddressActivity picker = (EditAddressActivity) open(form, R.id.add_address_address_ed);
        tapRow(picker, R.id.address_recyclerView_left, province);
        tapRow(picker, R.id.address_recyclerView_right, 0);
        returnTo(form, picker);
        return text(form, R.id.add_address_address_ed);
    }

    // Addresses.

    @Test
    public void addressesAddEditDeleteAndDefault() {
        SetUpActivity setup = (SetUpActivity) open(meTab().get(), R.id.myself_settingup_rl);
        AddressManageActivity manage = (AddressManageActivity) open(setup, R.id.setup_address_rl);
        ListView list = manage.findViewById(R.id.address_manage_listView);
        // User 1 is seeded with two addresses.
        assertEquals(2, list.getCount());
        assertTrue(Screens.texts(manage).contains("王老师 | 13800000001 | 北京市北京市海淀区学院路1号"));

        AddAddressActivity add = (AddAddressActivity) open(manage, R.id.address_manage_add);
        // A new address starts with the default box ticked, which is why saving it moves the
        // default below.
        assertTrue(((CheckBox) add.findViewById(R.id.add_address_cb)).isChecked());
        // Saving with every field empty reports the missing consignee first, so that field is
        // checked before the others.
        Screens.tap(add, R.id.title_right_text);
        assertEquals("请填写收货人", Screens.toast());
        Screens.type(add, R.id.add_address_name, "张三");
        Screens.type(add, R.id.add_address_phone, "13600000006");
        Screens.type(add, R.id.add_address_jd_ed, "和平区南京路3号");
        assertEquals("天津市天津市", pickAddress(add, 1));
        Screens.tap(add, R.id.title_right_text);
        assertEquals("添加成功", Screens.toast());
        // The list is not refreshed by this return; the tap on the title right text below is what
        // reloads it.
        assertTrue(add.isFinishing());

        // 管理 reloads the list in edit mode: the new address is there and, ticked, is the default now.
        Screens.tap(manage, R.id.title_right_text);
        assertEquals(3, list.getCount());
        assertTrue(Screens.texts(manage).contains("张三 | 13600000006 | 天津市天津市和平区南京路3号"));
        // Address 1 was the default; adding a ticked address cleared that flag on the server.
        assertEquals("0", STATE.get("myself_addresses", "address_id", "1", "is_default"));
        // Row 1 is address 2 here: ticking it makes it the default, and deleting row 0 then
        // removes address 1, taking the count from 3 to 2.
        row(list, 1).findViewById(R.id.item_address_manage_cb).performClick();
        Screens.settle();
        assertEquals("1", STATE.get("myself_addresses", "address_id", "2", "is_default"));
        row(list, 0).findViewById(R.id.item_address_manage_del).performClick();
        Screens.settle();
        assertEquals(2, list.getCount());
        assertNull(STATE.get("myself_addresses", "address_id", "1", "name"));

        // Editing from the edit bar keeps the province and city, and a non-default address stays so.
        row(list, 1).findViewById(R.id.item_address_manage_edit).performClick();
        // The edit button on a row starts the form; Screens.next brings that started screen up.
        AddAddressActivity edit = (AddAddressActivity) Screens.next(manage);
        assertEquals("天津市天津市", text(edit, R.id.add_address_address_ed));
        // A seven-digit number is refused on the form before any request is sent.
        Screens.type(edit, R.id.add_address_phone, "1390000");
        Screens.tap(edit, R.id.title_right_text);
        assertEquals("请填写正确的手机号", Screens.toast());
        Screens.type(edit, R.id.add_address_phone, "13900000012");
        Screens.tap(edit, R.id.title_right_text);
        assertEquals("修改成功", Screens.toast());
        // The added address is found by name because the test never learns the id the server gave
        // it.
        assertEquals("13900000012", STATE.get("myself_addresses", "name", "张三", "mobile"));
        assertEquals("天津市", STATE.get("myself_addresses", "name", "张三", "shi"));
        assertEquals("0", STATE.get("myself_addresses", "name", "张三", "is_default"));

        // Out of edit mode a row tap opens the form on that address.
        Screens.tap(manage, R.id.title_right_text);
        // With address 1 deleted, row 0 is address 2, so the intent carries id "2".
        list.performItemClick(row(list, 0), 0, 0);
        Intent form = shadowOf(manage).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2", form.getStringExtra("address_id"));
    }

    // Sign-ups and the QR sign-in.

    @Test
    public void signUpsPageAndShowTheirDetails() {
        SignUpActivity signUps = (SignUpActivity) open(meTab().get(), R.id.myself_sighup_rl);
        assertTrue(Screens.texts(signUps).contains("自然拼读入门教学研讨会 | 未签到 | 2024-05-15 10:00 | 绘本阅读课堂教学研讨会 | 已签到"));
        // Scrolling to the end adds one row, 11 to 12, showing that the list loads more on scroll.
        assertEquals(11, MyselfListsTest.rows(signUps, R.id.signup_recyclerView));
        MyselfListsTest.scrollToEnd(signUps, R.id.signup_recyclerView);
        assertEquals(12, MyselfListsTest.rows(signUps, R.id.signup_recyclerView));

        // Position 2 is the booking numbered YY0002, as the detail screen below shows.
        tapRow(signUps, R.id.signup_recyclerView, 2);
        SignUpDetailActivity detail = (SignUpDetailActivity) Screens.next(signUps);
        assertTrue(Screens.texts(detail).contains("绘本阅读课堂教学研讨会 | 2024-06-02 09:00 | 北京市海淀区会议中心 | 已签到"));
        assertEquals("NO.YY0002", text(detail, R.id.signup_detail_number));
        // The QR image is drawn asynchronously, so await polls until it decodes to the booking
        // number.
        assertTrue(Screens.await(() -> "YY0002".equals(Screens.qrText(detail.findViewById(R.id.signup_detail_code)))));
        Screens.tap(detail, R.id.signup_detail_see);
        assertEquals("https://api.app.example/mobile/peixun/702.html", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aSignUpTheServerNoLongerFindsOpensNoDetails() {
        SignUpActivity signUps = (SignUpActivity) open(meTab().get(), R.id.myself_sighup_rl);
        STATE.set("myself_signups", "yuyue_id", "2", "user_id", "2"); // meanwhile the booking left this user
        tapRow(signUps, R.id.signup_recyclerView, 2);
        SignUpDetailActivity detail = (SignUpDetailActivity) Screens.next(signUps);
        // The server refuses the detail because the booking now belongs to user 2, so the screen
        // keeps no booking and the see button starts nothing.
        assertEquals("预约不存在", Screens.toast());
        Screens.tap(detail, R.id.signup_detail_see);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Opening the detail screen at once starts the capture screen; its result is delivered with
     * the code in SCAN_RESULT, or with no extra when code is null to act as a cancelled scan, and
     * settle lets the server lookup finish.
     */
    private static QRCodeDetailActivity scan(String code) {
        QRCodeDetailActivity detail = (QRCodeDetailActivity) open(meTab().get(), R.id.mine_qrcode);
        Intent capture = shadowOf(detail).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, code == null ? new Intent() : new Intent().putExtra("SCAN_RESULT", code));
        Screens.settle();
        return detail;
    }

    @Test
    public void qrSignInSignsTheBookingInOnce() {
        QRCodeDetailActivity detail = scan("YY0012");
        assertTrue(Screens.texts(detail).contains("自然拼读入门教学研讨会 | 会议时间： | 2024-06-01 09:00至2024-06-01 17:00 | 会议地点： | 北京市"));
        assertEquals("李老师", text(detail, R.id.qrcode_name_user_tv));
        assertEquals("确认签到", text(detail, R.id.qrcode_btn));
        Screens.tap(detail, R.id.qrcode_btn);
        // Confirming sets the booking's stats column to 1 on the server before the result screen
        // opens.
        assertEquals("1", STATE.get("myself_signups", "yuyue_id", "12", "stats"));
        Activity result = Screens.next(detail);
        assertEquals(QRCodeResultActivity.class, result.getClass());
        assertEquals("签到成功", text(result, R.id.qrcode_result_tv));

        // The same booking scanned again is shown as signed in, and the button does nothing.
        QRCodeDetailActivity again = scan("YY0012");
        assertEquals("已签到", text(again, R.id.qrcode_btn));
        Screens.tap(again, R.id.qrcode_btn);
        // A null next name means the tap started no activity.
        assertNull(Screens.nextName(again));
    }

    @Test
    public void qrSignInRefusesBadCodesCancelAndNoPower() {
        // A cancelled scan finishes the screen without a request.
        assertTrue(scan(null).isFinishing());
        QRCodeDetailActivity unknown = scan("NOPE");
        assertEquals("网络错误、请重新扫描", Screens.toast());
        assertTrue(unknown.isFinishing());
        Screens.signIn("2");
        // User 2 has no scan power, so even an existing code closes the screen and the booking's
        // stats stay 0.
        assertTrue(scan("YY0001").isFinishing());
        assertEquals("0", STATE.get("myself_signups", "yuyue_id", "1", "stats"));
    }

    // Feedback, the teacher application, contact and recommending the app.

    @Test
    public void feedbackWithPhotosIsSent() {
        Activity opinion = open(meTab().get(), R.id.myself_back_rl);
        assertTrue(Screens.texts(opinion).contains("如何购买课程？ | 积分有什么用？ | 忘记密码怎么办？"));
        UserBackMessageActivity back = (UserBackMessageActivity) open(opinion, R.id.opinion_back_message);
        // The question type is checked before the content, so this first tap only reports the
        // missing type.
        Screens.tap(back, R.id.user_back_submit_but);
        assertEquals("请选择问题类型", Screens.toast());
        android.widget.RadioGroup types = back.findViewById(R.id.user_back_radioGroup);
        types.getChildAt(1).performClick();
        Screens.type(back, R.id.user_back_content, "视频加载太慢");
        Screens.tap(back, R.id.user_back_submit_but);
        assertEquals("请填写反馈内容", Screens.toast());
        Screens.type(back, R.id.user_back_number_ed, "13800000001");

        Screens.tap(back, R.id.user_back_iv);
        Intent picker = shadowOf(back).getNextStartedActivity();
        // The picker is asked for at most 6 photos; returning exactly 6 fills the grid to 6 items.
        assertEquals(6, picker.getIntExtra("MAX_COUNT", 0));
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 1; i <= 6; i++) photos.add("/sdcard/DCIM/p" + i + ".jpg");
        shadowOf(back).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        assertEquals(6, ((android.support.v7.widget.RecyclerView) back.findViewById(R.id.user_back_rv)).getAdapter().getItemCount());

        Screens.tap(back, R.id.user_back_submit_but);
        assertEquals("反馈成功，我们会根据您的反馈改进", Screens.toast());
        assertTrue(back.isFinishing());
        // The feedback row is stored under its type's trimmed button label, so the test reads the
        // label instead of repeating it.
        String type = ((android.widget.RadioButton) types.getChildAt(1)).getText().toString().trim();
        assertEquals("视频加载太慢", STATE.get("myself_feedback", "leixing", type, "content"));
    }

    @Test
    public void teacherApplicationChecksItsFieldsAndIsSentOnce() {
        Activity apply = open(meTab().get(), R.id.myself_teacher_rl);
        Screens.type(apply, R.id.t_apply_name_ed, "王老师");
        EditAddressActivity picker = (EditAddressActivity) open(apply, R.id.t_apply_address_ed);
        tapRow(picker, R.id.address_recyclerView_left, 0);
        tapRow(picker, R.id.address_recyclerView_right, 0);
        returnTo(apply, picker);
        assertEquals("北京市北京市", text(apply, R.id.t_apply_address_ed));
        Screens.type(apply, R.id.t_apply_phone_ed, "13800000001");
        // An address without a domain is refused locally with the email toast.
        Screens.type(apply, R.id.t_apply_email_ed, "wang@");
        Screens.tap(apply, R.id.t_apply_but);
        assertEquals("请输入正确邮箱", Screens.toast());
        Screens.type(apply, R.id.t_apply_email_ed, "wang@school.example");
        Screens.tap(apply, R.id.t_apply_but);
        assertEquals("申请成功", Screens.toast());
        assertTrue(apply.isFinishing());
        // The stored address is the picker's joined province and city text.
        assertEquals("北京市北京市", STATE.get("myself_teacher_applies", "user_id", "1", "address"));

        Activity again = open(meTab().get(), R.id.myself_teacher_rl);
        Screens.type(again, R.id.t_apply_name_ed, "王老师");
        // Typing straight into the address field is enough the second time; the server refuses a
        // second application from user 1 and the screen stays open.
        Screens.type(again, R.id.t_apply_address_ed, "北京市北京市");
        Screens.type(again, R.id.t_apply_phone_ed, "13800000001");
        Screens.type(again, R.id.t_apply_email_ed, "wang@school.example");
        Screens.tap(again, R.id.t_apply_but);
        assertEquals("您已提交过申请，请等待审核", Screens.toast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void contactShowsTheServiceDetails() {
        Activity contact = open(meTab().get(), R.id.myself_contact_rl);
        assertTrue(Screens.texts(contact).contains("400-800-1234 | 微信公众号： | 英谱教师 | 邮箱： | service@yingpu.example"));
        // Tapping the email copies it to the clipboard as the first item of the primary clip.
        Screens.tap(contact, R.id.contact_email);
        assertEquals("邮箱已复制", Screens.toast());
        ClipboardManager clip = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@yingpu.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void recommendingShowsTheUserQrCode() {
        MainActivity main = meTab().get();
        Activity friends = open(main, R.id.myself_friends_rl);
        Screens.tap(friends, R.id.tv_recommend_friend_register);
        // The share popup's QR entry shows a dialog fragment tagged ercode.
        tapInPopup(R.id.pop_share_ewm);
        View ercode = dialog(friends, "ercode").getView();
        // The QR code is drawn asynchronously and carries the user's own code.
        assertTrue(Screens.await(() -> "YP0001".equals(Screens.qrText(ercode.findViewById(R.id.ewm_ewm)))));

        // The share sheet that the live list opens leads to the same QR code.
        LiveListActivity live = Screens.start(LiveListActivity.class);
        Screens.tap(live, R.id.livelist_title1);
        View sheet = dialog(live, "friend").getView();
        sheet.findViewById(R.id.pop_share_ewm).performClick();
        Screens.settle();
        // Choosing the QR entry dismisses the friend sheet and shows the ercode dialog in its
        // place.
        assertNull(dialog(live, "friend"));
        assertNotNull(dialog(live, "ercode"));
    }
}
