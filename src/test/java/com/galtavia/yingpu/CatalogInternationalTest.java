/*
 * Covers the International textbook screen: its list with three filters, a zone opened from the
 * grid with its own filters and load-more, a column list inside a zone, and the multi-select share
 * in that list. Each test resets STATE and signs in user 1, so the counts asserted are the
 * server's rows for that user. Zones and columns are reached by tapping the grid's first cell and
 * then the zone's first row.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.InternationalActivity;
import com.galtavia.yingpu.activity.home.international.ZhuanLanActivity;
import com.galtavia.yingpu.activity.home.international.ZhuanLanListActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.root;
import static com.galtavia.yingpu.CatalogTaps.startedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** International textbooks: a zone's columns (three filters, two-column grid, load-more) and a column's list. */
@RunWith(AppTestRunner.class)
public class CatalogInternationalTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void zoneFromTheGridFiltersAndPagesItsColumnsThenListsOne() {
        InternationalActivity international = Screens.start(InternationalActivity.class);
        CatalogTaps.tapCell(root(international), R.id.international_title_pageGridView, 0);
        ZhuanLanActivity zone = (ZhuanLanActivity) Screens.next(international);
        View r = root(zone);
        // Screens.texts joins the visible texts with " | ": the zone's name, its description, then
        // three filters each at 全部.
        assertTrue(Screens.texts(zone).contains("培生专区 | 培生出版的原版教材 | 全部年级 | 全部类型 | 全部版本"));
        assertEquals(10, count(r, R.id.international_pearson_recyclerView));
        // Ten rows per page; load-more brings in the last two.
        CatalogTaps.loadMore(r, R.id.international_pearson_smartrefreshl);
        assertEquals(12, count(r, R.id.international_pearson_recyclerView));
        // The filters stack: the grade filter leaves six, and the type filter then leaves three.
        CatalogTaps.pick(r, R.id.international_pearson_ll1, 1); // 低年级
        assertEquals(6, count(r, R.id.international_pearson_recyclerView));
        CatalogTaps.pick(r, R.id.international_pearson_ll2, 1); // 学生用书
        assertEquals(3, count(r, R.id.international_pearson_recyclerView));
        // The first remaining column opens its list, titled with the column's name and holding
        // four articles.
        CatalogTaps.tapRow(r, R.id.international_pearson_recyclerView, 0);
        ZhuanLanListActivity column = (ZhuanLanListActivity) Screens.next(zone);
        assertEquals("培生教材第1册", ((TextView) column.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(4, count(root(column), R.id.international_pearson_list_recyclerView));
    }

    @Test
    public void columnListSharesTheChosenArticlesAndOpensEachByItsState() {
        // The first column row of the International screen's first zone.
        InternationalActivity international = Screens.start(InternationalActivity.class);
        CatalogTaps.tapCell(root(international), R.id.international_title_pageGridView, 0);
        Activity zone = Screens.next(international);
        CatalogTaps.tapRow(root(zone), R.id.international_pearson_recyclerView, 0);
        ZhuanLanListActivity column = (ZhuanLanListActivity) Screens.next(zone);
        View r = root(column);
        // Row 0 is free and opens its document. Row 3 is paid and opens the SVIP-or-single
        // chooser, whose single purchase is priced 12.00.
        CatalogTaps.tapRow(r, R.id.international_pearson_list_recyclerView, 0);
        assertEquals("SeePDFDetailActivity", startedName(column));
        CatalogTaps.tapRow(r, R.id.international_pearson_list_recyclerView, 3);
        Activity chooser = Screens.next(column);
        assertEquals(SVipAndSingleBuyActivity.class, chooser.getClass());
        // The paid unit orders itself.
        assertTrue(LiveUi.orderAlone(chooser).contains("培生专栏501：付费单元 | 支付金额： | ¥12.00"));

        // Entering select mode and confirming with nothing chosen gives the 暂时无法分享 toast and no
        // share screen.
        Screens.tap(column, R.id.iv_share_select);
        Screens.tap(column, R.id.tv_select_share_confirm);
        assertEquals("暂时无法分享", Screens.toast());
        // In select mode a row tap selects the row instead of opening it, so two taps read 已选择2篇.
        CatalogTaps.tapRow(r, R.id.international_pearson_list_recyclerView, 0);
        CatalogTaps.tapRow(r, R.id.international_pearson_list_recyclerView, 1);
        assertEquals("已选择2篇", ((TextView) column.findViewById(R.id.tv_selected_share_num)).getText().toString());
        Screens.tap(column, R.id.tv_select_share_confirm);
        Intent share = CatalogTaps.started(column);
        // The share URL lists the chosen ids 147 and 148, each followed by a comma, the last one
        // included.
        assertEquals("https://api.example/Mobile/Jiaocai/share?ids=147,148,", share.getStringExtra("weixin_share_url"));
    }

    /**
     * Counts include one header row, so 2 after all three filters means a single textbook.
     */
    @Test
    public void categoryAgeAndTypeFiltersChangeTheTextbookList() {
        InternationalActivity international = Screens.start(InternationalActivity.class);
        View r = root(international);
        assertEquals(11, count(r, R.id.international_recyclerView)); // a header row and ten textbooks
        CatalogTaps.pick(r, R.id.international_title1, 3); // 少儿英语
        assertEquals(5, count(r, R.id.international_recyclerView));
        CatalogTaps.pick(r, R.id.international_title3, 1); // 0-3岁
        assertEquals(3, count(r, R.id.international_recyclerView));
        CatalogTaps.pick(r, R.id.international_title2, 1); // 文章
        assertEquals(2, count(r, R.id.international_recyclerView));
        CatalogTaps.tapRow(r, R.id.international_recyclerView, 1);
        // The textbook opens as a web page. Only the URL's prefix is checked, up to id 120 and the
        // token parameter, because the token's value is not fixed.
        Intent article = CatalogTaps.started(international);
        assertTrue(article.getStringExtra("url").startsWith("https://api.example/Mobile/Jiaocai/jiaocai_xq?id=120&token="));
    }
}
