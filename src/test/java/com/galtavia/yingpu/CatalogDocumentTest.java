/*
 * Drives the document and course-resource screens under Robolectric, then checks what they show,
 * what they write to the server's STATE tables and which activity they start. Each test resets
 * STATE and signs in user 1 first, so the rows and counts asserted come from the server's data as
 * reset. Screens opens activities and follows the ones they start. CatalogTaps finds rows and
 * counts adapters, and LiveUi buys courses and reaches fragments. Tests that read or write files
 * grant storage permission themselves, because without it the document screen asks for the
 * permission instead of opening the viewer.
 */
package com.galtavia.yingpu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.SelectedProjectActivity;
import com.galtavia.yingpu.activity.home.kcResource.KCResourceDetailActivity;
import com.galtavia.yingpu.activity.home.kcResource.KCResourceListActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.fragment.live.LiveListNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import static com.galtavia.yingpu.CatalogTaps.count;
import static com.galtavia.yingpu.CatalogTaps.root;
import static com.galtavia.yingpu.CatalogTaps.startedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Documents: their details, page images, collect and share; course resources and saving a copy. */
@RunWith(AppTestRunner.class)
public class CatalogDocumentTest {
    /**
     * MIME type that the test registers for the pptx extension on the shadow MimeTypeMap, so the
     * chooser's inner intent can be compared with it.
     */
    private static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    /**
     * Both storage permissions, granted together on the shadow application wherever a test
     * downloads to or reads from external storage.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs before every test: resetting STATE means a collect, purchase or deletion made by one
     * test is not seen by another, and signing in as user 1 matches the user_id that the STATE
     * rows below are keyed by.
     */
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    /**
     * Follows one Home document through collect, uncollect, share and view, checking the toasts
     * and also the collects row the server keeps.
     */
    @Test
    public void documentShowsItsPagesAndIsCollectedSharedAndOpened() {
        // The Home tab's 学习坊 section lists the document third.
        MainActivity main = Screens.start(MainActivity.class);
        // tapInRow is given the list, the position 2 (the third entry) and the view inside that
        // row to tap.
        LiveUi.tapInRow(root(main), R.id.home_xuexifang_rv, 2, R.id.home_xuexifang_main_ll);
        SeePDFActivity doc = (SeePDFActivity) Screens.next(main);
        assertTrue(Screens.texts(doc).contains("课堂教案：动物单元"));
        // The document's page images: four rows in its list.
        assertEquals(4, count(root(doc), R.id.pdf_recyclerView));

        // Collecting toggles. The first tap adds a collects row for a_id 145 with leixing 4. The
        // second tap removes it, so the lookup then returns null.
        Screens.tap(doc, R.id.pdf_collection_but);
        assertEquals("收藏成功", Screens.toast());
        assertEquals("4", STATE.get("collects", "a_id", "145", "leixing"));
        Screens.tap(doc, R.id.pdf_collection_but);
        assertEquals("取消收藏成功", Screens.toast());
        assertNull(STATE.get("collects", "a_id", "145", "leixing"));

        // startedName drains the queue of started activities and keeps only the simple class name
        // of the last one.
        Screens.tap(doc, R.id.pdf_share_but);
        assertEquals("ShareActivity", startedName(doc));
        Screens.tap(doc, R.id.pdf_see);
        // Storage not granted: the permission is asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", CatalogTaps.started(doc).getAction());
        // Granting both permissions lets the second tap on pdf_see go past the permission request
        // to the viewer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Screens.tap(doc, R.id.pdf_see);
        // The viewer downloads the document from the stand-in and shows the file it saved.
        Activity viewer = Screens.next(doc);
        // The viewer's texts are read only after the loading text is gone.
        assertTrue(Screens.await(() -> !Screens.texts(viewer).contains("文件加载中")));
        // The pattern pins the viewer's texts to the name 145.pdf followed by a saved file name
        // made of word characters. The first argument puts the actual texts in the failure
        // message.
        assertTrue(Screens.texts(viewer), Screens.texts(viewer).matches("145\\.pdf \\| \\w+\\.pdf \\|"));
        // Reading the same document URL directly shows that the server serves a PDF body there.
        assertTrue(Screens.fetch("https://api.example/Uploads/doc/145.pdf").startsWith("%PDF"));
    }

    /**
     * A project document's collected state is read back each time it is opened, and an item
     * removed from the server after listing gives a deleted toast.
     */
    @Test
    public void projectDocumentKeepsItsCollectedState() {
        // The selected projects list's first row is a document (type 8).
        SelectedProjectActivity projects = Screens.start(SelectedProjectActivity.class);
        CatalogTaps.tapRow(root(projects), R.id.select_pro_recyclerView, 0);
        SeePDFDetailActivity doc = (SeePDFDetailActivity) Screens.next(projects);
        assertTrue(Screens.texts(doc).contains("师讯快报：2024-03 第1期"));
        assertEquals(3, count(root(doc), R.id.pdf_recyclerView));
        assertEquals("收藏", text(doc, R.id.pdf_collection_but));
        Screens.tap(doc, R.id.pdf_collection_but);
        // Collected from the projects list, the document is written with leixing 8, where the Home
        // document wrote 4.
        assertEquals("8", STATE.get("collects", "a_id", "133", "leixing"));
        // Tapping the same row again opens a new detail screen, whose button reads 已收藏 because the
        // collects row now exists.
        CatalogTaps.tapRow(root(projects), R.id.select_pro_recyclerView, 0);
        assertEquals("已收藏", text(Screens.next(projects), R.id.pdf_collection_but));
        // The content is taken off the server after it was listed.
        STATE.set("catalog_items", "a_id", "133", "a_id", "");
        CatalogTaps.tapRow(root(projects), R.id.select_pro_recyclerView, 0);
        // The detail screen is started so that its request runs; the outcome is seen only through
        // the toast.
        Screens.next(projects);
        assertEquals("该内容已删除", Screens.toast());
    }

    /**
     * Course resources come ten per page, a load-more adds the last three, and a further load-more
     * reports there is nothing more. The download button saves the file into the app folder on
     * external storage.
     */
    @Test
    public void courseResourcesPageOnAndADocumentIsSavedToTheAppFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The bought course's 课程资源 card, under its chapters.
        LiveUi.buy("1", "teachtrain", "1");
        VideoPageActivity course = LiveCourseTest.open(2);
        Screens.tap(course, R.id.live_video_tv2);
        // The resource card lives in LiveListNewFragment, so it is found through that fragment's
        // view and clicked directly.
        LiveUi.fragment(course, LiveListNewFragment.class).getView().findViewById(R.id.goto_kc_resource_cv).performClick();
        KCResourceListActivity list = (KCResourceListActivity) Screens.next(course);
        // Ten, then thirteen: the second page holds the remaining three. The third load adds
        // nothing and toasts 暂无更多 instead.
        assertEquals(10, count(root(list), R.id.kc_resource_rv));
        CatalogTaps.loadMore(root(list), R.id.kc_resource_srl);
        assertEquals(13, count(root(list), R.id.kc_resource_rv));
        CatalogTaps.loadMore(root(list), R.id.kc_resource_srl);
        assertEquals("暂无更多", Screens.toast());

        // Position 1 is the second resource, 第2课.
        CatalogTaps.tapRow(root(list), R.id.kc_resource_rv, 1);
        KCResourceDetailActivity detail = (KCResourceDetailActivity) Screens.next(list);
        assertEquals("第2课 课件资料", text(detail, R.id.title_tv));
        assertEquals("下载", text(detail, R.id.kc_res_detail_tv));
        // The in-app preview downloads the file and shows it.
        assertTrue(Screens.await(() -> Screens.texts(detail).matches(".*\\w+\\.pptx \\| 下载 \\|")));
        Screens.tap(detail, R.id.kc_res_detail_tv);
        // Polls up to 300 rounds, each idling the main looper and sleeping 20 ms (about six
        // seconds in all), until the button text turns to 使用其它应用打开. The sleep gives work off the
        // main looper time to finish.
        for (int i = 0; i < 300 && !"使用其它应用打开".equals(text(detail, R.id.kc_res_detail_tv)); i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        // Checked again after the loop, so a timeout fails here and shows the last text.
        assertEquals("使用其它应用打开", text(detail, R.id.kc_res_detail_tv));
        // The saved name is the resource's file name 第2课课件.pptx inside YingPuTeacher, not its list
        // title, and the file must be non-empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "YingPuTeacher/第2课课件.pptx").length() > 0);
    }

    /**
     * When the file is already in the app folder, the detail screen offers opening it at once. The
     * chooser's inner intent carries the type that MimeTypeMap gives for the extension.
     */
    @Test
    public void aSavedDocumentIsOpenedInOtherAppsWithItsOwnType() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pptx", PPTX);
        // A one-byte file at the path the download would use is enough for the screen to treat the
        // resource as saved. mkdirs comes first because Files.write does not create parent
        // folders.
        File saved = new File(Environment.getExternalStorageDirectory(), "YingPuTeacher/第2课课件.pptx");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[]{1});
        LiveUi.buy("1", "teachtrain", "1");
        VideoPageActivity course = LiveCourseTest.open(2);
        Screens.tap(course, R.id.live_video_tv2);
        LiveUi.fragment(course, LiveListNewFragment.class).getView().findViewById(R.id.goto_kc_resource_cv).performClick();
        KCResourceListActivity list = (KCResourceListActivity) Screens.next(course);
        CatalogTaps.tapRow(root(list), R.id.kc_resource_rv, 1);
        KCResourceDetailActivity detail = (KCResourceDetailActivity) Screens.next(list);
        assertEquals("使用其它应用打开", text(detail, R.id.kc_res_detail_tv));
        Screens.tap(detail, R.id.kc_res_detail_tv);
        // The last intent the detail screen fired is the chooser; its EXTRA_INTENT is the wrapped
        // view intent whose type is checked.
        Intent chooser = CatalogTaps.started(detail);
        assertEquals(PPTX, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /**
     * A resource that the server sends with a null type is still listed, and it shows the
     * wendang_kc_chakan icon.
     */
    @Test
    public void courseResourceSentWithoutATypeIsListedWithTheDefaultIcon() {
        LiveUi.buy("1", "teachtrain", "1");
        // By the assertions below, doc_id 703 is the third resource row, 第3课.
        STATE.set("catalog_kcdocs", "doc_id", "703", "type", null); // the server sends this file without a type
        VideoPageActivity course = LiveCourseTest.open(2);
        Screens.tap(course, R.id.live_video_tv2);
        LiveUi.fragment(course, LiveListNewFragment.class).getView().findViewById(R.id.goto_kc_resource_cv).performClick();
        KCResourceListActivity list = (KCResourceListActivity) Screens.next(course);
        assertEquals(10, count(root(list), R.id.kc_resource_rv));
        // row scrolls position 2 into view and lays the list out, so findViewByPosition returns a
        // bound row view.
        View row = CatalogTaps.row(root(list), R.id.kc_resource_rv, 2);
        assertEquals("第3课 课件资料", ((TextView) row.findViewById(R.id.kc_resource_name_tv)).getText().toString());
        // getCreatedFromResId on the shadow drawable names the resource the icon was loaded from.
        assertEquals(R.mipmap.wendang_kc_chakan, shadowOf(((ImageView) row.findViewById(R.id.kc_resource_iv)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Text of a TextView found by id in the activity; any other view type fails with
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Twenty-millisecond pause for the polling loop. An interrupt is rethrown as an AssertionError
     * so the test fails rather than going on.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
