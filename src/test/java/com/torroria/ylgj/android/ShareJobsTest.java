/*
 * Exercises two share paths. The first reaches 我的分享 from the Mine tab, downloads its web page, and
 * invokes the page's JavaScript bridge reflectively as its buttons would. Passing the page URL
 * opens the share sheet, and passing the invite code opens the poster page, whose uploaded card
 * must match the local file. The second routes to a driver's share confirmation, then hands the
 * main screen a scene for that driver and expects the driver's page.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.mob.moblink.Scene;
import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.app.AppShareRoute;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.new_ylgj.share.InvateCodePageActivity;
import com.torroria.new_ylgj.share.ShareIntegratActivity;
import com.torroria.new_ylgj.share.ShareMainActivity;
import com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Scanner;

import config.FlavorConfig;
import okio.Okio;

/**
 * Sharing: the Mine tab's 我的分享 page, whose link and invite card (uploaded to the server) are
 * offered to every share way, and a driver's link, shared from its page and opened again by
 * the app on the driver's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @After
    public void closeScreens() {
        // Runs after every test, so that no screen opened here stays open into the next test.
        Screens.closeAll();
    }

    @Test
    public void theSharePageOffersItsLinkAndTheInviteCardToEveryShareWay() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        // 立即认证 shows once the Mine page has loaded the user's data, so the share entry is only
        // tapped after that.
        Await.until(() -> Screens.texts(mine.getView()).contains("立即认证"));
        Screens.tap(mine.getView(), "我的分享");
        ShareIntegratActivity page = Screens.next(ShareIntegratActivity.class);
        WebView web = page.findViewById(R.id.wb_share_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        // The page is downloaded from the URL the WebView loaded; the \A delimiter reads it whole.
        try (InputStream in = new URL(url).openStream()) {
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The page must call the bridge with its own location, which is how its link button
        // reaches the app.
        assertTrue(html, html.contains("<title>我的分享</title>") && html.contains("AndroidJS.showInfoFromJs(location.href)"));

        // the page's 分享链接 button
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJS");
        // The bridge's class is only known at run time, so its method is found and invoked by
        // reflection, with the page URL as the argument.
        bridge.getClass().getMethod("showInfoFromJs", String.class).invoke(bridge, url);
        Screens.idle();
        ShareMainActivity share = Screens.next(ShareMainActivity.class);
        // The sheet's list offers five share ways, in this order.
        assertEquals("微信好友 微信朋友圈 QQ QQ空间 新浪微博", Screens.texts(Screens.dialog(share).findViewById(R.id.rv)));
        Screens.tap(Screens.dialog(share), "QQ");
        // no QQ on this host: the share fails and the sheet closes
        assertTrue(Screens.toast(), Screens.toast().startsWith("分享出错"));
        assertTrue(share.isFinishing());

        // the page's 生成海报: the invite card is drawn, uploaded to the server and offered as a picture
        bridge.getClass().getMethod("showInfoFromJs", String.class).invoke(bridge,
                Uri.parse(url).getQueryParameter("inviteCode"));
        Screens.idle();
        InvateCodePageActivity poster = Screens.next(InvateCodePageActivity.class);
        // Polls the poster page's private ossService field until the upload client exists, before
        // share is tapped.
        Await.until(() -> field(poster, "ossService") != null);
        // The card is written to a file before upload, so storage write permission is granted
        // first.
        shadowOf(poster.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(poster.findViewById(R.id.tv_share));
        Screens.next(ShareMainActivity.class);
        String card = SharedPreferencesUtils.getShareUrl(poster);
        // The uploaded card's URL is kept in shared preferences and must start with BASE_URL, the
        // user's id and "share".
        assertTrue(card, card.startsWith(FlavorConfig.BASE_URL + shipper.userId + "share"));
        try (InputStream in = new URL(card).openStream()) {
            // The bytes downloaded from the card URL must equal the file stored at the page's path
            // field, so the upload is exactly the drawn card.
            assertArrayEquals(Files.readAllBytes(Paths.get((String) field(poster, "path"))), Okio.buffer(Okio.source(in)).readByteArray());
        }
    }

    /**
     * getDeclaredField searches only the object's own runtime class, so the field must be declared
     * there and not in a superclass.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void aDriversLinkIsSharedFromItsPageAndOpensTheDriversPage() throws Exception {
        // Routing an AppShareRoute with the driver's id starts the share confirmation for that
        // driver.
        SRouter.nav(new AppShareRoute("20002"));
        ConfirmShareActivity confirm = Screens.next(ConfirmShareActivity.class);
        assertEquals("the link names the driver", "20002", confirm.cyzId);
        confirm.findViewById(R.id.bt_share).performClick();
        Screens.idle();
        // With no share client installed on the test host, the share button reports failure
        // through a toast.
        assertEquals("分享失败：未安装微信、QQ或微博客户端", Screens.toast());

        // MobLink hands the link's scene to the main screen when the app is opened from it
        MainFragmentActivity main = Screens.main();
        Scene scene = new Scene();
        scene.path = "/carDetails";
        scene.params = new HashMap<>();
        scene.params.put("cyzId", "20002");
        // The scene is built by hand with the path and the cyzId parameter, as opening a driver's
        // link would deliver them.
        main.onReturnSceneData(scene);
        // The main looper runs two seconds ahead so that delayed work from the scene handling
        // executes and starts the driver page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DriverIntroduceActivity driver = Screens.next(DriverIntroduceActivity.class);
        // The driver page loads its details asynchronously, so the test polls until the driver's
        // name shows.
        Await.until(() -> Screens.texts(driver).contains("李师傅"));
    }
}
