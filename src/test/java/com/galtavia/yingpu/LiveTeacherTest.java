/*
 * Drives the teacher screens through their views against a server whose state is reset and signed
 * in as user "1" before each test, then checks both the screens and the rows stored on the server.
 * The helper teacher opens the teacher list, checks its title and its three rows, taps one and
 * returns the detail page it starts. The helper comment posts text through the interact tab's
 * pop-up. The teacher at row 1 has free courses that open and play. The teacher at row 2 has no
 * comments yet, and its courses send the user to the buy chooser.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.TeacherActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherDetailActivity;
import com.galtavia.yingpu.activity.home.teacher.TeacherVideoActivity;
import com.galtavia.yingpu.activity.pay.SVipAndSingleBuyActivity;
import com.galtavia.yingpu.fragment.teacher.CourseDetailFragment;
import com.galtavia.yingpu.fragment.teacher.CourseListFragment;
import com.galtavia.yingpu.fragment.teacher.InteractFragment;
import com.galtavia.yingpu.video.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** The teachers' college, a teacher's page and a course video. */
@RunWith(AppTestRunner.class)
public class LiveTeacherTest {

    @Before
    public void setUp() {
        // Resetting first makes every test start from the same server data, which the row counts
        // and positions asserted below rely on.
        STATE.reset();
        Screens.signIn("1");
        // The course video played later must be registered with the shadow player, here with a
        // 60000 ms duration; a source it does not know cannot start playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/xueyuan201.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Casting the activity that the tap started fails with a ClassCastException if the row opens
     * some other screen.
     */
    private static TeacherDetailActivity teacher(int row) {
        TeacherActivity list = Screens.start(TeacherActivity.class);
        assertEquals("教师", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(3, LiveUi.count(list, R.id.signup_recyclerView));
        LiveUi.tapRow(list, R.id.signup_recyclerView, row);
        return (TeacherDetailActivity) Screens.next(list);
    }

    /** Posts a comment from the interact tab's comment field, and checks that the server took it. */
    private static void comment(View interact, String text) {
        // The click opens a pop-up, and popup() fetches the latest pop-up window each time, so the
        // text and the send click both go to the window this click opened.
        interact.findViewById(R.id.interact_comment).performClick();
        ((EditText) LiveUi.popup().findViewById(R.id.end_comment_ed)).setText(text);
        LiveUi.popup().findViewById(R.id.send_comment_send).performClick();
        // Settling lets the server's reply arrive before the toast is read.
        Screens.settle();
        assertEquals("提交成功！", Screens.toast());
    }

    @Test
    public void teacherPageShowsItsTabsAndOpensAFreeCourse() {
        TeacherDetailActivity a = teacher(1);
        String detail = LiveUi.texts(LiveUi.fragment(a, CourseDetailFragment.class).getView());
        assertTrue(detail, detail.contains("张老师教学工作室") && detail.contains("先听后说"));
        // For the free teacher the detail button is GONE; the paid teacher in
        // paidTeacherCoursesNeedABuy shows it as VISIBLE.
        assertEquals(View.GONE, a.findViewById(R.id.course_detail_but).getVisibility());

        Screens.tap(a, R.id.teacher_detail_tv3);
        View interact = LiveUi.fragment(a, InteractFragment.class).getView();
        assertEquals(3, LiveUi.count(interact, R.id.interact_recyclerView));
        comment(interact, "期待新课");
        // Reads a_id from the live_comments row whose content is the posted text, so the comment
        // is checked on the server as well as in the toast.
        assertEquals("1", STATE.get("live_comments", "content", "期待新课", "a_id"));

        Screens.tap(a, R.id.teacher_detail_tv2);
        View courses = LiveUi.fragment(a, CourseListFragment.class).getView();
        assertTrue(LiveUi.texts(courses).contains("阅读入门课"));
        LiveUi.tapRow(courses, R.id.order_recyclerView, 1);
        Activity video = Screens.next(a);
        assertEquals(TeacherVideoActivity.class, video.getClass());
        // The kc_id extra matches the media registered in setUp, so this is the course the player
        // can start.
        assertEquals("201", video.getIntent().getStringExtra("kc_id"));
        assertEquals("语音启蒙课", ((TextView) video.findViewById(R.id.tx_title)).getText().toString());
        assertTrue(Screens.texts(video).contains("语音启蒙的三个步骤"));
        Screens.tap(video, R.id.tx_center_start);
        assertTrue(((NiceVideoPlayer) video.findViewById(R.id.nice_video_player)).isPlaying());
        Screens.tap(video, R.id.tx_collect);
        assertEquals("收藏成功", Screens.toast());
        // The collect tap must store a collects row with leixing "26" that holds this course's
        // kc_id.
        assertEquals("201", STATE.get("collects", "leixing", "26", "kc_id"));
    }

    @Test
    public void aFirstCommentShowsWhenTheEmptyInteractListIsPulledDown() {
        TeacherDetailActivity a = teacher(2);
        Screens.tap(a, R.id.teacher_detail_tv3);
        View interact = LiveUi.fragment(a, InteractFragment.class).getView();
        assertEquals(0, LiveUi.count(interact, R.id.interact_recyclerView));
        comment(interact, "第一条评论");

        View list = interact.findViewById(R.id.interact_recyclerView);
        // A pull-down is faked with one down event at y 10 and one up event 40 ms later at y 1000,
        // a 990 px drag with no move events in between; both events share t as their down time.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 1000, 0));
        // Settling lets the refresh's reload arrive before the list is read again.
        Screens.settle();
        assertTrue(LiveUi.texts(list).contains("第一条评论"));
    }

    @Test
    public void paidTeacherCoursesNeedABuy() {
        TeacherDetailActivity a = teacher(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.course_detail_but).getVisibility());
        Screens.tap(a, R.id.teacher_detail_tv2);
        LiveUi.tapRow(LiveUi.fragment(a, CourseListFragment.class).getView(), R.id.order_recyclerView, 1);
        // Only the class name of the started screen is compared: the paid course opens the buy
        // chooser, not the video page.
        assertEquals(SVipAndSingleBuyActivity.class.getName(), Screens.nextName(a));
    }
}
