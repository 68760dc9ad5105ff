/*
 * Checks the live list's sections, the search page, the paging of the new-lessons list and the
 * two-tab online schedule. Each activity is started directly, with STATE reset and user 1 signed
 * in. Tests change STATE rows before starting an activity so the first load reflects them. They
 * then check the visibility of section containers, row counts and the activity that a row tap
 * starts.
 */
package com.galtavia.yingpu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.LiveListActivity;
import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveSearchActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnLineLiveListActivity;
import com.galtavia.yingpu.fragment.online.OnlineEndFragment;
import com.galtavia.yingpu.fragment.online.OnlineSubscribeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** The live lists and the schedule. */
@RunWith(AppTestRunner.class)
public class LiveListTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void liveListShowsItsFiveSections() {
        LiveListActivity a = Screens.start(LiveListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        // All five section containers are visible with the seeded data.
        for (int id : new int[]{R.id.livelist_mf_rl, R.id.livelist_new_rl, R.id.livelist_preview_rl, R.id.livelist_obligatory_rl, R.id.livelist_live_rl}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        String shown = LiveUi.texts(a.findViewById(R.id.livelist_live_rl));
        assertTrue(shown, shown.contains("口语直播课堂"));
        // A row in the preview section opens the scheduled-lesson page.
        LiveUi.tapRow(a, R.id.livelist_preview_rv, 0);
        assertEquals(LiveMakeActivity.class.getName(), Screens.nextName(a));
    }

    @Test
    public void sectionsWithoutLessonsStayHidden() {
        // After bixiu is cleared on these five lessons and zb_state is set to 2 on the other four,
        // the obligatory and live sections have no lessons and must be GONE, while the first
        // section stays visible.
        for (String aId : new String[]{"2", "4", "13", "14", "26"}) STATE.set("live_zhibo", "a_id", aId, "bixiu", "0");
        for (String aId : new String[]{"25", "26", "27", "302"}) STATE.set("live_zhibo", "a_id", aId, "zb_state", "2");
        LiveListActivity a = Screens.start(LiveListActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.livelist_mf_rl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.livelist_obligatory_rl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.livelist_live_rl).getVisibility());
    }

    @Test
    public void searchFiltersLessonsByKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveSearchActivity.class);
        intent.putExtra("search", "绘本");
        LiveSearchActivity a = Screens.start(LiveSearchActivity.class, intent);
        // The results list has three rows while the summary reports two lessons, and row index 2
        // opens the video page.
        assertEquals(3, LiveUi.count(a, R.id.everyday_s_recyclerView));
        String shown = Screens.texts(a);
        assertTrue(shown, shown.contains("共找到2个课程") && shown.contains("绘本阅读精讲") && !shown.contains("语法教学实战"));
        LiveUi.tapRow(a, R.id.everyday_s_recyclerView, 2);
        assertEquals(LiveVideoActivity.class.getName(), Screens.nextName(a));
    }

    @Test
    public void newListAppendsTheNextPage() {
        LiveListNewActivity a = Screens.start(LiveListNewActivity.class);
        assertEquals(8, LiveUi.count(a, R.id.livelist_new_rv));
        ((SmartRefreshLayout) a.findViewById(R.id.livelist_new_srl)).autoLoadmore();
        Screens.settle();
        assertEquals(16, LiveUi.count(a, R.id.livelist_new_rv));
    }

    @Test
    public void scheduleShowsUpcomingAndEndedTabs() {
        OnLineLiveListActivity a = Screens.start(OnLineLiveListActivity.class);
        assertEquals("在线直播", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        View upcoming = LiveUi.fragment(a, OnlineSubscribeFragment.class).getView();
        assertTrue(LiveUi.texts(upcoming).contains("英语课堂导入技巧"));
        // Switching tabs shows the ended-lessons fragment, whose list has 11 rows.
        Screens.tap(a, R.id.online_live_tv2);
        View ended = LiveUi.fragment(a, OnlineEndFragment.class).getView();
        assertEquals(View.VISIBLE, ended.getVisibility());
        assertTrue(LiveUi.texts(ended).contains("绘本阅读精讲"));
        assertEquals(11, LiveUi.count(ended, R.id.order_recyclerView));
    }
}
