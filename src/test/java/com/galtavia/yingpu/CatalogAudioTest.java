/*
 * Robolectric tests that drive the audio screens by taps. After each step they check three things:
 * the visible texts and icons, the application's shared MediaPlayer, and the rows the server
 * recorded in STATE. Screens starts activities, follows the activity each one opens and reads
 * toasts, and Screens.settle is called after taps that send requests, before their effects are
 * checked. CatalogTaps finds, counts and taps list rows. setUp resets the server, signs in user
 * "1" and makes every player report a five-minute track, so the durations and end-of-track timing
 * below follow from 300000 ms.
 */
package com.galtavia.yingpu;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.MusicActivity;
import com.galtavia.yingpu.activity.home.MusicDetailActivity;
import com.galtavia.yingpu.activity.home.teacherMusic.view.ModuleTeacherMusicListActivity;
import com.galtavia.yingpu.application.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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
@Config(shadows = CatalogAudioTest.SpeedKeepingPlayer.class)
public class CatalogAudioTest {
    /** Robolectric's player, keeping the playback speed as a device's player does. */
    @Implements(MediaPlayer.class)
    public static class SpeedKeepingPlayer extends ShadowMediaPlayer {
        /**
         * Starts at normal speed, so reading the speed before any change gives 1.0 rather than
         * null.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1.0f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    @Before
    public void setUp() {
        STATE.reset();
        // "1" is the user_id the server records for the learning reports checked below.
        Screens.signIn("1");
        // Every track plays for five minutes, ready at once; a new player answers its duration before
        // it holds a track, as a device's does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.doSetDataSource(DataSource.toDataSource(""));
            shadow.setState(ShadowMediaPlayer.State.IDLE);
        });
    }

    @Test
    public void albumOpensAtTheTappedTrackPlaysOnAndIsCollected() {
        // As the collections and history lists open an album.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicDetailActivity.class).putExtra("a_id", "401");
        // Album 401 lists three tracks, so row 1 opens the second one.
        MusicDetailActivity album = Screens.start(MusicDetailActivity.class, intent);
        assertTrue(Screens.texts(album).contains("英语启蒙听力 | 张老师"));
        assertEquals(3, count(root(album), R.id.music_detail_recyclerView));
        CatalogTaps.tapRow(root(album), R.id.music_detail_recyclerView, 1);
        MusicActivity player = (MusicActivity) Screens.next(album);
        View r = root(player);
        assertEquals("第二集：颜色", text(r, R.id.music_title));
        // The provider's 300000 ms is shown as 05:00.
        assertEquals("05:00", text(r, R.id.textView1_total_time));
        assertEquals(R.mipmap.music_zanting, image(r, R.id.media_play));
        Screens.tap(player, R.id.media_play);
        // The icon changes after one tap, which shows that the play button toggles.
        assertEquals(R.mipmap.music_play, image(r, R.id.media_play));
        withText(r, "下一首").performClick();
        assertEquals("第三集：动物", text(r, R.id.music_title));
        withText(r, "下一首").performClick();
        // "Next" on the last track stays on that track and only shows a toast.
        assertEquals("当前已经是最后一首歌曲了", Screens.toast());
        withText(r, "上一首").performClick();
        withText(r, "上一首").performClick();
        // Two steps back from the third track land on the first.
        assertEquals("第一集：问候", text(r, R.id.music_title));

        Screens.tap(player, R.id.music_collect);
        assertEquals("收藏成功", Screens.toast());
        // An album's collect is recorded with leixing "9".
        assertEquals("9", STATE.get("collects", "a_id", "401", "leixing"));
        // Opened again, the album is known as collected: the button now cancels.
        album = Screens.start(MusicDetailActivity.class, intent);
        CatalogTaps.tapRow(root(album), R.id.music_detail_recyclerView, 0);
        player = (MusicActivity) Screens.next(album);
        Screens.tap(player, R.id.music_collect);
        assertEquals("取消收藏成功", Screens.toast());
        // Cancelling deletes the collect row, so the lookup returns null.
        assertNull(STATE.get("collects", "a_id", "401", "leixing"));
    }

    @Test
    public void teacherTalksPlayOnTheSharedPlayerWithThePopupPlayer() {
        // The Home tab's "all" link, before anything has played.
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.home_shidao_all);
        ModuleTeacherMusicListActivity talks = (ModuleTeacherMusicListActivity) Screens.next(main);
        View r = root(talks);
        // The first page holds ten talks, and loading more adds the remaining two.
        assertEquals(10, count(r, R.id.rv_list));
        CatalogTaps.loadMore(r, R.id.refresh);
        assertEquals(12, count(r, R.id.rv_list));
        // Nothing has played yet, so the play bar is hidden.
        assertEquals(View.GONE, r.findViewById(R.id.play_bar).getVisibility());

        CatalogTaps.row(r, R.id.rv_list, 0).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        assertTrue(MyApplication.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, r.findViewById(R.id.play_bar).getVisibility());
        assertEquals("每日师道第1讲", text(r.findViewById(R.id.play_bar), R.id.tv_name));
        assertEquals("1", STATE.get("teachday_learn", "a_id", "801", "user_id")); // reported as started

        r.findViewById(R.id.play_bar).findViewById(R.id.ll_play).performClick();
        // The bar's play area opens a PopupWindow, and the latest one shown by the application is
        // taken as this popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("每日师道第1讲", text(popup, R.id.music_title));
        // The popup's play box mirrors the player's playing state.
        assertTrue(((CheckBox) popup.findViewById(R.id.media_play)).isChecked());
        // iv_right moves to the next talk, and both the popup and the bar follow it.
        popup.findViewById(R.id.iv_right).performClick();
        Screens.settle();
        assertEquals("每日师道第2讲", text(popup, R.id.music_title));
        assertEquals("每日师道第2讲", text(r.findViewById(R.id.play_bar), R.id.tv_name));
        assertTrue(MyApplication.getMediaPlayer().isPlaying());
        popup.findViewById(R.id.cb_collect).performClick();
        Screens.settle();
        // A talk's collect is recorded with leixing "80", unlike the album's "9", and under talk
        // 802, which is now playing.
        assertEquals("80", STATE.get("collects", "a_id", "802", "leixing"));

        r.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, r.findViewById(R.id.play_bar).getVisibility());
        // After closing, the shared player's state reads -1.
        assertEquals(-1, MyApplication.getMediaPlayerState());
    }

    @Test
    public void aTalkCollectedInThePopupStaysCollectedWhenThePopupOpensAgain() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.home_shidao_all);
        View r = root(Screens.next(main));
        CatalogTaps.row(r, R.id.rv_list, 0).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        r.findViewById(R.id.play_bar).findViewById(R.id.ll_play).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.cb_collect).performClick();
        Screens.settle();
        // One tap records talk 801 as collected.
        assertEquals("80", STATE.get("collects", "a_id", "801", "leixing"));
        // rl_back dismisses the popup. Reopening must then show the box checked from the server's
        // record without toggling it, which the unchanged row below confirms.
        popup.findViewById(R.id.rl_back).performClick();

        r.findViewById(R.id.play_bar).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        assertTrue(((CheckBox) popup.findViewById(R.id.cb_collect)).isChecked());
        assertEquals("80", STATE.get("collects", "a_id", "801", "leixing"));
    }

    @Test
    public void aTalkClosedFromTheBarPlaysAgainAndIsMarkedLearnedAtItsEnd() {
        // Started without a track, the player errs as a device's does.
        shadowOf(MyApplication.getMediaPlayer()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.home_shidao_all);
        View r = root(Screens.next(main));
        CatalogTaps.row(r, R.id.rv_list, 0).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        // Closed from the bar, the same row must then start playback again from a fresh tap.
        r.findViewById(R.id.close).performClick();

        CatalogTaps.row(r, R.id.rv_list, 0).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        assertTrue(MyApplication.getMediaPlayer().isPlaying());
        assertEquals(View.VISIBLE, r.findViewById(R.id.play_bar).getVisibility());
        // Advancing the main looper by the whole five-minute track reaches its completion, which
        // marks the row as learned.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertTrue(CatalogTaps.rowText(r, R.id.rv_list, 0, R.id.tv_intro).contains("已学完"));
    }

    @Test
    public void talksOpenedWhileATalkFurtherDownPlaysFindItOnItsPage() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.home_shidao_all);
        ModuleTeacherMusicListActivity talks = (ModuleTeacherMusicListActivity) Screens.next(main);
        CatalogTaps.loadMore(root(talks), R.id.refresh);
        // Row 10 is the 11th talk, which appears only after loading the second page.
        CatalogTaps.row(root(talks), R.id.rv_list, 10).findViewById(R.id.ll_play).performClick();
        Screens.settle();
        // Leaves the list while the talk keeps playing on the shared player.
        talks.onBackPressed();

        // Opened again while the 11th talk plays: the bar shows, and no row of the first page is it.
        Screens.tap(main, R.id.home_shidao_all);
        View r = root(Screens.next(main));
        assertEquals(View.VISIBLE, r.findViewById(R.id.play_bar).getVisibility());
        r.findViewById(R.id.play_bar).findViewById(R.id.ll_play).performClick();
        r.findViewById(R.id.play_bar).findViewById(R.id.tv_name).performClick();
        // After tapping the bar and its name, loading the second page leaves the bar on the 11th
        // talk.
        CatalogTaps.loadMore(r, R.id.refresh);
        assertEquals("每日师道第11讲", text(r.findViewById(R.id.play_bar), R.id.tv_name));

        // Opened once more, the bar is closed before the page with the playing talk loads.
        Screens.tap(main, R.id.home_shidao_all);
        r = root(Screens.next(main));
        r.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, r.findViewById(R.id.play_bar).getVisibility());
        assertEquals(-1, MyApplication.getMediaPlayerState());
    }

    private static String text(View root, int id) {
        // Expects a TextView under that id inside root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int image(View root, int id) {
        // Robolectric records which resource a drawable was created from, so icons are compared by
        // their mipmap id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
