package com.galtavia.yingpu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.kcResource.KCResourceDetailActivity;
import com.galtavia.yingpu.activity.home.kcResource.KCResourceListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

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
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void documentShowsItsPagesAndIsCollectedSharedAndOpened() {
        // As a home module's document entry opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeePDFActivity.class).putExtra("action", 2)
                .putExtra("id", "55").putExtra("name", "教学资源").putExtra("a_id", "145")
                .putExtra("weixin_share_url", "https://api.example/Mobile/share?id=145").putExtra("weixin_share_content", "课堂教案：动物单元");
        SeePDFActivity doc = Screens.start(SeePDFActivity.class, intent);
        assertTrue(Screens.texts(doc).contains("课堂教案：动物单元"));
        assertEquals(4, count(root(doc), R.id.pdf_recyclerView));

        Screens.tap(doc, R.id.pdf_collection_but);
        assertEquals("收藏成功", Screens.toast());
        assertEquals("4", STATE.get("collects", "a_id", "145", "leixing"));
        Screens.tap(doc, R.id.pdf_collection_but);
        assertEquals("取消收藏成功", Screens.toast());
        assertNull(STATE.get("collects", "a_id", "145", "leixing"));

        Screens.tap(doc, R.id.pdf_share_but);
        assertEquals("ShareActivity", startedName(doc));
        Screens.tap(doc, R.id.pdf_see);
        // Storage not granted: the permission is asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", CatalogTaps.started(doc).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Screens.tap(doc, R.id.pdf_see);
        // The viewer downloads the document from the stand-in and shows the file it saved.
        Activity viewer = Screens.next(doc);
        assertTrue(Screens.await(() -> !Screens.texts(viewer).contains("文件加载中")));
        assertTrue(Screens.texts(viewer), Screens.texts(viewer).matches("145\\.pdf \\| \\w+\\.pdf \\|"));
        assertTrue(Screens.fetch("https://api.example/Uploads/doc/145.pdf").startsWith("%PDF"));
    }

    @Test
    public void projectDocumentKeepsItsCollectedState() {
        // As the selected projects list opens a document (type 8).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeePDFDetailActivity.class)
                .putExtra("a_id", "133").putExtra("type", 8).putExtra("url", "/Uploads/doc/133.pdf");
        SeePDFDetailActivity doc = Screens.start(SeePDFDetailActivity.class, intent);
        assertTrue(Screens.texts(doc).contains("师讯快报：2024-03 第1期"));
        assertEquals(3, count(root(doc), R.id.pdf_recyclerView));
        assertEquals("收藏", text(doc, R.id.pdf_collection_but));
        Screens.tap(doc, R.id.pdf_collection_but);
        assertEquals("8", STATE.get("collects", "a_id", "133", "leixing"));
        doc = Screens.start(SeePDFDetailActivity.class, intent);
        assertEquals("已收藏", text(doc, R.id.pdf_collection_but));
        // A content that the server does not have.
        doc = Screens.start(SeePDFDetailActivity.class, new Intent(intent).putExtra("a_id", "999"));
        assertEquals("该内容已删除", Screens.toast());
    }

    @Test
    public void courseResourcesPageOnAndADocumentIsSavedToTheAppFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KCResourceListActivity.class).putExtra("a_id", "301");
        KCResourceListActivity list = Screens.start(KCResourceListActivity.class, intent);
        assertEquals(10, count(root(list), R.id.kc_resource_rv));
        CatalogTaps.loadMore(root(list), R.id.kc_resource_srl);
        assertEquals(12, count(root(list), R.id.kc_resource_rv));
        CatalogTaps.loadMore(root(list), R.id.kc_resource_srl);
        assertEquals("暂无更多", Screens.toast());

        CatalogTaps.tapRow(root(list), R.id.kc_resource_rv, 1);
        KCResourceDetailActivity detail = (KCResourceDetailActivity) Screens.next(list);
        assertEquals("第2课 课件资料", text(detail, R.id.title_tv));
        assertEquals("下载", text(detail, R.id.kc_res_detail_tv));
        // The in-app preview downloads the file and shows it.
        assertTrue(Screens.await(() -> Screens.texts(detail).matches(".*\\w+\\.pptx \\| 下载 \\|")));
        Screens.tap(detail, R.id.kc_res_detail_tv);
        for (int i = 0; i < 300 && !"使用其它应用打开".equals(text(detail, R.id.kc_res_detail_tv)); i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertEquals("使用其它应用打开", text(detail, R.id.kc_res_detail_tv));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "YingPuTeacher/第2课课件.pptx").length() > 0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
