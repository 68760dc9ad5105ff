/*
 * Checks the Europe course screen and the column it opens: the top list's three drop-down filters,
 * a column's age pages with load-more, and which activity a tap on an item starts before and after
 * it is bought or shared. Each test resets STATE and signs in user 1. The column helper is the
 * common path from the grid's first cell to the column screen. Targets are compared by simple
 * class name through startedName, which keeps only the last activity started.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.EuropeCourseActivity;
import com.galtavia.yingpu.activity.home.europeCourse.EuropeZhuanLanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.page;
import static com.galtavia.yingpu.CatalogTaps.root;
import static com.galtavia.yingpu.CatalogTaps.startedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Europe courses: the category grid, a column page by age with load-more, and where a tap leads. */
@RunWith(AppTestRunner.class)
public class CatalogEuropeTest {
    /**
     * Resetting here means the balance top-up, purchase and share rows added below start over in
     * every test.
     */
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void columnFromTheGridListsEachAgeAndLoadsMore() {
        EuropeCourseActivity europe = Screens.start(EuropeCourseActivity.class);
        assertEquals("欧美课堂", ((TextView) europe.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(Screens.texts(europe).contains("欧美名师专栏"));
        EuropeZhuanLanActivity column = column(europe);
        View r = root(column);
        assertTrue(Screens.texts(column).contains("欧美名师专栏 | 欧美名师按年龄段讲授的课程"));
        // Page 0 is the first age group: ten rows, and twelve after one load-more.
        View age1 = page(r, R.id.europe_zhuanlan_vp, 0);
        assertEquals(10, count(age1, R.id.eu_zhuanlan_fg_recyclerView));
        CatalogTaps.loadMore(age1, R.id.eu_zhuanlan_fg_srl);
        assertEquals(12, count(age1, R.id.eu_zhuanlan_fg_recyclerView));
        // Tapping the second age title switches the pager; the page at index 1 lists two rows.
        Screens.tap(column, R.id.europe_zhuanlan_ll2);
        assertEquals(2, count(page(r, R.id.europe_zhuanlan_vp, 1), R.id.eu_zhuanlan_fg_recyclerView));
        // On the fourth age page the eu_zhuanlan_fg_tv view is shown.
        Screens.tap(column, R.id.europe_zhuanlan_ll4);
        assertEquals(View.VISIBLE, page(r, R.id.europe_zhuanlan_vp, 3).findViewById(R.id.eu_zhuanlan_fg_tv).getVisibility());
    }

    @Test
    public void aTapLeadsToContentPurchaseOrShareAsTheItemSays() {
        EuropeZhuanLanActivity column = column(Screens.start(EuropeCourseActivity.class));
        View age1 = page(root(column), R.id.europe_zhuanlan_vp, 0);
        // Rows 0 to 3 of the first age lead, in order, to a document, a single purchase, a share
        // dialog and an SVIP-or-single choice. Each tap is checked against the activity it
        // started.
        String[] expected = {"SeePDFDetailActivity", "SingleBuyActivity", "BuyDialogShareActivity", "SVipAndSingleBuyActivity"};
        for (int i = 0; i < expected.length; i++) {
            CatalogTaps.tapRow(age1, R.id.eu_zhuanlan_fg_recyclerView, i);
            assertEquals(expected[i], startedName(column));
        }
        // The paid video orders itself; paid from a topped-up balance, it opens.
        STATE.set("users", "user_id", "1", "balance", "50.00"); // test code tops the balance up
        CatalogTaps.tapRow(age1, R.id.eu_zhuanlan_fg_recyclerView, 1);
        Activity buy = Screens.next(column);
        // single_buy_btn leads to a confirm screen whose texts show the title and the amount due.
        Screens.tap(buy, R.id.single_buy_btn);
        Activity confirm = Screens.next(buy);
        assertTrue(Screens.texts(confirm).contains("欧美课堂：单独售卖课 | 支付金额： | ¥19.90"));
        Screens.tap(confirm, R.id.pay_confirm_but);
        assertEquals("余额支付成功", Screens.toast());
        // Once bought, the paid course opens its content; once shared (User/share_weixin), so does the share-to-unlock one.
        LiveUi.buy("1", "ketang", "164");
        STATE.add("pay_shares", "user_id", "1", "a_id", "163", "type", "2");
        column = column(Screens.start(EuropeCourseActivity.class));
        CatalogTaps.tapRow(page(root(column), R.id.europe_zhuanlan_vp, 0), R.id.eu_zhuanlan_fg_recyclerView, 1);
        assertEquals("HomeVideoActivity", startedName(column));
        // Row 3, which needed SVIP or a purchase before, now opens the document. Row 2, the shared
        // one, opens DetailsActivity.
        CatalogTaps.tapRow(page(root(column), R.id.europe_zhuanlan_vp, 0), R.id.eu_zhuanlan_fg_recyclerView, 3);
        assertEquals("SeePDFDetailActivity", startedName(column));
        CatalogTaps.tapRow(page(root(column), R.id.europe_zhuanlan_vp, 0), R.id.eu_zhuanlan_fg_recyclerView, 2);
        assertEquals("DetailsActivity", startedName(column));
    }

    /** The column that the Europe screen's first grid cell opens. */
    private static EuropeZhuanLanActivity column(EuropeCourseActivity europe) {
        CatalogTaps.tapCell(root(europe), R.id.international_title_pageGridView, 0);
        // The started activity must be the column screen, or the cast fails with
        // ClassCastException.
        return (EuropeZhuanLanActivity) Screens.next(europe);
    }

    /**
     * Each filter is picked from its drop-down and narrows the list. Counts include one header
     * row, so 3 means two courses.
     */
    @Test
    public void categoryTypeAndOrderFiltersChangeTheList() {
        EuropeCourseActivity europe = Screens.start(EuropeCourseActivity.class);
        View r = root(europe);
        assertEquals(11, count(r, R.id.international_recyclerView)); // a header row and ten courses
        CatalogTaps.pick(r, R.id.international_title1, 2); // 英文儿歌
        // The category 英文儿歌 leaves a header row and two courses, Twinkle first.
        assertEquals(3, count(r, R.id.international_recyclerView));
        assertEquals("英文儿歌：Twinkle", CatalogTaps.rowText(r, R.id.international_recyclerView, 1, R.id.item_boutique_title1));
        // Ordering by 阅读量 puts ABC before Twinkle without changing the count.
        CatalogTaps.pick(r, R.id.international_title3, 1); // 阅读量
        assertEquals("英文儿歌：ABC", CatalogTaps.rowText(r, R.id.international_recyclerView, 1, R.id.item_boutique_title1));
        // Type 视频 narrows the list to the header row and one course.
        CatalogTaps.pick(r, R.id.international_title2, 3); // 视频
        assertEquals(2, count(r, R.id.international_recyclerView));
        // The first course row opens that course: a free video.
        CatalogTaps.tapRow(r, R.id.international_recyclerView, 1);
        Activity video = Screens.next(europe);
        assertEquals("英文儿歌：Twinkle", ((TextView) video.findViewById(R.id.home_video_title)).getText().toString());
    }

    /**
     * Opening a column from the grid does not set the list screen's category filter.
     */
    @Test
    public void aColumnOpenedFromTheGridLeavesTheListUnfiltered() {
        EuropeCourseActivity europe = Screens.start(EuropeCourseActivity.class);
        View r = root(europe);
        // The column receives the grid cell's title through the titleName extra.
        assertEquals("欧美名师专栏", column(europe).getIntent().getStringExtra("titleName"));
        // Back on the list, still under 全部, the videos of every category are listed.
        CatalogTaps.pick(r, R.id.international_title2, 3); // 视频
        assertEquals("全部", ((TextView) europe.findViewById(R.id.international_title1)).getText().toString());
        assertEquals(5, count(r, R.id.international_recyclerView)); // a header row and four videos
    }
}
