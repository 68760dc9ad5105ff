/*
 * Robolectric tests of the module screens reached from tiles on the Home tab, with STATE reset and
 * user 1 signed in before each test. The open helper starts MainActivity, taps a tile and returns
 * the screen that tile started. The rows helper counts a list's adapter items, and the loadMore
 * helper asks a SmartRefreshLayout for the next page and lets the response arrive. Together they
 * check paging, category filters and the bought versus unbought paths of the masters page.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.ModuleActivity;
import com.galtavia.yingpu.activity.home.ModuleDaKaActivity;
import com.galtavia.yingpu.activity.home.ModuleDaKaWebActivity;
import com.galtavia.yingpu.activity.home.ModuleThreeActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.pay.KanDaKaPayActivity;
import com.galtavia.yingpu.fragment.live.LiveListNewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** The module screens opened from the Home tab. */
@RunWith(AppTestRunner.class)
public class HomeModuleTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /**
     * Starts a fresh main screen, taps the given tile and returns the activity it started.
     */
    private static Activity open(int entry) {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, entry);
        return Screens.next(main);
    }

    /**
     * Counts 0 while the list has no adapter yet, instead of failing on null.
     */
    private static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * autoLoadmore requests the next page, and settle lets the response be applied before the rows
     * are counted.
     */
    private static void loadMore(Activity a, int layout) {
        ((SmartRefreshLayout) a.findViewById(layout)).autoLoadmore();
        Screens.settle();
    }

    @Test
    public void moduleListsItsLessonsPageByPage() {
        Activity module = open(R.id.home_shixun_01_ziran_rl);
        assertEquals(ModuleActivity.class, module.getClass());
        assertTrue(Screens.texts(module).contains("自然拼读入门第一课"));
        // First page 4 rows, second page 5, and a third request adds nothing.
        assertEquals(4, rows(module, R.id.rv_content));
        loadMore(module, R.id.smart_refresh);
        assertEquals(5, rows(module, R.id.rv_content));
        loadMore(module, R.id.smart_refresh);
        assertEquals(5, rows(module, R.id.rv_content));
        // The article 自然拼读教学心得 is not listed among the module's lessons.
        assertTrue(!Screens.texts(module).contains("自然拼读教学心得"));
    }

    @Test
    public void categoryChipsFilterTheCourses() {
        Activity three = open(R.id.qujiaoxue_rl);
        assertEquals(ModuleThreeActivity.class, three.getClass());
        // The course count label and the list both show 3 before any filter is chosen.
        assertEquals("3", ((TextView) three.findViewById(R.id.module_three_kc_num)).getText().toString());
        assertEquals(3, rows(three, R.id.module_three_recyclerview));
        RecyclerView chips = three.findViewById(R.id.rl_classification_filter);
        assertEquals(2, chips.getAdapter().getItemCount());
        // Chip 1 of the two is 词汇教学; choosing it cuts the count and the list to 1.
        TextView chip = (TextView) ((android.view.ViewGroup) chips.getChildAt(1)).findViewById(R.id.tv_course_classification_name);
        assertEquals("词汇教学", chip.getText().toString());
        chip.performClick();
        Screens.settle();
        assertEquals("1", ((TextView) three.findViewById(R.id.module_three_kc_num)).getText().toString());
        assertEquals(1, rows(three, R.id.module_three_recyclerview));
        assertTrue(Screens.texts(three).contains("单词记忆妙招"));
        // The all-categories control brings the list back to 3 courses.
        Screens.tap(three, R.id.tv_all_course_catrgory);
        assertEquals(3, rows(three, R.id.module_three_recyclerview));
    }

    @Test
    public void mastersPageLeadsAnUnboughtOneToPaymentAndABoughtOneToItsCourse() {
        // User 1 owns master talk 501, so row 1 below is bought while row 0 is not.
        LiveUi.buy("1", "master", "501");
        Activity daka = open(R.id.kandaka_rl);
        assertEquals(ModuleDaKaActivity.class, daka.getClass());
        assertEquals(4, rows(daka, R.id.module_three_recyclerview));
        loadMore(daka, R.id.module_three_srl);
        assertEquals(6, rows(daka, R.id.module_three_recyclerview)); // the master course 3 and the talks 501-505
        ((RecyclerView) daka.findViewById(R.id.module_three_recyclerview)).getChildAt(0).performClick();
        Activity web = Screens.next(daka);
        assertEquals(ModuleDaKaWebActivity.class, web.getClass());
        assertEquals("加入学习", ((TextView) web.findViewById(R.id.join_tv)).getText().toString());
        Screens.tap(web, R.id.join_tv);
        assertEquals(KanDaKaPayActivity.class.getName(), Screens.nextName(web));
        assertEquals("3", org.robolectric.Shadows.shadowOf(web).peekNextStartedActivity().getStringExtra("a_id"));

        ((RecyclerView) daka.findViewById(R.id.module_three_recyclerview)).getChildAt(1).performClick();
        web = Screens.next(daka);
        assertEquals("已购买，继续学习", ((TextView) web.findViewById(R.id.join_tv)).getText().toString());
        Screens.tap(web, R.id.join_tv);
        VideoPageActivity course = (VideoPageActivity) Screens.next(web);
        assertTrue(Screens.texts(course), Screens.texts(course).contains("大咖说：课堂提问的艺术"));
        assertEquals(android.view.View.GONE, course.findViewById(R.id.buy_bottom_ll).getVisibility());
        Screens.tap(course, R.id.live_video_tv2);
        assertEquals(6, LiveUi.count(LiveUi.fragment(course, LiveListNewFragment.class).getView(), R.id.live_list_heard_vertical));
    }
}
