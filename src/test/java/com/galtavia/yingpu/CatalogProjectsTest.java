/*
 * Tests the selected-projects list: paging, narrowing it to a month picked in a date dialog,
 * clearing that month, and the search screen with its recent-term list. Each test resets STATE and
 * signs in user 1, so the issue titles checked, such as 2024-03 第1期, come from the server's rows.
 * Search results open in a separate list screen, and tapping a recent term opens that screen
 * again.
 */
package com.galtavia.yingpu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.SelectedProjectActivity;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchActivity;
import com.galtavia.yingpu.activity.home.selectProject.SelectProSearchListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.root;
import static com.galtavia.yingpu.CatalogTaps.rowText;
import static org.junit.Assert.assertEquals;
import static stubserver.StandInServer.STATE;

/** Selected projects: load-more, the month filter from the time picker, and the search with its recent terms. */
@RunWith(AppTestRunner.class)
public class CatalogProjectsTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void listPagesOnAndFiltersToThePickedMonth() {
        SelectedProjectActivity projects = Screens.start(SelectedProjectActivity.class);
        View r = root(projects);
        // The first page shows ten rows with 2024-03 第1期 on top; load-more adds the last two.
        assertEquals(10, count(r, R.id.select_pro_recyclerView));
        assertEquals("师讯快报：2024-03 第1期", rowText(r, R.id.select_pro_recyclerView, 0, R.id.item_selected_project_title));
        CatalogTaps.loadMore(r, R.id.select_pro_refreshLayout);
        assertEquals(12, count(r, R.id.select_pro_recyclerView));

        Screens.tap(projects, R.id.iv_calendar);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Finds the DatePicker among the dialog's views and sets it. Months are zero-based, so 1
        // is February, shown below as 2024年02月.
        CatalogTaps.firstOf(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the request made by the positive button return before the list is counted.
        Screens.settle();
        assertEquals("2024年02月", ((TextView) projects.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(5, count(r, R.id.select_pro_recyclerView));
        // February has five issues, so load-more adds nothing; the first row is 第4期.
        CatalogTaps.loadMore(r, R.id.select_pro_refreshLayout);
        assertEquals(5, count(r, R.id.select_pro_recyclerView));
        assertEquals("师讯快报：2024-02 第4期", rowText(r, R.id.select_pro_recyclerView, 0, R.id.item_selected_project_title));

        Screens.tap(projects, R.id.tv_time); // clears the month
        // Once the month is cleared, the time label is hidden and the unfiltered first page of ten
        // returns.
        assertEquals(View.GONE, projects.findViewById(R.id.tv_time).getVisibility());
        assertEquals(10, count(r, R.id.select_pro_recyclerView));
    }

    @Test
    public void searchFindsByKeywordAndKeepsSixRecentTerms() {
        SelectedProjectActivity projects = Screens.start(SelectedProjectActivity.class);
        Screens.tap(projects, R.id.select_pro_search);
        SelectProSearchActivity search = (SelectProSearchActivity) Screens.next(projects);
        // The input is focused before typing, as a finger on it would do.
        CatalogTaps.focus(search, R.id.top_search_ed);
        Screens.type(search, R.id.top_search_ed, "2024-02");
        Screens.tap(search, R.id.title_right_text);
        SelectProSearchListActivity results = (SelectProSearchListActivity) Screens.next(search);
        assertEquals(5, count(root(results), R.id.select_pro_list_recyclerView));

        // Six more searches after 2024-02. Only six recent terms are shown, so 2024-02 drops out
        // of view.
        for (String term : new String[]{"第1期", "第2期", "第3期", "第4期", "第5期", "第6期"}) {
            Screens.type(search, R.id.top_search_ed, term);
            Screens.tap(search, R.id.title_right_text);
        }
        Screens.type(search, R.id.top_search_ed, "第6期"); // already kept: not added again
        Screens.tap(search, R.id.title_right_text);
        // Emptying the input brings back the recent-term list, newest first.
        Screens.type(search, R.id.top_search_ed, "");
        View r = root(search);
        assertEquals(6, count(r, R.id.rv_content));
        assertEquals("第6期", rowText(r, R.id.rv_content, 0, R.id.tv_title));
        assertEquals("第1期", rowText(r, R.id.rv_content, 5, R.id.tv_title));
        // Removing the top term with its close icon shifts the list up, and 2024-02 reappears in
        // sixth place, so a term beyond six is still stored.
        CatalogTaps.row(r, R.id.rv_content, 0).findViewById(R.id.iv_close).performClick();
        assertEquals("第5期", rowText(r, R.id.rv_content, 0, R.id.tv_title));
        assertEquals("2024-02", rowText(r, R.id.rv_content, 5, R.id.tv_title));

        // The tap only records the start of the results screen, so lastStarted launches it to
        // count its five results.
        CatalogTaps.tapRow(r, R.id.rv_content, 5);
        results = (SelectProSearchListActivity) CatalogTaps.lastStarted(search);
        assertEquals(5, count(root(results), R.id.select_pro_list_recyclerView));
    }
}
