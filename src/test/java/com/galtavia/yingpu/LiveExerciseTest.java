package com.galtavia.yingpu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.fragment.live.LiveExercisesFragment;
import com.galtavia.yingpu.fragment.live.ModuleAnsCommentListActivity;
import com.galtavia.yingpu.fragment.live.ModuleAnsListActivity;
import com.galtavia.yingpu.fragment.live.ModuleExerciseActivity;
import com.galtavia.yingpu.pop.VideoTaskDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** Exercises, their answers, comments and praise. */
@RunWith(AppTestRunner.class)
public class LiveExerciseTest {
    /**
     * The course video page opened in setUp; activities started from the exercises tab are fetched
     * from it with Screens.next.
     */
    private VideoPageActivity page;
    /**
     * Root view of the exercises fragment, kept so tests can check the start button before and
     * after submitting.
     */
    private View exercises;

    @Before
    public void setUp() {
        // Reset comes first so rows added or praise recorded by an earlier test cannot leak into
        // this test's assertions.
        STATE.reset();
        Screens.signIn("1");
        page = LiveCourseTest.open(2);
        // The exercises fragment is looked up only after this tab tap.
        Screens.tap(page, R.id.live_video_tv3);
        exercises = LiveUi.fragment(page, LiveExercisesFragment.class).getView();
    }

    /**
     * Scrolls first because a RecyclerView only binds rows near the visible window, so a far
     * question such as index 5 in the six-question test could otherwise have no row view to type
     * into.
     */
    private static void answer(ModuleExerciseActivity a, int question, String text) {
        RecyclerView rv = a.findViewById(R.id.rv_content);
        rv.scrollToPosition(question);
        ((EditText) LiveUi.row(rv, question).findViewById(R.id.et_content)).setText(text);
    }

    /**
     * Settles before the lookup so the transaction showing the dialog has run, and settles again
     * after the click so any server call and finish have completed before the caller asserts. The
     * cast means the activity passed in has to be a ModuleExerciseActivity.
     */
    private static void dialogButton(Activity a, String tag, int id) {
        Screens.settle();
        VideoTaskDialogFragment d = (VideoTaskDialogFragment) ((ModuleExerciseActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        d.getView().findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * Submitting with only one of the two questions answered is refused with a toast and the page
     * stays open. Cancelling the finish dialog from the toolbar button also keeps it open. Only
     * after both questions are answered does a confirmed submit store the answer for user 1, close
     * the page and remove the start button.
     */
    @Test
    public void exercisesAreAnsweredAndSubmittedTogether() {
        ((View) LiveUi.withText(exercises, "开始练习").getParent()).performClick();
        ModuleExerciseActivity a = (ModuleExerciseActivity) Screens.next(page);
        assertTrue(LiveUi.texts(LiveUi.row((RecyclerView) a.findViewById(R.id.rv_content), 0)).contains("怎样教学生区分长短元音？"));
        answer(a, 0, "用图片对比");
        LiveUi.row((RecyclerView) a.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_submit).performClick();
        dialogButton(a, "submit", R.id.tv_sure);
        assertEquals("请完成所有题目", Screens.toast());
        assertFalse(a.isFinishing());
        View bar = LiveUi.row((RecyclerView) a.findViewById(R.id.rv_content), 0).findViewById(R.id.toolbar);
        CatalogTaps.firstOf(bar, ImageButton.class).performClick();
        dialogButton(a, "finish", R.id.tv_cancel);
        assertFalse(a.isFinishing());

        answer(a, 1, "单词接龙");
        LiveUi.row((RecyclerView) a.findViewById(R.id.rv_content), 1).findViewById(R.id.tv_submit).performClick();
        dialogButton(a, "submit", R.id.tv_cancel);
        // Cancelling the submit dialog must send nothing, so no answer row exists yet.
        assertNull(STATE.get("live_answers", "content", "单词接龙", "user_id"));
        LiveUi.row((RecyclerView) a.findViewById(R.id.rv_content), 1).findViewById(R.id.tv_submit).performClick();
        dialogButton(a, "submit", R.id.tv_sure);
        assertTrue(a.isFinishing());
        assertEquals("1", STATE.get("live_answers", "content", "单词接龙", "user_id"));
        assertNull(LiveUi.withText(exercises, "开始练习"));
    }

    @Test
    public void answersTypedOnManyPagesAreSubmittedWithTheirOwnQuestions() {
        // Adds exercises 103 to 106 to the seeded exercises 101 and 102 for activity 1, giving six
        // questions that reach past the first screen.
        for (int e = 103; e <= 106; e++) STATE.add("live_exercises", "e_id", "" + e, "kind", "teachtrain", "a_id", "1", "content", "练习题" + e);
        ((View) LiveUi.withText(exercises, "开始练习").getParent()).performClick();
        ModuleExerciseActivity a = (ModuleExerciseActivity) Screens.next(page);
        // Question q gets the answer text 答案 plus (101 + q), so for example q = 0 types 答案101 and
        // each answer names the exercise id it must be stored under.
        for (int q = 0; q < 6; q++) answer(a, q, "答案" + (101 + q));
        LiveUi.row((RecyclerView) a.findViewById(R.id.rv_content), 5).findViewById(R.id.tv_submit).performClick();
        dialogButton(a, "submit", R.id.tv_sure);
        assertTrue(a.isFinishing());
        // Each stored answer is found by its text and its e_id is checked, so an answer saved
        // against a neighbouring question after scrolling fails here.
        for (int e = 101; e <= 106; e++) assertEquals("" + e, STATE.get("live_answers", "content", "答案" + e, "e_id"));
    }

    /**
     * Praising featured answer 501, commenting on answer 502 from the full list, and commenting on
     * 501 from its own comment page must each be stored with the right answer id.
     */
    @Test
    public void answersAreListedPraisedAndCommented() {
        RecyclerView questions = exercises.findViewById(R.id.rv_ans);
        // Featured answers sit in a RecyclerView nested inside the first question row, which
        // reuses the rv_ans id.
        RecyclerView featured = LiveUi.row(questions, 0).findViewById(R.id.rv_ans);
        LiveUi.row(featured, 0).findViewById(R.id.cb_follow).performClick();
        Screens.settle();
        assertEquals("1", STATE.get("live_praise", "answer_id", "501", "user_id"));

        LiveUi.row(questions, 0).findViewById(R.id.tv_see_all).performClick();
        ModuleAnsListActivity all = (ModuleAnsListActivity) Screens.next(page);
        String shown = Screens.texts(all);
        assertTrue(shown, shown.contains("怎样教学生区分长短元音？") && shown.contains("配合手势表示长短"));
        // The full answer list for this question has two rows.
        assertEquals(2, LiveUi.count(all, R.id.rv_ans));
        LiveUi.row((RecyclerView) all.findViewById(R.id.rv_ans), 1).findViewById(R.id.tv_comment).performClick();
        ((EditText) LiveUi.popup().findViewById(R.id.et_content)).setText("手势好记");
        LiveUi.popup().findViewById(R.id.tv_send).performClick();
        Screens.settle();
        assertEquals("评论成功", Screens.toast());
        assertEquals("502", STATE.get("live_ans_comments", "content", "手势好记", "answer_id"));

        LiveUi.row(featured, 0).findViewById(R.id.tv_comment).performClick();
        ModuleAnsCommentListActivity c = (ModuleAnsCommentListActivity) Screens.next(page);
        shown = Screens.texts(c);
        assertTrue(shown, shown.contains("用最小对立词对比朗读") && shown.contains("这个方法很实用"));
        // An empty comment is refused with a toast before anything is sent.
        Screens.tap(c, R.id.tv_comment);
        View pop = LiveUi.popup();
        pop.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", Screens.toast());
        ((EditText) pop.findViewById(R.id.et_content)).setText("学到了");
        pop.findViewById(R.id.tv_send).performClick();
        Screens.settle();
        assertEquals("评论成功", Screens.toast());
        assertEquals("501", STATE.get("live_ans_comments", "content", "学到了", "answer_id"));
    }

    /**
     * Twelve extra answers to exercise 101 make the list long enough that the first row's view is
     * recycled. The praised state must then be rebound from data rather than left on the old view.
     */
    @Test
    public void praisedAnswerStaysPraisedWhenScrolledBackTo() {
        for (int i = 0; i < 12; i++) STATE.add("live_answers", "id", "" + (601 + i), "e_id", "101", "user_id", "2", "content", "回答" + i, "create_time", "2024-06-01 09:00", "handpick", "0");
        LiveUi.row((RecyclerView) exercises.findViewById(R.id.rv_ans), 0).findViewById(R.id.tv_see_all).performClick();
        ModuleAnsListActivity all = (ModuleAnsListActivity) Screens.next(page);
        RecyclerView answers = all.findViewById(R.id.rv_ans);
        LiveUi.row(answers, 0).findViewById(R.id.cb_follow).performClick();
        Screens.settle();
        assertEquals("1", STATE.get("live_praise", "answer_id", "501", "user_id"));
        // Scrolling far down and back again forces the first row to be rebound.
        answers.scrollBy(0, 100000);
        answers.scrollBy(0, -100000);
        CheckBox like = LiveUi.row(answers, 0).findViewById(R.id.cb_follow);
        assertTrue(like.isChecked());
        // The checkbox text carries the praise count, which is 1 after this user's praise.
        assertEquals("1", like.getText().toString());
    }
}
