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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.view.mine.activity.AboutUsActivity;
import com.nordefen.pandaman.weight.WebViewActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.zenvonix.wt.projectbaselib.util.PreLoadX5Service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** H1–H3 and I8: the web view, the rich texts, the X5 preload and dialling. */
public class WebJobsTest extends AppTestBase {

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

    static WebView webIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void openWebPage_addsHttpsAndLoadsTheAddress() {
        AppNavigator.INSTANCE.openWebPage(app(), "交易所", "www.exchange.example/market");
        WebViewActivity web = started(WebViewActivity.class);
        WebView view = webIn(web.findViewById(com.nordefen.pandaman.R.id.frame_content));
        assertEquals("https://www.exchange.example/market", shadowOf(view).getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }

    @Test
    public void alipayLink_withoutAlipay_offersTheDownloadPage() {
        // Alipay is not installed here: starting its link fails as on a device
        shadowOf(app()).checkActivities(true);
        AppNavigator.INSTANCE.openWebPage(app(), "", "alipays://platformapi/startapp?appId=20000067");
        WebViewActivity web = started(WebViewActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("no install prompt", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("未检测到支付宝客户端，请安装后重试。", shadowOf(dialog).getMessage().toString());
        shadowOf(app()).checkActivities(false);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent install = shadowOf(web).getNextStartedActivity();
        assertEquals("https://d.alipay.com", install.getDataString());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }

    @Test
    public void contactServiceRichText_isShownInAboutUs() {
        AppNavigator.INSTANCE.openKf(app());
        AboutUsActivity about = started(AboutUsActivity.class);
        WebView view = webIn(about.findViewById(com.nordefen.pandaman.R.id.frame_content));
        waitFor("the rich text", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("客服微信：kefu_2024"));
    }

    @Test
    public void appStart_preloadsTheX5Core() {
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(PreLoadX5Service.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PreLoadX5Service.class, service).create();
        assertTrue(QbSdk.isTbsCoreInited());
    }

    @Test
    public void dialPhone_opensTheDialerWithTheNumber() {
        CommonUtils.dialPhone("13800000001");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
