package com.galtavia.yingpu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.live.PIPListActivity;
import com.galtavia.yingpu.activity.home.live.VideoDetailActivity;
import com.galtavia.yingpu.fragment.video.util.PIPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StandInServer.STATE;

/** The headline videos, their detail page and the floating window. */
@RunWith(AppTestRunner.class)
public class LiveHeadlineTest {

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void listPlaysARowFloatsItAndCollects() {
        // Overlay permission is granted so the float control has the permission it needs to open
        // the window.
        ShadowSettings.setCanDrawOverlays(true);
        PIPListActivity a = Screens.start(PIPListActivity.class);
        assertEquals(16, LiveUi.count(a, R.id.rv));
        RecyclerView rv = a.findViewById(R.id.rv);
        LiveUi.row(rv, 0).findViewById(R.id.iv_thumb_img_play).performClick();
        // The row's play control plays through the view held by PIPManager's singleton, so that
        // view is the one checked.
        IjkVideoView player = PIPManager.getInstance().getIjkVideoView();
        assertTrue(player.isPlaying());
        player.findViewById(R.id.svc_float).performClick();
        Screens.settle();
        assertTrue(PIPManager.getInstance().isStartFloatWindow());
        // Stops the window so the singleton's floating state does not carry into the rest of the
        // test.
        PIPManager.getInstance().stopFloatWindow();

        LiveUi.row(rv, 1).findViewById(R.id.tv_pop_menu).performClick();
        LiveUi.popup().findViewById(R.id.tv_toutiao_pop_collect).performClick();
        Screens.settle();
        assertEquals("收藏成功", Screens.toast());
        // Row index 1 is video 2; collecting it sets isCollect to 1 for that video.
        assertEquals("1", STATE.get("myself_collect_videos", "video_id", "2", "isCollect"));
        LiveUi.row(rv, 1).performClick();
        // The intent started by the row click is read rather than launched, so the target class
        // and the video_id extra can be checked.
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("video_id"));
    }

    /**
     * Collecting in the detail page opened from row 2 (video 3) must show as collected in that
     * row's popup menu back in the list.
     */
    @Test
    public void collectingInARowsDetailMarksThatRow() {
        PIPListActivity a = Screens.start(PIPListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        LiveUi.row(rv, 2).performClick();
        VideoDetailActivity detail = (VideoDetailActivity) Screens.next(a);
        assertEquals("3", detail.getIntent().getStringExtra("video_id"));
        Screens.tap(detail, R.id.tv_video_detail_collect);
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.tv_video_detail_collect)).getText().toString());

        LiveUi.row(rv, 2).findViewById(R.id.tv_pop_menu).performClick();
        assertEquals("已收藏", ((TextView) LiveUi.popup().findViewById(R.id.tv_toutiao_pop_collect)).getText().toString());
    }

    @Test
    public void detailShowsRelatedAndTakesCommentsAndCollects() {
        MainActivity main = Screens.start(MainActivity.class); // the Home tab's headline row, the newest (201)
        LiveUi.tapRow(main, R.id.home_toutiao_rv, 0);
        VideoDetailActivity a = (VideoDetailActivity) Screens.next(main);
        assertEquals("开学第一课怎么上的课堂用语", ((TextView) a.findViewById(R.id.tv_video_content)).getText().toString());
        // Video 201 shows 15 related videos and no comments yet.
        assertEquals(15, LiveUi.count(a, R.id.rcl_related_video));
        assertEquals(0, LiveUi.count(a, R.id.rcl_video_detial_comment));

        Screens.tap(a, R.id.tv_video_detail_comment);
        EditText box = ShadowDialog.getLatestDialog().findViewById(R.id.et_video_detail_comment);
        // Sending from an empty box adds no comment row.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.settle();
        assertEquals(0, LiveUi.count(a, R.id.rcl_video_detial_comment));
        box.setText("马上试试");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.settle();
        assertEquals("发布评论成功", Screens.toast());
        assertEquals(1, LiveUi.count(a, R.id.rcl_video_detial_comment));
        assertTrue(LiveUi.texts(a.findViewById(R.id.rcl_video_detial_comment)).contains("马上试试"));

        TextView collect = a.findViewById(R.id.tv_video_detail_collect);
        Screens.tap(a, R.id.tv_video_detail_collect);
        assertEquals("已收藏", collect.getText().toString());
        // A second tap toggles collection off, and the server then records isCollect 0 for video
        // 201.
        Screens.tap(a, R.id.tv_video_detail_collect);
        assertEquals("收藏", collect.getText().toString());
        assertEquals("0", STATE.get("myself_collect_videos", "video_id", "201", "isCollect"));

        LiveUi.tapRow(a, R.id.rcl_related_video, 0);
        assertEquals(VideoDetailActivity.class.getName(), Screens.nextName(a));
    }

    /**
     * Two comments are posted in turn through fresh dialogs; both must be listed, and tapping the
     * second row must toast its author's name.
     */
    @Test
    public void aCommentAddedByASecondPostNamesItsAuthorWhenTapped() {
        MainActivity main = Screens.start(MainActivity.class);
        LiveUi.tapRow(main, R.id.home_toutiao_rv, 0);
        VideoDetailActivity a = (VideoDetailActivity) Screens.next(main);
        for (String text : new String[]{"马上试试", "效果很好"}) {
            Screens.tap(a, R.id.tv_video_detail_comment);
            EditText box = ShadowDialog.getLatestDialog().findViewById(R.id.et_video_detail_comment);
            box.setText(text);
            box.onEditorAction(EditorInfo.IME_ACTION_SEND);
            Screens.settle();
        }
        assertEquals(2, LiveUi.count(a, R.id.rcl_video_detial_comment));
        LiveUi.tapRow(a, R.id.rcl_video_detial_comment, 1);
        assertEquals("王老师", Screens.toast());
    }
}
