/*
 * Exercises the app's sharing flows on real screens, with native graphics so that saved images
 * hold real pixels. setUp records the names already in the project folder, grants storage
 * permissions and puts a proxy in place of the app's WeChat API. The proxy forwards each call to
 * the real SDK and logs each sendReq request with its return value. written() then reports only
 * the files a test added, and removeWritten deletes them. The tests check the requests, the
 * clipboard, logs and broadcasts, and decode the saved images with ZXing to read their QR codes
 * and test their pixels.
 */
package com.nordefen.pandaman.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.nordefen.pandaman.bean.QuotaExchangeSucBean;
import com.nordefen.pandaman.util.WeChatPay;
import com.nordefen.pandaman.view.gold.activity.ExchangeSuc;
import com.nordefen.pandaman.view.home.activity.ExtensionPosterActivity;
import com.nordefen.pandaman.view.quotation.activity.CommonShareActivity;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.base.MyApplication;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.quotation.activity.NewsDetailActivity;
import com.nordefen.pandaman.view.quotation.fragment.RankingType4Fragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** I1–I4, I6, I7: share cards, posters, the WeChat requests and saved images (drawn for real). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShareJobsTest extends AppTestBase {
    /**
     * The folder where the app writes shared and saved images; the last test expects the same path
     * as a string, /sdcard/xmr_project/wxQrCode.png.
     */
    private static final File FOLDER = new File("/sdcard/xmr_project");
    /** What the app hands to the WeChat SDK, and what the SDK answers (WeChat is not installed). */
    private final List<BaseReq> sent = new ArrayList<>();
    /**
     * Filled in step with sent, so answers.get(i) is what the SDK returned for sent.get(i).
     */
    private final List<Object> answers = new ArrayList<>();
    /**
     * File names present in FOLDER when setUp ran; anything not in this set counts as written by
     * the test.
     */
    private Set<String> before;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        // File.list returns null when the folder does not exist yet, which leaves an empty
        // snapshot, so every file found later counts as new.
        String[] listed = FOLDER.list();
        before = new HashSet<>(listed == null ? new ArrayList<>() : Arrays.asList(listed));
        // The screens save images to external storage, which needs these permissions to be granted
        // in the shadow application.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyApplication application = MyApplication.Companion.getInstance();
        IWXAPI real = application.api;
        // The proxy replaces the field, so app code that reads application.api after setUp goes
        // through it. Every IWXAPI method still reaches the real SDK.
        application.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, m, args) -> {
                    Object answer = m.invoke(real, args);
                    // Only sendReq is logged; registration and other calls pass through
                    // unrecorded.
                    if (m.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        answers.add(answer);
                    }
                    return answer;
                });
    }

    /** The files this test wrote under the project folder are removed again. */
    @After
    public void removeWritten() {
        // Only names missing from the setUp snapshot are deleted, so files that existed before the
        // test stay; a failed delete is ignored.
        for (String name : written()) new File(FOLDER, name).delete();
    }

    /**
     * Lists FOLDER now and keeps names absent from before; it returns an empty list if the folder
     * is missing, and the order is whatever File.list gives.
     */
    private List<String> written() {
        List<String> names = new ArrayList<>();
        String[] listed = FOLDER.list();
        if (listed != null) for (String n : listed) if (!before.contains(n)) names.add(n);
        return names;
    }

    /**
     * Takes the most recent popup the shadow application saw and fails unless it exists and is
     * still showing.
     */
    private static View popupContent() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * BitmapFactory.decodeStream returns null for data it cannot decode, so a bad file shows up
     * later as a null bitmap.
     */
    private static Bitmap read(String name) throws Exception {
        try (java.io.FileInputStream in = new java.io.FileInputStream(new File(FOLDER, name))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Depth-first search: each fragment is tested, then its child fragments, before the next
     * sibling, so the first match in that order wins; null if none matches.
     */
    private static <F> F find(List<android.support.v4.app.Fragment> fragments, Class<F> type) {
        for (android.support.v4.app.Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            F found = find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Copies the ARGB pixels row by row, with the stride equal to the width (a 300×200 image gives
     * 60000 ints), binarizes them and decodes any supported barcode. ZXing throws when no code is
     * found.
     */
    private static String decodeQr(Bitmap bitmap) throws Exception {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
    }

    /**
     * -1 means the request is still pending and -2 means it failed, so the wait ends on either
     * answer. The caller gets the forward count, or -2 on failure. The request passes "4" as the
     * rank type, the same type as the news list the test opens.
     */
    private int forwardsOf(String id) {
        final int[] n = {-1};
        PandamanApi.getInstance().getRankDetail(id, "4", upstream -> upstream, new ErrorCallback<RespRankDetail>() {
            @Override public void onSuccess(BaseResult<RespRankDetail> r) { n[0] = r.getData().getForwardNum(); }
            @Override public void onFailure(ResultException e) { n[0] = -2; }
            @Override public void showError(String message) { n[0] = -2; }
        });
        // The callbacks write n[0] asynchronously; without this wait the method would return -1.
        waitFor("the detail", () -> n[0] != -1);
        return n[0];
    }

    /**
     * Opens a news item from the ranking tab, shares it to a WeChat chat, and checks the request,
     * the forward counter on the server and the card image saved on the way.
     */
    @Test
    public void newsShareCard_toWeChatFriend_holdsTitleAndInviteQr_andCountsTheForward() throws Exception {
        loginAs("13800000001", "abc12345");
        // The address the saved card's QR code must hold: a fixed prefix plus the logged-in user's
        // invite code.
        String invite = "http://invite.app.example/?invideCode=" + LoginStore.getInstance().getInvisiteCode();
        MainActivity main = startApp();
        selectTab(main, 1);
        RecyclerView topTabs = main.findViewById(R.id.rvTop);
        // Top tab 4 shows the list that find locates below as a RankingType4Fragment.
        click(topTabs.getLayoutManager().findViewByPosition(4));
        RankingType4Fragment newsList = find(main.getSupportFragmentManager().getFragments(), RankingType4Fragment.class);
        waitFor("the news list", () -> newsList.getAdapter().getItemCount() > 0);
        // Running the queued main-thread work lays out the loaded rows; before that,
        // findViewByPosition(0) can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(newsList.getRecyclerView().getLayoutManager().findViewByPosition(0));
        NewsDetailActivity news = next(main, NewsDetailActivity.class);
        String id = news.getIntent().getStringExtra("rankid");
        // The count before sharing, kept so the later wait can look for exactly one more.
        int forwards = forwardsOf(id);
        TextView title = news.findViewById(R.id.tv_title);
        waitFor("the news", () -> title.getText().length() > 0);
        ViewGroup bar = news.findViewById(R.id.navi_title);
        // The second child of the title bar is the button that opens the share card.
        capturing(bar.getChildAt(1)::performClick);
        waitFor("the share card", () -> shadowOf(app()).getLatestPopupWindow() != null);
        View card = popupContent();
        TextView cardTitle = card.findViewById(R.id.tv_title);
        assertEquals("熊猫人-新闻榜详情", cardTitle.getText().toString());

        capturing(card.findViewById(R.id.tv_share_friends)::performClick);
        waitFor("the WeChat request", () -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        // WeChat is not installed, so the SDK's sendReq returns false, but the request was still
        // built and handed over.
        assertEquals(false, answers.get(0));
        // Polls the server until the count has risen by one; a failed lookup gives -2, which never
        // matches, so the wait runs out.
        waitFor("the forward count", () -> forwardsOf(id) == forwards + 1);

        // Sharing must have saved exactly one new image, under a name starting with the share
        // prefix.
        List<String> files = written();
        assertEquals(files.toString(), 1, files.size());
        assertTrue(files.get(0).startsWith("熊猫人分享"));
        Bitmap saved = read(files.get(0));
        assertEquals(invite, decodeQr(saved));
        // the title's place on the card is drawn with text
        Rect at = new Rect();
        // The title's bounds are mapped into the scroll view's coordinates, the space in which the
        // saved image's pixels are tested below.
        cardTitle.getDrawingRect(at);
        ((ViewGroup) card.findViewById(R.id.scroll_view)).offsetDescendantRectToMyCoords(cardTitle, at);
        // The low byte of an ARGB pixel is blue; a value below 0x80 counts the pixel as dark ink.
        // More than 50 dark pixels inside the title's box shows that text was drawn there.
        int inked = 0;
        for (int x = at.left; x < at.right; x++)
            for (int y = at.top; y < at.bottom; y++)
                if ((saved.getPixel(x, y) & 0xff) < 0x80) inked++;
        assertTrue("no title drawn: " + inked, inked > 50);
    }

    /**
     * Logs in, opens the poster screen from the home control, and waits until its list holds
     * exactly three posters before returning it.
     */
    private ExtensionPosterActivity posterScreen() {
        loginAs("13800000001", "abc12345");
        MainActivity main = startApp();
        click(main.findViewById(R.id.tv_controll3));
        ExtensionPosterActivity poster = next(main, ExtensionPosterActivity.class);
        RecyclerView posters = poster.findViewById(R.id.recy_data);
        waitFor("the posters", () -> posters.getAdapter().getItemCount() == 3);
        return poster;
    }

    @Test
    public void poster_sharedToMoments_isSavedWithTheInviteQr() throws Exception {
        ExtensionPosterActivity poster = posterScreen();
        TextView steps = poster.findViewById(R.id.tv_step);
        // Checks the step text on the poster screen before sharing.
        assertTrue(steps.getText().toString().contains("好友扫码下载并使用您的邀请码注册"));
        // the capture starts once Glide has loaded the poster, so the wait is part of the step
        capturing(() -> {
            click(poster.findViewById(R.id.tv_share_poster));
            waitFor("the share choices", () -> shadowOf(app()).getLatestPopupWindow() != null);
        });
        // The moments option should produce a timeline request rather than a chat request.
        click(popupContent().findViewById(R.id.tv_share_circle));
        // Read without a wait: the request must already be logged by the time the click returns.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        List<String> files = written();
        assertEquals(files.toString(), 1, files.size());
        assertTrue(files.get(0).startsWith("海报分享"));
        Bitmap saved = read(files.get(0));
        // The poster's QR code uses a different invite host from the news card's, followed by the
        // same user's code.
        assertEquals("http://invite.promo.example/?invideCode=" + LoginStore.getInstance().getInvisiteCode(), decodeQr(saved));
    }

    /**
     * The link button does two things: it copies the page address to the clipboard, and it sends a
     * chat text that ends in the invite link.
     */
    @Test
    public void inviteLink_isCopiedAndItsTextSentToAWeChatChat() {
        ExtensionPosterActivity poster = posterScreen();
        click(poster.findViewById(R.id.tv_share_url));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://promo.example/", clip.getPrimaryClip().getItemAt(0).getText().toString());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The invite code is written out here, so this holds only while the logged-in test
        // account's code is LJC888.
        assertEquals("邀请你加入熊解析市场行情，做你的区块管家\nhttp://invite.promo.example/?invideCode=LJC888",
                ((WXTextObject) req.message.mediaObject).text);
        assertEquals(false, answers.get(0));
    }

    /**
     * Writes a 300×200 solid PNG into FOLDER, opens the share screen with imgPath set to its name
     * without the suffix, and saves the card.
     */
    @Test
    public void commonShare_save_writesTheCardToTheProjectFolder() throws Exception {
        FOLDER.mkdirs();
        Bitmap shot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(FOLDER, "web-test-shot.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen's title is built from the title extra; the next assertion expects a fixed
        // prefix followed by that value.
        Intent intent = new Intent(app(), CommonShareActivity.class).putExtra("imgPath", "web-test-shot").putExtra("title", "行情榜");
        CommonShareActivity share = launch(CommonShareActivity.class, intent);
        assertEquals("熊猫人-行情榜", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        capturing(share.findViewById(R.id.tv_save)::performClick);
        // Two new files are expected: the shot this test wrote after setUp took its snapshot, plus
        // the saved card. removeWritten deletes both afterwards.
        waitFor("the saved card", () -> written().size() == 2);
        waitFor("the toast", () -> "图片已保存到本地！".equals(toast()));
    }

    @Test
    public void weChatPay_buildsThePayRequestFromTheOrder() {
        // Clearing the log first leaves only this pay call's output to search.
        ShadowLog.clear();
        // The order of the arguments decides the fields checked below: the second becomes
        // partnerId, the third prepayId and the last packageValue.
        WeChatPay.getInstance(app()).pay("wxapp01", "1900000109", "wx201410272009395522657a690389285100",
                "5K8264ILTKCH16CQ", "1412000000", "C380BEC2BFD727A4B6845133519F3AD6", "Sign=WXPay");
        String logged = ShadowLog.getLogsForTag("WeChatPay").toString();
        assertTrue(logged, logged.contains("\"prepayId\":\"wx201410272009395522657a690389285100\""));
        assertTrue(logged, logged.contains("\"partnerId\":\"1900000109\""));
        assertTrue(logged, logged.contains("\"packageValue\":\"Sign=WXPay\""));
        // WeChat is not installed: the SDK refuses the request
        assertTrue(logged, logged.contains("false"));
    }

    @Test
    public void exchangeSuccess_savesTheSellersQrToTheGallery() {
        // The seller's QR image is served by the test backend, so saving it takes a real download.
        QuotaExchangeSucBean bean = new QuotaExchangeSucBean();
        bean.setRecName("卖家");
        bean.setWxImg(backend.baseUrl() + "files/img/wx_qr.png");
        AppNavigator.INSTANCE.showSuccess(app(), bean);
        // showSuccess starts the screen from the application context, and started picks up that
        // queued intent and launches it.
        ExchangeSuc suc = WebJobsTest.started(ExchangeSuc.class);
        capturing(suc.findViewById(R.id.rtSavePic)::performClick);
        waitFor("the saved picture", () -> new File(FOLDER, "wxQrCode.png").isFile());
        waitFor("the toast", () -> "保存成功".equals(toast()));
        // Any one matching scan broadcast is enough; |= keeps the result true once a match has
        // been seen.
        boolean scanned = false;
        for (Intent i : shadowOf(app()).getBroadcastIntents())
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                    && "/sdcard/xmr_project/wxQrCode.png".equals(i.getData().getPath());
        assertTrue("not handed to the media scanner", scanned);
    }
}
