/*
 * Robolectric tests of keyword search started from the Home tab, of search inside one module, and
 * of a section's "all" list. Each test resets STATE and signs in as user 1. The search helper
 * opens SearchActivity from the main screen, types a keyword and taps search, and returns the
 * search screen; callers take the result list from Screens.next. The rows and loadMore helpers
 * count and page the result list.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.SearchActivity;
import com.galtavia.yingpu.activity.home.SearchEuropeListActivity;
import com.galtavia.yingpu.activity.home.SearchListActivity;
import com.galtavia.yingpu.activity.home.SearchListChuantouActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.fragment.live.LiveSynopsisNewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Search from the Home tab and the "all" lists of its sections. */
@RunWith(AppTestRunner.class)
public class HomeSearchTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /**
     * Returns the search screen, not the results, so a refused keyword can be checked on the same
     * screen.
     */
    private Activity search(String keyword) {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.home_new_search_ed);
        Activity search = Screens.next(main);
        assertEquals(SearchActivity.class, search.getClass());
        Screens.type(search, R.id.top_search_ed, keyword);
        Screens.tap(search, R.id.title_right_text);
        return search;
    }

    /**
     * Counts 0 when the result list has no adapter yet.
     */
    private static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.fr_search_result_rv);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Requests the next result page and waits for it to be applied.
     */
    private static void loadMore(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.fr_search_result_srl)).autoLoadmore();
        Screens.settle();
    }

    @Test
    public void keywordSearchPagesItsResults() {
        Activity list = Screens.next(search("拼读"));
        assertEquals(SearchListActivity.class, list.getClass());
        // 拼读 returns 4 rows, then 5, then still 5, and the last request shows the no-more-data
        // toast.
        assertEquals(4, rows(list));
        assertTrue(Screens.texts(list).contains("自然拼读入门第一课") && !Screens.texts(list).contains("SVIP"));
        loadMore(list);
        assertEquals(5, rows(list)); // lessons only: the article 自然拼读教学心得 is left out
        loadMore(list);
        assertEquals(5, rows(list));
        assertEquals("没有更多数据了", Screens.toast());

        // Opening row 1 shows that course's intro, which holds 自然拼读元音规律.
        LiveUi.tapRow(list, R.id.fr_search_result_rv, 1);
        VideoPageActivity course = (VideoPageActivity) Screens.next(list);
        String shown = LiveUi.texts(LiveUi.fragment(course, LiveSynopsisNewFragment.class).getView());
        assertTrue(shown, shown.contains("自然拼读元音规律")); // the second result row
    }

    @Test
    public void emptyKeywordIsRefusedAndNoMatchShowsTheEmptyView() {
        // A keyword of spaces is refused with a toast, and no result screen is started.
        Activity search = search("  ");
        assertEquals("请输入搜索内容", Screens.toast());
        assertNull(Screens.nextName(search));

        Screens.type(search, R.id.top_search_ed, "名师"); // only master talks, which the search's course rows cannot open
        Screens.tap(search, R.id.title_right_text);
        Activity list = Screens.next(search);
        assertEquals(0, rows(list));
        // With 0 rows the result screen shows its empty view.
        assertTrue(list.findViewById(R.id.fr_search_result_rl).isShown());
    }

    @Test
    public void moduleSearchLooksOnlyInThatModule() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.home_shixun_01_europe_rl);
        Activity module = Screens.next(main);
        // The Europe module lists 2 courses, and searching 阅读 inside it finds only its own 1
        // match.
        assertEquals(2, ((RecyclerView) module.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        Screens.tap(module, R.id.module_title_bar_search);
        Activity search = Screens.next(module);
        Screens.type(search, R.id.top_search_ed, "阅读");
        Screens.tap(search, R.id.title_right_text);
        Activity found = Screens.next(search);
        assertEquals(SearchEuropeListActivity.class, found.getClass());
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        String texts = Screens.texts(found);
        assertTrue(texts.contains("欧美课堂：牛津阅读树导读") && !texts.contains("绘本阅读怎么教"));
    }

    @Test
    public void sectionAllListShowsOnlyThatSection() {
        MainActivity main = Screens.start(MainActivity.class);
        // The 大咖课程 section's all list holds 3 rows and leaves out 自然拼读入门第一课, which is in another
        // section.
        Screens.tap(main, R.id.home_xuexifang_all);
        Activity list = Screens.next(main);
        assertEquals(SearchListChuantouActivity.class, list.getClass());
        assertEquals("大咖课程", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(3, rows(list)); // two courses and the document 课堂教案：动物单元
        String texts = Screens.texts(list);
        assertTrue(texts.contains("自然拼读辅音组合") && texts.contains("拼读游戏课堂") && texts.contains("课堂教案：动物单元"));
        assertTrue(!texts.contains("自然拼读入门第一课"));
    }
}
