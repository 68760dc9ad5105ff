package com.galtavia.yingpu;

import android.support.v4.app.Fragment;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.fragment.CommunityNewFragment;
import com.galtavia.yingpu.fragment.HomePageNewFragment;
import com.galtavia.yingpu.fragment.MySelfFragment;
import com.galtavia.yingpu.fragment.ShoppingFragment;
import com.galtavia.yingpu.fragment.TeachingMaterialFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;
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
