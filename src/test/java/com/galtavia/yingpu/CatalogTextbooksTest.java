/*
 * Drives MainActivity's Textbooks tab. Each test clears the shared server state and signs in as
 * user "1" before it starts a screen. One test checks that tapping a tab-strip entry or a header
 * row moves the ViewPager and recolours the header, so both controls stay in step with the pager.
 * Another test pages a zone's grid until the bottom tip shows, narrows it with two filters, and
 * opens a column screen from a row. The last test searches by title from the tab and checks the
 * result list.
 */
package com.galtavia.yingpu;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.international.ZhuanLanListActivity;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchActivity;
import com.galtavia.yingpu.fragment.TeachingMaterialFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.page;
import static com.galtavia.yingpu.CatalogTaps.root;
import static org.junit.Assert.assertEquals;
import static stubserver.StandInServer.STATE;

/** The Textbooks tab: zone header, tab strip and pager in step; a zone's filters and paged grid. */
@RunWith(AppTestRunner.class)
public class CatalogTextbooksTest {
    @Before
    public void setUp() {
        // Clears whatever earlier tests changed before signing in, so every test starts from the
        // same seeded data.
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void headerTabsAndPagerMoveTogether() {
        View tab = textbooksTab(Screens.start(MainActivity.class));
        ViewPager pager = tab.findViewById(R.id.teaching_material_vp);
        ViewGroup strip = tab.findViewById(R.id.teaching_material_hsv_ll);
        // The header list and the tab strip each show three entries, one for each pager page.
        assertEquals(3, count(tab, R.id.rv_header));
        assertEquals(3, strip.getChildCount());
        assertEquals("初中教材", ((TextView) strip.getChildAt(1).findViewById(R.id.horizontalscrollview_tv)).getText().toString());

        // The click goes to the entry's outer layout, not its text. The settle call then lets the
        // page change and the indicator update run before the asserts.
        strip.getChildAt(1).findViewById(R.id.horizontalscrollview_rl).performClick();
        Screens.settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, strip.getChildAt(1).findViewById(R.id.horizontalscrollview_indicator).getVisibility());
        // #00A794 is the colour of the selected header row and #4A4A4A the colour of an unselected
        // one, so clicking the strip also recolours header row 1.
        assertEquals(Color.parseColor("#00A794"), headerColor(tab, 1));

        // Tapping header row 2 moves the pager to page 2 and takes the highlight off row 1.
        CatalogTaps.tapRow(tab, R.id.rv_header, 2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.parseColor("#00A794"), headerColor(tab, 2));
        assertEquals(Color.parseColor("#4A4A4A"), headerColor(tab, 1));
        // Reading page 2's detail text confirms that the pager shows the third zone's own content.
        assertEquals("高中阶段的教材专区", ((TextView) page(tab, R.id.teaching_material_vp, 2).findViewById(R.id.tm_content_tv_detail)).getText().toString());
    }

    @Test
    public void zoneGridFiltersPagesAndOpensAColumn() {
        MainActivity main = Screens.start(MainActivity.class);
        View zone = page(textbooksTab(main), R.id.teaching_material_vp, 0);
        // The first load shows 10 items. One load-more adds 2 (10 becomes 12). A second load-more
        // adds no rows and shows the bottom tip instead.
        assertEquals(10, count(zone, R.id.tm_content_recyclerView));
        CatalogTaps.loadMore(zone, R.id.tm_content_smartrefreshl);
        assertEquals(12, count(zone, R.id.tm_content_recyclerView));
        CatalogTaps.loadMore(zone, R.id.tm_content_smartrefreshl);
        assertEquals(View.VISIBLE, zone.findViewById(R.id.tm_bottom_tips_ll).getVisibility());

        // Each pick selects option 1 of a filter row, and the filters combine: the first cuts the
        // list to 6 items, and both together cut it to 4.
        CatalogTaps.pick(zone, R.id.tm_content_sx_ll_01, 1); // 低年级
        assertEquals(6, count(zone, R.id.tm_content_recyclerView));
        CatalogTaps.pick(zone, R.id.tm_content_sx_ll_03, 1); // 美版
        assertEquals(4, count(zone, R.id.tm_content_recyclerView));
        assertEquals("美版", ((TextView) zone.findViewById(R.id.tm_content_sx_tv_03)).getText().toString());

        // Opening grid row 0 starts ZhuanLanListActivity, titled with that item's name and listing
        // its 2 entries.
        CatalogTaps.tapRow(zone, R.id.tm_content_recyclerView, 0);
        ZhuanLanListActivity column = (ZhuanLanListActivity) Screens.next(main);
        assertEquals("小学英语第1册", ((TextView) column.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(2, count(root(column), R.id.international_pearson_list_recyclerView));
    }

    @Test
    public void searchFromTheTabFindsTextbooksByTitle() {
        MainActivity main = Screens.start(MainActivity.class);
        textbooksTab(main).findViewById(R.id.teaching_material_search_tv).performClick();
        SelectProSearchActivity search = (SelectProSearchActivity) Screens.next(main);
        CatalogTaps.focus(search, R.id.top_search_ed);
        Screens.type(search, R.id.top_search_ed, "培生专栏502");
        // title_right_text acts as the search button. The results open in ZhuanLanListActivity,
        // titled 搜索结果, with 3 matching rows.
        Screens.tap(search, R.id.title_right_text);
        ZhuanLanListActivity results = (ZhuanLanListActivity) Screens.next(search);
        assertEquals("搜索结果", ((TextView) results.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(3, count(root(results), R.id.international_pearson_list_recyclerView));
        assertEquals("培生专栏502：第1单元", CatalogTaps.rowText(root(results), R.id.international_pearson_list_recyclerView, 0, R.id.item_boutique_title1));
    }

    /** Taps the Textbooks tab and returns its view. */
    private static View textbooksTab(MainActivity main) {
        // After the tab button is tapped, the fragment is found by type among the activity's
        // fragments. If none is attached, the test fails with an AssertionError rather than a null
        // view.
        Screens.tap(main, R.id.btn_jiaocai);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeachingMaterialFragment) return f.getView();
        }
        throw new AssertionError("no Textbooks tab");
    }

    private static int headerColor(View tab, int pos) {
        // Returns the current text colour of the header row at pos, which the test compares with
        // the selected and unselected colours.
        return ((TextView) CatalogTaps.row(tab, R.id.rv_header, pos).findViewById(R.id.horizontalscrollview_tv)).getCurrentTextColor();
    }
}
