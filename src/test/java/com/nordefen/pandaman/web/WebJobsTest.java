/*
 * Covers the web-related flows: the web view and its links, the rich-text about page, the X5
 * preload, the QQ chat bridge and dialling. dataFile rewrites the shipped backend content before
 * the app loads it: the home ad link loses its scheme, and the first banner becomes an alipays
 * link. The tests can then check that https is added, and what happens when no app handles the
 * Alipay link. started is also used by ShareJobsTest to launch screens opened from a non-activity
 * context.
 */
package com.nordefen.pandaman.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.view.mine.activity.AboutUsActivity;
import com.nordefen.pandaman.weight.WebViewActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.zenvonix.wt.projectbaselib.util.PreLoadX5Service;
import com.zenvonix.wt.projectbaselib.util.QqJsBridge;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** H1–H3 and I8: the web view, the rich texts, the X5 preload and dialling. */
public class WebJobsTest extends AppTestBase {

    /** The shipped content, with the home ad link lacking its scheme and the first banner an Alipay link. */
    @Override
    protected String dataFile() {
        // Each replace changes nothing if its target text is absent, and the test that needs the
        // rewritten link would then fail.
        try {
            String json = new String(Files.readAllBytes(Paths.get(super.dataFile())), StandardCharsets.UTF_8)
                    .replace("https://www.example.com/ad/partner", "www.example.com/ad/partner")
                    .replace("https://www.example.com/activity/spring", "alipays://platformapi/startapp?appId=20000067");
            // The changed JSON goes to a temporary file that is deleted when the JVM exits, and
            // its path takes the place of the base data file.
            File copy = File.createTempFile("web", ".json");
            copy.deleteOnExit();
            Files.write(copy.toPath(), json.getBytes(StandardCharsets.UTF_8));
            return copy.getPath();
        } catch (java.io.IOException e) {
            // dataFile declares no checked exceptions, so an IO failure is rethrown unchecked and
            // stops the setup.
            throw new IllegalStateException(e);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the app started from a non-activity context, launched. */
    static <A extends Activity> A started(Class<A> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    @Test
    public void homeAd_opensItsLinkWithHttpsAdded() {
        MainActivity main = startApp();
        View ad = main.findViewById(R.id.img_adv);
        // Clicks again on each poll until a start is queued, because a click made before the ad
        // content has loaded starts nothing.
        waitFor("the ad link", () -> {
            click(ad);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        WebViewActivity web = next(main, WebViewActivity.class);
        WebView view = webIn(web.findViewById(R.id.frame_content));
        // The link was stored without a scheme; the app adds https before loading it.
        assertEquals("https://www.example.com/ad/partner", shadowOf(view).getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }

    @Test
    public void alipayBanner_withoutAlipay_offersTheDownloadPage() {
        MainActivity main = startApp();
        // The banner's first child is its pager, whose children are the banner pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_good)).getChildAt(0);
        waitFor("the banners", () -> pager.getChildCount() > 0);
        // Alipay is not installed here: starting its link fails as on a device
        shadowOf(app()).checkActivities(true);
        click(pager.getChildAt(0));
        WebViewActivity web = next(main, WebViewActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("no install prompt", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("未检测到支付宝客户端，请安装后重试。", shadowOf(dialog).getMessage().toString());
        // Turned off again so that the download-page intent below is recorded instead of failing.
        shadowOf(app()).checkActivities(false);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The install page is started from the web activity, so its shadow records the intent.
        Intent install = shadowOf(web).getNextStartedActivity();
        assertEquals("https://d.alipay.com", install.getDataString());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }

    @Test
    public void contactServiceRichText_isShownInAboutUs() {
        loginAs("13800000001", "abc12345");
        MainActivity main = startApp();
        selectTab(main, 4);
        click(main.findViewById(R.id.menuKf));
        AboutUsActivity about = next(main, AboutUsActivity.class);
        WebView view = webIn(about.findViewById(R.id.frame_content));
        // The rich text arrives through loadDataWithBaseURL once the content request answers, so
        // the test waits for the first such load.
        waitFor("the rich text", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("客服微信：kefu_2024"));
    }

    @Test
    public void appStart_preloadsTheX5Core_andTheQqBridgeOpensAChat() {
        // Starting the app queues the preload service; creating it runs its startup, which should
        // leave the X5 core initialised.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(PreLoadX5Service.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PreLoadX5Service.class, service).create();
        assertTrue(QbSdk.isTbsCoreInited());
        // the page bridge's "join QQ chat" opens the chat in QQ, where QQ is installed
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001"));
        // Registering an activity for the chat intent makes it resolve, as when QQ is installed.
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "com.tencent.mobileqq.Chat";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(chat, qq);
        new QqJsBridge().joinQQ("10001");
        // Only the URI is compared, since the started intent may carry other flags or a component.
        assertEquals(chat.getData(), shadowOf(app()).getNextStartedActivity().getData());
    }

    @Test
    public void dialPhone_opensTheDialerWithTheNumber() {
        // The number is turned into a tel: URI on a dial intent started from the application.
        CommonUtils.dialPhone("13800000001");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
