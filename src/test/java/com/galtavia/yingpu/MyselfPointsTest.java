package com.galtavia.yingpu;

import android.app.Activity;
import android.view.View;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.myself.MyIntegralActivity;
import com.galtavia.yingpu.activity.myself.jifen.JiFenChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.galtavia.yingpu.MyselfTest.meTab;
import static com.galtavia.yingpu.MyselfTest.open;
import static com.galtavia.yingpu.MyselfTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Points: the earned, used and received tabs and the exchange for SVIP that the server checks. */
@RunWith(AppTestRunner.class)
public class MyselfPointsTest {

    @Before
    public void setUp() {
        // Resetting first makes each test start from the seeded rows, such as user 1 holding 80
        // points, so one test's exchange cannot change what the next one reads.
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void pointsTabsShowEarnedUsedAndReceived() {
        MyIntegralActivity points = (MyIntegralActivity) open(meTab().get(), R.id.myself_badge_ll);
        String shown = Screens.texts(points);
        // Each expected string must appear verbatim in the collected screen text, so the order of
        // its pieces is checked as well as their values.
        for (String s : new String[]{"我的积分 | 80 | 赠送积分 | 获取 | 使用 | 领取记录",
                "2024-05 | 获取 | 60 | 完成课程学习 | 2024-05-12 20:00 | +50 | 每日签到",
                "2024-04 | 使用 | 20 | 兑换课程 | 2024-04-20 15:00 | -20",
                "138****0002 | 2024-05-02 12:00 | 已领取"}) {
            // Passing the whole screen text as the message shows what was actually drawn when a
            // piece is missing.
            assertTrue(shown, shown.contains(s));
        }
        Screens.tap(points, R.id.title_right_text);
        // The rules page is checked through the url extra of the intent the tap started; that page
        // itself is never opened.
        assertEquals("https://api.app.example/mobile/jifen/rule.html",
                org.robolectric.Shadows.shadowOf(points).getNextStartedActivity().getStringExtra("url"));

        // A user who has gifted no points sees neither the gift card nor the received tab.
        Screens.signIn("2");
        MyIntegralActivity other = (MyIntegralActivity) open(meTab().get(), R.id.myself_badge_ll);
        assertEquals(View.GONE, other.findViewById(R.id.give_integral_cv).getVisibility());
        assertFalse(Screens.texts(other).contains("领取记录"));
        assertEquals("30", text(other, R.id.integral_tv));
    }

    /**
     * The option tap must show a confirm dialog, because the positive button is looked up on the
     * latest dialog; settle lets the server reply and its toast arrive before the caller asserts.
     */
    private static void exchange(Activity screen, int option) {
        Screens.tap(screen, option);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_positive).performClick();
        Screens.settle();
    }

    @Test
    public void exchangeNeedsThePointsHeld() {
        ActivityController<MainActivity> main = meTab();
        MyIntegralActivity points = (MyIntegralActivity) open(main.get(), R.id.myself_badge_ll);
        JiFenChangeActivity change = (JiFenChangeActivity) open(points, R.id.iv_jifen);
        exchange(change, R.id.jifen_change_1); // the seeded 80 points are short of the cheapest option
        assertEquals("积分不足，无法兑换", Screens.toast());
        // A refused exchange leaves both the balance and the SVIP flag as seeded.
        assertEquals("80", STATE.get("users", "user_id", "1", "jifen"));
        assertEquals("0", STATE.get("users", "user_id", "1", "is_svip"));

        STATE.set("users", "user_id", "1", "jifen", "120"); // test code adds the points
        exchange(change, R.id.jifen_change_1);
        assertEquals("兑换成功", Screens.toast());
        assertEquals("已兑换", text(change, R.id.jifen_change_1));
        assertFalse(change.findViewById(R.id.jifen_change_1).isEnabled());
        // 120 points before and 20 after means this option took 100 points.
        assertEquals("20", STATE.get("users", "user_id", "1", "jifen"));
        assertEquals("1", STATE.get("users", "user_id", "1", "is_svip"));

        // The pause and resume make the me tab load the user again, so the badge shows the new
        // balance and the expiry line appears.
        main.pause().resume();
        Screens.settle();
        assertEquals("20", text(main.get(), R.id.myself_badge_tv));
        assertTrue(text(main.get(), R.id.myself_time).endsWith("到期"));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.myself_time).getVisibility());
        assertTrue(Screens.texts(Screens.start(MyIntegralActivity.class)).contains("兑换1个月SVIP"));
    }
}
