/*
 * Drives the report screen for another user's post, opened through CommunityHomeTest helpers from
 * the Community tab, with STATE reset and user 1 signed in before each test. The tests check that
 * the reasons act as a single choice, that a reason is needed before anything is sent, and that
 * the server refuses a second report of the same post.
 */
package com.galtavia.yingpu;

import android.widget.CheckBox;

import com.galtavia.yingpu.activity.community.view.CommunityReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.CommunityRoutes;

import static com.galtavia.yingpu.CommunityHomeTest.byText;
import static com.galtavia.yingpu.CommunityHomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Reporting another teacher's post (赵老师's p10), opened from its menu on the Community tab. */
@RunWith(AppTestRunner.class)
public class CommunityReportTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    private static CommunityReportActivity open() {
        return (CommunityReportActivity) CommunityHomeTest.reportFirstPost(CommunityHomeTest.communityTab());
    }

    @Test
    public void reportsThePostWithTheChosenReason() {
        CommunityReportActivity report = open();
        assertTrue(Screens.texts(report).contains("举报@赵老师的帖子 | @赵老师 | 推荐绘本《好饿的毛毛虫》"));
        click(report.findViewById(R.id.cb_1));
        click(report.findViewById(R.id.cb_3));
        // Checking cb_3 unchecks cb_1, so only one reason is ever chosen, and the stored content
        // is cb_3's reason.
        assertFalse(((CheckBox) report.findViewById(R.id.cb_1)).isChecked());
        click(byText(report.getWindow().getDecorView(), "提交"));
        assertEquals("举报成功，我们会尽快处理", Screens.toast());
        assertTrue(report.isFinishing());
        // The record ties reporter 1, post 10 and reported user 4 to that reason.
        assertEquals(1, CommunityRoutes.count("community_reports", "user_id", "1", "p_id", "10", "reported_id", "4", "content", "违法违规"));
    }

    @Test
    public void noReportIsSentWithoutACheckedReason() {
        CommunityReportActivity report = open();
        // This first submit has no reason checked, and it must send nothing.
        click(byText(report.getWindow().getDecorView(), "提交"));
        // A reason checked and then unchecked leaves none chosen.
        click(report.findViewById(R.id.cb_2));
        click(report.findViewById(R.id.cb_2));
        click(byText(report.getWindow().getDecorView(), "提交"));
        assertFalse(report.isFinishing());
        assertEquals(0, CommunityRoutes.count("community_reports", "p_id", "10"));
    }

    @Test
    public void aSecondReportOfThePostIsRefused() {
        for (int i = 0; i < 2; i++) {
            CommunityReportActivity report = open();
            click(report.findViewById(R.id.cb_6));
            click(byText(report.getWindow().getDecorView(), "提交"));
            // Only the first pass finishes the screen; the second stays open showing the server's
            // refusal.
            assertEquals(i == 0, report.isFinishing());
        }
        assertEquals("您已举报过该帖子", Screens.toast());
        assertEquals(1, CommunityRoutes.count("community_reports", "p_id", "10"));
    }
}
