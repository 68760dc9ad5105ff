/*
 * Checks the offline training list in LineTrainNewActivity: the open tab's first page, load-more
 * until a 暂无更多 toast, switching to the ended tab and back, and the intent that a row tap starts.
 * Each tab switch reloads the list, and the badge text on row 0 shows which tab's data is on
 * screen.
 */
package com.galtavia.yingpu;

import android.content.Intent;
import android.view.View;

import com.galtavia.yingpu.activity.home.LineTrainNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.root;
import static com.galtavia.yingpu.CatalogTaps.rowText;
import static org.junit.Assert.assertEquals;
import static stubserver.StandInServer.STATE;

/** Offline trainings: open and ended tabs, load-more, and a training's page where booking starts. */
@RunWith(AppTestRunner.class)
public class CatalogTrainingTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void tabsListOpenAndEndedTrainingsAndATapOpensItsBookingPage() {
        LineTrainNewActivity trainings = Screens.start(LineTrainNewActivity.class);
        View r = root(trainings);
        assertEquals(10, count(r, R.id.linetrain_recyclerview));
        CatalogTaps.loadMore(r, R.id.linetrain_srl);
        // One load-more adds 4 rows (10 becomes 14). The next one adds none and shows the toast.
        assertEquals(14, count(r, R.id.linetrain_recyclerview));
        CatalogTaps.loadMore(r, R.id.linetrain_srl);
        assertEquals("暂无更多", Screens.toast());
        assertEquals(14, count(r, R.id.linetrain_recyclerview));

        Screens.tap(trainings, R.id.lineTrain_over_rl);
        // The ended tab replaces all rows with its 3. Switching back reloads the open list from
        // its first page, so the count returns to 10, not 14.
        assertEquals(3, count(r, R.id.linetrain_recyclerview));
        assertEquals("已结束", rowText(r, R.id.linetrain_recyclerview, 0, R.id.home_linetrain_train_left_top_tv));
        Screens.tap(trainings, R.id.lineTrain_can_rl);
        assertEquals(10, count(r, R.id.linetrain_recyclerview));
        assertEquals("仅剩2个名额", rowText(r, R.id.linetrain_recyclerview, 0, R.id.home_linetrain_train_left_top_tv));

        // The click goes to the row's home_linetrain_main_ll layout rather than the row view
        // itself.
        CatalogTaps.row(r, R.id.linetrain_recyclerview, 0).findViewById(R.id.home_linetrain_main_ll).performClick();
        // started returns the intent the activity asked for, so the test checks its target and
        // extras instead of a running screen.
        Intent details = CatalogTaps.started(trainings);
        assertEquals("com.galtavia.yingpu.activity.home.DetailsActivity", details.getComponent().getClassName());
        assertEquals("LineTrainTag", details.getStringExtra("LineTrainTag"));
        // The URL carries id 601, the training shown in row 0.
        assertEquals("https://api.example/Mobile/Peixun/info?id=601", details.getStringExtra("url"));
    }
}
