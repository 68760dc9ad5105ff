/*
 * Tests the graded-reading screens: a column page with three tabbed lists, opening a list from a
 * tip's image, and the keyword search with its results and history. Each test resets STATE and
 * signs in user 1. The column page is reached by tapping the grid's first cell.
 */
package com.galtavia.yingpu;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.FJReadActivity;
import com.galtavia.yingpu.activity.home.fjRead.FJSearchActivity;
import com.galtavia.yingpu.activity.home.fjRead.FJSearchListActivity;
import com.galtavia.yingpu.activity.home.fjRead.FJZhuanLanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.page;
import static com.galtavia.yingpu.CatalogTaps.root;
import static org.junit.Assert.assertEquals;
import static stubserver.StandInServer.STATE;

/** Graded reading: the column page's three tabs, a column's list, and the keyword search with its history. */
@RunWith(AppTestRunner.class)
public class CatalogReadingTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void columnPageShowsItsThreeTabsAndOpensAColumn() {
        FJReadActivity reading = Screens.start(FJReadActivity.class);
        assertEquals("分级阅读", ((TextView) reading.findViewById(R.id.title_tv)).getText().toString());
        CatalogTaps.tapCell(root(reading), R.id.international_title_pageGridView, 0);
        FJZhuanLanActivity column = (FJZhuanLanActivity) Screens.next(reading);
        View tips = page(root(column), R.id.fj_zhuanlan_vp, 0);
        // The first tab holds three rows, and load-more leaves it at three.
        assertEquals(3, count(tips, R.id.fj_zhuanlan_fg_recyclerView));
        CatalogTaps.loadMore(tips, R.id.fj_zhuanlan_fg_srl);
        assertEquals(3, count(tips, R.id.fj_zhuanlan_fg_recyclerView));
        Screens.tap(column, R.id.fj_zhuanlan_ll2);
        assertEquals(2, count(page(root(column), R.id.fj_zhuanlan_vp, 1), R.id.fj_zhuanlan_fg_recyclerView));
        // The third tab lists seven rows, with 专栏532：阅读课二 first.
        Screens.tap(column, R.id.fj_zhuanlan_ll3);
        View hot = page(root(column), R.id.fj_zhuanlan_vp, 2);
        assertEquals(7, count(hot, R.id.fj_zhuanlan_fg_recyclerView));
        assertEquals("专栏532：阅读课二", CatalogTaps.rowText(hot, R.id.fj_zhuanlan_fg_recyclerView, 0, R.id.item_boutique_title1));

        // Clicking the left image of the first tip opens a search-list screen with two rows.
        CatalogTaps.row(tips, R.id.fj_zhuanlan_fg_recyclerView, 0).findViewById(R.id.item_fj_zhuanlan_left_iv).performClick();
        FJSearchListActivity list = (FJSearchListActivity) Screens.next(column);
        assertEquals(2, count(root(list), R.id.fj_search_list_recyclerView));
    }

    @Test
    public void searchResultsFollowTheKeywordAndTermsAreKept() {
        FJReadActivity reading = Screens.start(FJReadActivity.class);
        Screens.tap(reading, R.id.title_search);
        FJSearchActivity search = (FJSearchActivity) Screens.next(reading);
        CatalogTaps.focus(search, R.id.top_search_ed);
        // Each keyword is searched from the same search screen, and its results screen shows two
        // rows with the expected title first.
        String[][] cases = {{"绘本", "绘本：好饿的毛毛虫"}, {"桥梁书", "桥梁书：神奇树屋"}};
        for (String[] c : cases) {
            Screens.type(search, R.id.top_search_ed, c[0]);
            Screens.tap(search, R.id.title_right_text);
            FJSearchListActivity results = (FJSearchListActivity) Screens.next(search);
            assertEquals(2, count(root(results), R.id.fj_search_list_recyclerView));
            assertEquals(c[1], CatalogTaps.rowText(root(results), R.id.fj_search_list_recyclerView, 0, R.id.item_boutique_title1));
        }
        ((EditText) search.findViewById(R.id.top_search_ed)).setText("");
        assertEquals(2, ((ListView) search.findViewById(R.id.fj_search_listView)).getAdapter().getCount());
    }
}
