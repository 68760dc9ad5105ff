/*
 * Robolectric tests of MainActivity's bottom tabs and of the activity list kept by MyApplication.
 * Each test resets STATE and signs in as user 1. The visible helper finds the one fragment
 * currently shown, and fiveTabsSwitch compares it with the fragment expected for each tab. The
 * second test reads MyApplication's private activityList by reflection after a screen has been
 * destroyed.
 */
package com.galtavia.yingpu;

import android.support.v4.app.Fragment;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.myself.MessageActivity;
import com.galtavia.yingpu.application.MyApplication;
import com.galtavia.yingpu.fragment.CommunityNewFragment;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.fragment.MySelfFragment;
import com.galtavia.yingpu.fragment.ShoppingFragment;
import com.galtavia.yingpu.fragment.TeachingMaterialFragment;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** The main screen: its five tabs switch and show their fragments. */
@RunWith(AppTestRunner.class)
public class HomeMainTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void fiveTabsSwitch() {
        MainActivity main = Screens.start(MainActivity.class);
        // tabs[i] must select the tab and show a fragment of class shown[i]. Home comes last, so
        // the loop also switches back from another tab to Home.
        int[] tabs = {R.id.btn_community, R.id.btn_shopping, R.id.btn_myself, R.id.btn_jiaocai, R.id.btn_home};
        Class<?>[] shown = {CommunityNewFragment.class, ShoppingFragment.class, MySelfFragment.class,
                TeachingMaterialFragment.class, HomePageNewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.tap(main, tabs[i]);
            assertTrue(main.findViewById(tabs[i]).isSelected());
            Fragment f = visible(main);
            assertTrue(shown[i].getName() + " shown, not " + f, shown[i].isInstance(f));
        }
    }

    @Test
    public void aScreenClosedFromTheMainScreenIsNoLongerKeptByTheApplication() throws Exception {
        // Starts from the main screen on the Me tab, as MyselfTest sets it up.
        ActivityController<MainActivity> main = MyselfTest.meTab();
        Screens.tap(main.get(), R.id.myself_message_ll);
        // Builds the message screen from the intent the main screen actually started, so it gets
        // the same extras.
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        Screens.settle();
        Screens.tap(messages.get(), R.id.title_back);
        // After the back tap the test drives the screen through pause, stop and destroy.
        messages.pause().stop().destroy();
        // activityList is private, so it is read by reflection.
        Field opened = MyApplication.class.getDeclaredField("activityList");
        opened.setAccessible(true);
        List<?> kept = (List<?>) opened.get(MyApplication.getInstance());
        assertTrue(kept.contains(main.get()));
        assertFalse(kept.contains(messages.get()));
    }

    /**
     * Returns the single visible fragment, or null if none is visible. It fails the test if a
     * second visible fragment is found.
     */
    private static Fragment visible(MainActivity main) {
        Fragment only = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertTrue("one tab shown", only == null);
                only = f;
            }
        }
        return only;
    }
}
