/*
 * Builds and holds one process-wide Retrofit instance with OkHttp timeouts, a header interceptor,
 * either the logging interceptor or a supplied one, the project's response converter and the
 * RxJava 2 call adapter. getInstance creates it on the first call; later calls return the same
 * object and ignore both arguments. The client is built inside buildRetrofit, so setInterceptor
 * affects only clients built by a later setBaseUrl. create returns a service from whichever
 * Retrofit was built most recently.
 */
package com.zenvonix.networklib.net;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.AppUtils;
import com.zenvonix.networklib.json.JsonFormatter;
import com.zenvonix.networklib.net.http.ResponseConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.zenvonix.commonlib.common.RequestParamsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class RetrofitHelper {
    //使用单例
    private static RetrofitHelper singleton;
    private final String TAG = "RetrofitHelper";
    //设置超时时长，单位秒
    private long connectTimeout = 15;
    private long readTimeout = 30;
    private long writeTimeout = 30;
    /**
     * Static and empty until the first getInstance; HeaderInterceptor reads it on every request.
     */
    private static String packageName = "";

    private Retrofit retrofit = null;
    /**
     * Read only while the client is being built; null selects the LoggingInterceptor.
     */
    private Interceptor interceptor = null;

    private RetrofitHelper(String baseUrl) {
        setBaseUrl(baseUrl);
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;

    }


    //在访问RetrofitHelper时初始化
    public static RetrofitHelper getInstance(String baseUrl, String name) {
        // Checks and creates under the class lock so two concurrent first calls cannot build two
        // instances.
        synchronized (RetrofitHelper.class) {
            if (singleton == null) {
                singleton = new RetrofitHelper(baseUrl);
                // Set after the constructor has built the client, which still works because
                // HeaderInterceptor reads the static field at request time.
                RetrofitHelper.packageName = name;
            }
        }
        return singleton;
    }

    public void setBaseUrl(String baseUrl) {
        buildRetrofit(baseUrl);
    }

    private void buildRetrofit(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 构建OkHttpClient
     */
    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // retryOnConnectionFailure lets OkHttp retry silently on some connection problems before
        // an error reaches ResultObserver.
        builder.retryOnConnectionFailure(true)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor());

        // Added after HeaderInterceptor, so it runs second and logs the request with headers and
        // package_name already applied; a supplied interceptor replaces logging entirely.
        return builder.addInterceptor(interceptor == null ? new LoggingInterceptor() : interceptor).build();
    }


    /**
     * 网络请求打印
     */
    private class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Captured before proceeding, so the log shows the URL as this interceptor received
            // it.
            String url = request.url().toString();
            String paramsStr = "";
            try {
                // Any failure reading the body, including URLDecoder rejecting a stray percent
                // sign, is caught here and leaves the logged parameters empty.
                paramsStr = readRequestBody(request.body());

            } catch (Exception e) {
                e.printStackTrace();
            }

            Response response = chain.proceed(request);
            // string() reads the whole body into memory and consumes it, so the response must be
            // rebuilt before being returned.
            String content = response.body().string();

            // 响应体已被读取，用读出的内容重新构建
            MediaType type = response.body().contentType();
            response = response.newBuilder().body(ResponseBody.create(type, content)).build();

            // Formatted only for the log; the caller receives the raw content.
            String strJSON = JsonFormatter.formatJson(content);
            String message = "\n\n" + "*****请求时间" + "*****" + TimeUtils.getNowString() + "\n" + "*****url:" + url + "\n*****参数：" + paramsStr + "\n*****返回值：" + strJSON + "\n\n";
            // The request log that RequestDataShow shows, and the last request that it copies.
            RequestParamsKt.getNetData().append(message);
            RequestParamsKt.setParams(new ArrayList<>(Arrays.asList(url, paramsStr, strJSON)));

            return response;
        }

    }

    /*** * 请求头拦截器 * */

    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // addQueryParameter appends, so a URL that already has package_name ends up with it
            // twice.
            HttpUrl url = chain.request().url().newBuilder()
                    .addQueryParameter("package_name", packageName).build();
            Request request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                    .addHeader("clientos", "101")
                    .addHeader("osversion", DeviceUtils.getSDKVersionName())
                    .addHeader("phoneuuid", DeviceUtils.getModel())
                    .addHeader("shequVersion", AppUtils.getAppVersionName())
                    .addHeader("clientphone", DeviceUtils.getMacAddress())
                    .url(url)
                    .build();
            return chain.proceed(request);
        }
    }


    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 读取RequestBody内容
     */
    private String readRequestBody(RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            // Decodes form encoding for readability, for example name=a+b%26c becomes name=a b&c.
            return URLDecoder.decode(buffer.readUtf8(), "utf-8");//处理中文,以及空格和+号
        } catch (IOException e) {
            // Reached when writing the body fails or the charset name is rejected, both of which
            // throw IOException subtypes.
            return "did not work";
        }
    }


}
