package com.nordefen.pandaman.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.base.MyApplication;
import com.nordefen.pandaman.bean.CommentListBean;
import com.nordefen.pandaman.bean.LoginRepBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.UserCenterBean;
import com.nordefen.pandaman.bean.request.AuthProfileBean;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.LoadingCallback;
import com.zenvonix.networklib.net.RetrofitHelper;
import com.zenvonix.networklib.net.http.ResultException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Drives one write and one read of each request kind (JSON body, multipart, GET) through
 * PandamanApi against the backend stand-in, and checks that the stored data comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PandamanApiRoundTripTest {
    private static final String MOBILE = "13912345678";
    /** What a screen's bindToLife() adds, minus the lifecycle: the stream as it is. */
    private static final ObservableTransformer<Object, Object> LIFE = upstream -> upstream;
    private Backend backend;
    private final PandamanApi api = PandamanApi.getInstance();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0, "stubs/server/data.json");
        LocalDataUtil.getInstance().setHostUrl(backend.baseUrl());
        // The Retrofit helper lives for the whole process: point it at this backend, as RequestDataShow does
        RetrofitHelper.getInstance(backend.baseUrl(), "").setBaseUrl(backend.baseUrl());
        LoginStore.getInstance().clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void jsonMultipartAndGetRequestsStoreAndReadBack() throws Exception {
        // JSON body: an SMS code, then the registration that uses it; the reply is the session
        Reply<String> sms = new Reply<>();
        api.requestSmsCode(MOBILE, LIFE, sms);
        sms.await();
        Reply<LoginRepBean> register = new Reply<>();
        api.register("panda", "abc12345", MOBILE, "", backend.lastSmsCode(MOBILE), LIFE, register);
        LoginRepBean login = register.await();
        assertNotNull(login.getToken());
        LoginStore.getInstance().setLoginInfo(login);

        // JSON body: a comment written on a news entry comes back in its comment list
        Loading<String> comment = new Loading<>();
        api.submitAdFeedback("201", "4", "first comment", LIFE, comment);
        comment.await();
        Loading<PageData<ArrayList<CommentListBean>>> comments = new Loading<>();
        api.getComments("201", "4", 1, LIFE, comments);
        assertEquals("first comment", comments.await().getData().get(0).getContent());

        // Multipart: a new nickname and avatar (the token travels in the header), read back
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        Reply<String> profile = new Reply<>();
        api.uploadAuthProfile(avatar, new AuthProfileBean("bamboo", "1"), LIFE, profile);
        profile.await();
        Reply<UserCenterBean> centre = new Reply<>();
        api.getUserCenterInfo(LIFE, centre);
        UserCenterBean user = centre.await();
        assertEquals("bamboo", user.getUsername());
        assertTrue(user.getAvatarUrl().startsWith(backend.baseUrl()));

        // GET: the picture code the server draws for the registration form
        Loading<String> picture = new Loading<>();
        api.fetchHomeData(LIFE, picture);
        assertTrue(picture.await().startsWith(backend.baseUrl()));
    }

    /** A body that is not already a RequestBody goes through the app's converter factory as JSON. */
    @Test
    public void aBodyObjectIsSentAsJson() {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", MOBILE);
        BaseResult<String> sent = RetrofitHelper.getInstance(backend.baseUrl(), "").create(CodeService.class)
                .sendCode(body).blockingFirst();
        assertTrue(sent.isSuccess());
        assertNotNull(backend.lastSmsCode(MOBILE));
    }

    interface CodeService {
        @POST("android/auth/regCaptcha")
        Observable<BaseResult<String>> sendCode(@Body Map<String, String> body);
    }

    /** Waits for the reply on the main looper (the network runs on io threads). */
    private static <T> T await(BaseResult<T>[] result, ResultException[] error) throws InterruptedException {
        for (int i = 0; i < 1000 && result[0] == null && error[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (error[0] != null) throw new AssertionError(error[0].getErrCode() + " " + error[0].getMsg());
        assertNotNull("no reply", result[0]);
        return result[0].getData();
    }

    private static class Reply<T> implements ErrorCallback<T> {
        @SuppressWarnings("unchecked")
        final BaseResult<T>[] result = new BaseResult[1];
        final ResultException[] error = new ResultException[1];

        @Override public void onSuccess(BaseResult<T> t) { result[0] = t; }
        @Override public void showError(String message) { error[0] = new ResultException(-1, message); }
        @Override public void onFailure(ResultException e) { error[0] = e; }
        T await() throws InterruptedException { return PandamanApiRoundTripTest.await(result, error); }
    }

    private static class Loading<T> extends LoadingCallback<T> {
        final Reply<T> reply = new Reply<>();

        @Override public void onSuccess(BaseResult<T> t) { reply.onSuccess(t); }
        @Override public void hideLoading() { if (reply.result[0] == null) reply.showError("failed"); }
        T await() throws InterruptedException { return reply.await(); }
    }
}
