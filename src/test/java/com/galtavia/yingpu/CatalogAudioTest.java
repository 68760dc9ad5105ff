package com.galtavia.yingpu;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.MusicActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.view.ModuleTeacherMusicListActivity;
import com.galtavia.yingpu.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.root;
import static com.galtavia.yingpu.CatalogTaps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Audio: an album's player, and the daily teacher talks with the shared player and its popup. */
@RunWith(AppTestRunner.class)
public class CatalogAudioTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
        // Every track plays for five minutes, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 0));
    }

    @Test
    public void albumPlaysItsTracksInTurnAndIsCollected() {
        // As the live list's listen button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class).putExtra("a_id", "401")
                .putExtra("type", 1).putExtra("is_shoucang", "0").putExtra("img", "").putExtra("title", "英语启蒙听力")
                .putExtra("url", "https://api.example/Uploads/audio/401_1.mp3");
        MusicActivity player = Screens.start(MusicActivity.class, intent);
        View r = root(player);
        assertEquals("第一集：问候", text(r, R.id.music_title));
        assertEquals("05:00", text(r, R.id.textView1_total_time));
        assertEquals(R.mipmap.music_zanting, image(r, R.id.media_play));
        Screens.tap(player, R.id.media_play);
        assertEquals(R.mipmap.music_play, image(r, R.id.media_play));
        withText(r, "下一首").performClick();
        assertEquals("第二集：颜色", text(r, R.id.music_title));
        withText(r, "下一首").performClick();
        withText(r, "下一首").performClick();
        assertEquals("当前已经是最后一首歌曲了", Screens.toast());
        assertEquals("第三集：动物", text(r, R.id.music_title));

        Screens.tap(player, R.id.music_collect);
        assertEquals("收藏成功", Screens.toast());
        assertEquals("3", STATE.get("collects", "a_id", "401", "leixing"));
        Screens.tap(player, R.id.music_collect);
        assertEquals("取消收藏成功", Screens.toast());
        assertNull(STATE.get("collects", "a_id", "401", "leixing"));
    }

    @Test
    public void teacherTalksPlayOnTheSharedPlayerWithThePopupPlayer() {
        // As the home page's "all" link opens it, before anything has played.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleTeacherMusicListActivity.class)
                .putExtra("id", "").putExtra("url", "").putExtra("title", "").putExtra("pic", "");
        ModuleTeacherMusicListActivity talks = Screens.start(ModuleTeacherMusicListActivity.class, intent);
        View r = root(talks);
        assertEquals(10, count(r, R.id.rv_list));
        CatalogTaps.loadMore(r, R.id.refresh);
        assertEquals(12, count(r, R.id.rv_list));
        assertEquals(View.GONE, r.findViewById(R.id.play_bar).getVisibility());

        CatalogTaps.row(r, R.id.rv_list, 0).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        assertTrue(MyApplication.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, r.findViewById(R.id.play_bar).getVisibility());
        assertEquals("每日师道第1讲", text(r.findViewById(R.id.play_bar), R.id.tv_name));
        assertEquals("1", STATE.get("teachday_learn", "a_id", "801", "user_id")); // reported as started

        r.findViewById(R.id.play_bar).findViewById(R.id.ll_play).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("每日师道第1讲", text(popup, R.id.music_title));
        assertTrue(((CheckBox) popup.findViewById(R.id.media_play)).isChecked());
        popup.findViewById(R.id.iv_right).performClick();
        Screens.settle();
        assertEquals("每日师道第2讲", text(popup, R.id.music_title));
        assertEquals("每日师道第2讲", text(r.findViewById(R.id.play_bar), R.id.tv_name));
        assertTrue(MyApplication.getMediaPlayer().isPlaying());
        popup.findViewById(R.id.cb_collect).performClick();
        Screens.settle();
        assertEquals("80", STATE.get("collects", "a_id", "802", "leixing"));

        r.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, r.findViewById(R.id.play_bar).getVisibility());
        assertEquals(-1, MyApplication.getMediaPlayerState());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
