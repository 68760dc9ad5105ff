/*
 * Exercises publishing and editing a post. setUp resets STATE, signs in user 1 and starts the
 * publish screen with no extras, storing it in the publish field. pickCircle goes to the circle
 * list and back. pickPictures grants storage permissions and registers Photos as the media
 * provider, so the album library lists three generated JPEGs; it then ticks the wanted pictures
 * and waits for the album to close. The tests check what publishing stores in STATE, namely
 * circle, topic, file names and served image URLs, that an edit adds pictures only into free
 * slots, and that an empty post sends nothing.
 */
package com.galtavia.yingpu;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtavia.yingpu.activity.community.view.CommunityCircleListActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPersonInfoActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPostCheckDetailActivity;
import com.galtavia.yingpu.activity.community.view.CommunityPublishPostActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.CommunityRoutes;

import static com.galtavia.yingpu.CommunityHomeTest.click;
import static com.galtavia.yingpu.CommunityHomeTest.row;
import static com.galtavia.yingpu.CommunityHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Publishing a post into a circle, with a topic and pictures from the album (com.yanzhenjie.album). */
@RunWith(AppTestRunner.class)
public class CommunityPublishTest {
    /**
     * The edit test replaces this with the screen opened from its menu, so the helpers always act
     * on whichever publish screen is current.
     */
    private CommunityPublishPostActivity publish;

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
        // Opened from the tab's 发帖 button, with no extras.
        publish = Screens.start(CommunityPublishPostActivity.class);
    }

    /** The device's pictures, as the media store lists them to the album. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so the values passed to addRow below must
            // follow the same column order that the album asks for.
            MatrixCursor c = new MatrixCursor(projection);
            // Queries for anything other than images, such as videos, get an empty cursor.
            if (!uri.toString().contains("images")) return c;
            for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
                // The files are rewritten in the cache directory on every query so that real JPEG
                // bytes exist at each listed path; read() later compares served bytes against
                // these files.
                File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // A 4×4 bitmap keeps each file tiny while still being a valid JPEG.
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                // Row values are path, bucket name, MIME type, a timestamp, two floats and the
                // file size, and they must line up with the projection's columns.
                c.addRow(new Object[]{f.getPath(), "Camera", "image/jpeg", 1700000000L, 0f, 0f, f.length()});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query returns data; every other operation returns null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private View button(String description) {
        ArrayList<View> out = new ArrayList<>();
        // Matches on content description rather than visible text; out.get(0) throws if nothing
        // matches, which fails the test.
        publish.getWindow().getDecorView().findViewsWithText(out, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out.get(0);
    }

    private void pickCircle(int position) {
        // tv_selected opens the circle list; clicking a row finishes that list and hands the
        // choice back.
        click(publish.findViewById(R.id.tv_selected));
        Activity circles = Screens.next(publish);
        assertEquals(CommunityCircleListActivity.class, circles.getClass());
        click(row(circles, R.id.rv_circle, position));
        assertTrue(circles.isFinishing());
    }

    /** Picks the first pictures in the album screen that the app opens, and waits for it to hand them back. */
    private void pickPictures(int count) {
        // Permissions are granted first so that the album's permission check passes without any
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers Photos under the authority "media", the one MediaStore content URIs use, so
        // the album's media queries reach it.
        Robolectric.setupContentProvider(Photos.class, "media");
        click(button("图片"));
        Activity album = Screens.next(publish);
        assertEquals(AlbumActivity.class, album.getClass());
        // The album reads the photo store on its own thread.
        RecyclerView grid = album.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        // Polls up to 200 times, about 10 ms each, until the last wanted row has a view holder;
        // otherwise the clicks below could hit a row that does not exist yet.
        for (int i = 0; i < 200 && grid.findViewHolderForAdapterPosition(count - 1) == null; i++) {
            Screens.settle();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
        for (int i = 0; i < count; i++) {
            // Ticks the first count pictures in grid order, so picking 2 yields a.jpg then b.jpg.
            click(row(album, com.yanzhenjie.album.R.id.recycler_view, i).findViewById(com.yanzhenjie.album.R.id.check_box));
        }
        // The finish menu item hands the ticked pictures back to the publish screen.
        click(album.findViewById(com.yanzhenjie.album.R.id.album_menu_finish));
        // Waits up to 200 rounds of 20 ms for the album to close. Running out of time does not
        // fail here, but the assertions that follow would.
        for (int i = 0; i < 200 && !album.isFinishing(); i++) {
            Screens.settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void postWithPicturesGoesUnderReviewAndShowsOnTheAuthorsPage() {
        // Row 1 of the circle list is the circle named in the next assertion.
        pickCircle(1);
        assertTrue(texts(publish.findViewById(R.id.ll_circle)).contains("班级管理"));
        Screens.type(publish, R.id.edit_content, "期中复习计划");
        click(publish.findViewById(R.id.ll_top));
        // Topic rows render with # marks; stripping them compares the names alone, joined with " |
        // ".
        assertEquals("开学第一课 | 作业设计 | ", texts(publish.findViewById(R.id.rv_topic)).replace("#", ""));
        click(row(publish, R.id.rv_topic, 0));
        // Choosing a topic puts its name in # marks before the text already typed.
        assertEquals("#开学第一课#期中复习计划", ((TextView) publish.findViewById(R.id.edit_content)).getText().toString());
        pickPictures(2);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_img).getVisibility());
        // iv_delete2 showing means the second picture slot is filled.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.iv_delete2).getVisibility());
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("发布成功，请等待审核", Screens.toast());
        assertTrue(publish.isFinishing());
        // The stored content lacks the topic prefix, which is kept as t_id instead. c_id records
        // the circle picked, and check 0 marks the post as awaiting review.
        assertEquals(1, CommunityRoutes.count("community_posts", "content", "期中复习计划", "c_id", "2", "t_id", "2", "check", "0"));
        // File names are stored comma-separated, in the order they were picked.
        assertEquals("a.jpg,b.jpg", STATE.get("community_posts", "content", "期中复习计划", "files"));
        // Its pictures are kept and served where the post lists them.
        java.util.List<String> img = com.alibaba.fastjson.JSON.parseArray(STATE.get("community_posts", "content", "期中复习计划", "img"), String.class);
        assertEquals(2, img.size());
        // The second served URL must return exactly the bytes of b.jpg.
        assertEquals(read("b.jpg"), Screens.fetch(img.get(1)));

        // The author's own page lists it first; it opens in the screen for posts under review.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), CommunityPersonInfoActivity.class);
        intent.putExtra("uid", "1");
        // Opens user 1's own page directly through an intent carrying the uid extra.
        CommunityPersonInfoActivity page = Screens.start(CommunityPersonInfoActivity.class, intent);
        // Row 0 is the newest post, which is the one just published.
        click(row(page, R.id.rv_post, 0));
        Activity check = Screens.next(page);
        assertEquals(CommunityPostCheckDetailActivity.class, check.getClass());
        assertTrue(Screens.texts(check).contains("期中复习计划"));
    }

    @Test
    public void editingAPostWithPicturesAddsOnlyWhatItsSlotsHold() {
        // 王老师's own p1, with two pictures, is the last row of his page once it loads more. Its
        // menu's 编辑 opens it; of three pictures picked, one fits beside its two.
        CommunityPersonInfoActivity page = (CommunityPersonInfoActivity) CommunityHomeTest.fromTab(t -> t.findViewById(R.id.iv_person));
        ((SmartRefreshLayout) page.findViewById(R.id.refresh)).autoLoadmore();
        // Settling lets the second page load, so that row 5 exists.
        Screens.settle();
        click(row(page, R.id.rv_post, 5).findViewById(R.id.iv_menu));
        // In the menu for one's own post, tv_follow is the edit action that opens the publish
        // screen.
        click(CommunityHomeTest.dialog().findViewById(R.id.tv_follow));
        publish = (CommunityPublishPostActivity) Screens.next(page);
        pickPictures(3);
        // iv_delete3 showing means the third slot is now filled; the other two extra pictures had
        // no room.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.iv_delete3).getVisibility());
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("修改成功，请等待审核", Screens.toast());
        // The post now lists three images: its two originals plus the one that fitted.
        assertEquals(3, com.alibaba.fastjson.JSON.parseArray(STATE.get("community_posts", "p_id", "1", "img"), String.class).size());
    }

    private static String read(String name) {
        try {
            // ISO-8859-1 maps each byte to exactly one char, so the string keeps the file's bytes
            // for comparison.
            return new String(java.nio.file.Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), name).toPath()),
                    java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void emptyPostIsRefusedAndNothingIsSent() {
        // With no circle chosen, that check fails before the content is even looked at.
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("请选择圈子", Screens.toast());
        pickCircle(0);
        // Whitespace alone counts as empty content.
        Screens.type(publish, R.id.edit_content, "  ");
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("请输入内容", Screens.toast());
        assertFalse(publish.isFinishing());
        // STATE is seeded with 11 posts, so a count that is still 11 shows that nothing was sent.
        assertEquals(11, CommunityRoutes.count("community_posts"));
    }
}
