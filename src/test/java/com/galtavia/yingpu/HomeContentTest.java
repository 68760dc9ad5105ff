/*
 * Covers the home content screens and the Shop tab under Robolectric, with STATE reset and user 1
 * signed in before each test. Each test starts from the main screen, a video page from
 * LivePagesTest, or an activity built with extras. It follows one action to the next started
 * activity and checks the loaded URL, the extras passed along, toasts and what STATE recorded. Web
 * hooks are driven directly: the article's "comment" JavaScript interface through reflection, and
 * the shop's WebViewClient URL overrides and long-click listener through the ShadowWebView.
 */
package com.galtavia.yingpu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavia.yingpu.activity.MainActivity;
import com.galtavia.yingpu.activity.ShareActivity;
import com.galtavia.yingpu.activity.ShareVideoActivity;
import com.galtavia.yingpu.activity.home.CommentActivity;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.DetailsPicActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.SelectionsActivity;
import com.galtavia.yingpu.activity.home.screen.ScreenActivity;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.utils.ShareUtils;
import com.hpplay.sdk.source.api.LelinkPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StandInServer.STATE;

/** Content pages, comments, episodes, sharing, casting and the Shop tab. */
@RunWith(AppTestRunner.class)
public class HomeContentTest {
    @Before
    public void setUp() {
        STATE.reset();
        Screens.signIn("1");
    }

    @Test
    public void articleCommentIsPostedAndAnEmptyOneRefused() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        RecyclerView recommended = main.findViewById(R.id.home_tuijian_rv);
        // Clicks the first recommended item, whose article page carries id 107.
        recommended.getChildAt(0).findViewById(R.id.home_tuijian_main_ll).performClick();
        Activity details = Screens.next(main);
        assertEquals(DetailsActivity.class, details.getClass());
        WebView web = details.findViewById(R.id.details_webView);
        assertEquals("https://teacher.learning.example/Mobile/Yuedu/article?id=107", shadowOf(web).getLastLoadedUrl());

        // The article page's comment button calls the "comment" script interface.
        Object js = shadowOf(web).getJavascriptInterface("comment");
        // Reflection calls comment(int, String) on whatever object the page registered; 5 is later
        // stored as leixing and "107" as a_id.
        js.getClass().getMethod("comment", int.class, String.class).invoke(js, 5, "107");
        Activity comment = Screens.next(details);
        assertEquals(CommentActivity.class, comment.getClass());
        // An empty submit shows a toast, and the null lookup below confirms nothing was stored.
        Screens.tap(comment, R.id.bt_submit);
        assertEquals("请输入内容！", Screens.toast());
        assertTrue(STATE.get("home_comments", "a_id", "107", "content") == null);
        Screens.type(comment, R.id.et_content, "讲得很清楚");
        Screens.tap(comment, R.id.bt_submit);
        assertEquals("评论成功，审核后显示", Screens.toast());
        assertTrue(comment.isFinishing());
        assertEquals("讲得很清楚", STATE.get("home_comments", "a_id", "107", "content"));
        // The type number passed to the script interface travels through to the stored comment.
        assertEquals("5", STATE.get("home_comments", "a_id", "107", "leixing"));
    }

    @Test
    public void trainingBannerSharesItsPageAndNoShareFinishes() {
        MainActivity main = Screens.start(MainActivity.class);
        // The banner's ViewPager is the first child of roll_view_pager.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.roll_view_pager)).getChildAt(0);
        // Child 1 is the training banner, which opens its page in DetailsActivity.
        banner.getChildAt(1).performClick();
        Activity details = Screens.next(main);
        assertEquals(DetailsActivity.class, details.getClass());
        // title_right_text is the share action, and it forwards the page's share URL and title as
        // extras.
        Screens.tap(details, R.id.title_right_text);
        Activity share = Screens.next(details);
        assertEquals(ShareActivity.class, share.getClass());
        assertEquals("https://teacher.learning.example/Mobile/Share/peixun?id=401", share.getIntent().getStringExtra("weixin_share_url"));
        assertEquals("北京研修营报名", share.getIntent().getStringExtra("weixin_share_content"));

        List<String> results = new ArrayList<>();
        // results collects every share outcome the listener reports.
        ShareUtils.setListener(results::add);
        Screens.tap(share, R.id.share_wx);
        Screens.tap(share, R.id.share_pyq);
        // Neither tap reported an outcome or closed the screen; only cancel finishes it.
        assertTrue(results.isEmpty());
        assertFalse(share.isFinishing());
        Screens.tap(share, R.id.share_cancel);
        assertTrue(share.isFinishing());
    }

    @Test
    public void videoPosterShowsTheCourseAndTheLearner() {
        // The user name is saved before the video page opens so that the poster can show it.
        SharedPreferencesUtil.setUserName(RuntimeEnvironment.getApplication(), "王老师");
        // The video page's share button.
        HomeVideoActivity video = LivePagesTest.textbookVideo();
        Screens.tap(video, R.id.tx_share);
        ShareVideoActivity share = (ShareVideoActivity) Screens.next(video);
        assertEquals("三年级上册 Unit1 教学示范", ((TextView) share.findViewById(R.id.tech_title)).getText().toString());
        assertEquals("王老师", ((TextView) share.findViewById(R.id.tech_user_name)).getText().toString());
        assertEquals("正在英浦教师在线App 教材视频 板块学习这门课程", ((TextView) share.findViewById(R.id.tech_tip_tv)).getText().toString());
        // The poster layout stays off screen while the share page shows.
        assertFalse(share.findViewById(R.id.haibao_module_rl).isShown());
        // 保存海报: the poster that the stand-in answers is downloaded and saved.
        Screens.tap(share, R.id.share_haibao);
        // Saving waits for the download, so the test polls until the toast reports the saved path.
        assertTrue(Screens.await(() -> String.valueOf(Screens.toast()).startsWith("图片已保存到")));

        // Without an item there is no poster to ask for.
        Intent intent = share.getIntent();
        // Removing a_id leaves no item whose poster could be requested.
        intent.removeExtra("a_id");
        ShareVideoActivity none = Screens.start(ShareVideoActivity.class, intent);
        Screens.tap(none, R.id.share_haibao);
        assertEquals("未获取到海报数据", Screens.toast());
    }

    @Test
    public void episodeListReturnsThePickedEpisode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionsActivity.class)
                .putExtra("a_id", "601").putExtra("type", 0);
        SelectionsActivity episodes = Screens.start(SelectionsActivity.class, intent);
        RecyclerView list = episodes.findViewById(R.id.signup_recyclerView);
        assertEquals(3 + 1, list.getAdapter().getItemCount()); // the list's header row, then 3 episodes
        assertTrue(Screens.texts(episodes).contains("第二集 字母发音"));
        // Child 2 is the second episode because child 0 is the header, so the returned position is
        // the zero-based episode index 1.
        list.getChildAt(2).performClick();
        assertTrue(episodes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(episodes).getResultCode());
        assertEquals(1, shadowOf(episodes).getResultIntent().getIntExtra("position", -1));

        // The same intent is reused for a_id 602 with type 1, which lists 2 episodes plus the
        // header.
        intent.putExtra("a_id", "602").putExtra("type", 1);
        SelectionsActivity live = Screens.start(SelectionsActivity.class, intent);
        assertEquals(2 + 1, ((RecyclerView) live.findViewById(R.id.signup_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void castingListsTheReceiverAndPlaysTheVideoOnIt() throws Exception {
        // The video page's cast button.
        HomeVideoActivity video = LivePagesTest.textbookVideo();
        Screens.tap(video, R.id.tx_tou_screen);
        ScreenActivity screen = (ScreenActivity) Screens.next(video);
        // The discovered receiver is listed by its name.
        assertTrue(Screens.texts(screen).contains("Stand-in receiver"));
        ((RecyclerView) screen.findViewById(R.id.device_rv)).getChildAt(0).performClick();
        // Settling lets the connection and playback start before the player is read.
        Screens.settle();
        // leLinkPlayer is private, so reflection reads it to check which URL it was given to play.
        Field f = ScreenActivity.class.getDeclaredField("leLinkPlayer");
        f.setAccessible(true);
        assertEquals("http://video.example/jiaocai1.mp4", ((LelinkPlayer) f.get(screen)).getDataSource().getUrl());

        Intent none = screen.getIntent();
        // Without a url extra there is nothing to cast, and the screen shows a toast instead.
        none.removeExtra("url");
        Screens.start(ScreenActivity.class, none);
        assertEquals("无法投屏,没有视频地址", Screens.toast());
    }

    @Test
    public void shopTabLoadsTheShopAndHandlesItsLinks() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.tap(main, R.id.btn_shopping);
        WebView shop = main.findViewById(R.id.shopping_webView);
        String token = SharedPreferencesUtil.getToken(main);
        // The shop page URL carries the signed-in user's token as a query parameter.
        assertEquals("https://shop.school.example/#/homepage?token=" + token, shadowOf(shop).getLastLoadedUrl());

        ShadowWebView web = shadowOf(shop);
        web.getWebViewClient().shouldOverrideUrlLoading(shop, "shop://?share_detail=https://shop.school.example/goods/9&share_title=绘本套装");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("绘本套装", share.getStringExtra("weixin_share_content"));

        // Calling customer service needs the phone permission first.
        web.getWebViewClient().shouldOverrideUrlLoading(shop, "service://?phone=4001234567");
        // Without CALL_PHONE no popup appears; a permission request activity is started instead.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null);
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same link shows the popup with the number taken from
        // the link.
        web.getWebViewClient().shouldOverrideUrlLoading(shop, "service://?phone=4001234567");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("拨打电话：4001234567", ((TextView) pop.getContentView().findViewById(R.id.phone_tv)).getText().toString());
        // Confirming starts ACTION_CALL with a tel: URI for that number.
        pop.getContentView().findViewById(R.id.phone_qr).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());

        // A long press on a picture opens it full screen.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://shop.school.example/img/9.png"));
        // The long-press listener reads the hit-test result; an IMAGE_TYPE hit opens the picture's
        // URL in DetailsPicActivity.
        web.getOnLongClickListener().onLongClick(shop);
        Activity pic = Screens.next(main);
        assertEquals(DetailsPicActivity.class, pic.getClass());
        assertEquals("https://shop.school.example/img/9.png", pic.getIntent().getStringExtra("picURL"));
        assertEquals("图片浏览", ((TextView) pic.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(pic.findViewById(R.id.title_right_text).isShown());
    }
}
