/*
 * Stamps the session token on each outgoing call, then records the call for display. The request
 * body is read as decoded text and the chain runs. The whole response body is then read as a
 * string and formatted as JSON. A log block goes into the shared buffer in RequestParamsKt, the
 * last call is stored there as url, parameters and JSON, and a response with a rebuilt body is
 * returned.
 */
package com.nordefen.pandaman.base.net;

import com.zenvonix.commonlib.common.RequestParamsKt;
import java.util.ArrayList;
import java.util.Arrays;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvonix.networklib.json.JsonFormatter;
import com.nordefen.pandaman.session.LoginStore;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class TokenInterceptor  implements Interceptor {
    private final String TAG = "RetrofitHelper";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // header() replaces any existing value of this name; when no login is stored LoginStore
        // returns "" and the header is sent empty.
        Request request = originalRequest.newBuilder()
                .header("X-xmr-Token", LoginStore.getInstance().getToken()) // 添加token
                .method(originalRequest.method(), originalRequest.body())
                .build();
        String url = request.url().toString();
        String requestPrams = ""; //请求参数
        // readRequestBody catches only IOException; a malformed percent escape makes URLDecoder
        // throw IllegalArgumentException, which lands here and leaves the parameters as "".
        try {
            requestPrams  = readRequestBody(request.body());
        }catch (Exception e){
            e.printStackTrace();
        }
        Response proceed = chain.proceed(request);
        ResponseBody body = proceed.body();
        final String bodyString = body.string();

        String json = JsonFormatter.formatJson(bodyString);

        String log ="\n\n"+"*****请求时间*****"+ TimeUtils.getNowString()+"\n"+"*****url:"+url+"\n"+"*****参数："+ requestPrams+"\n";
        log = log+"*****返回值："+json+"\n\n";
        // The request log that RequestDataShow shows, and the last request that it copies.
        RequestParamsKt.getNetData().append(log);
        RequestParamsKt.setParams(new ArrayList<>(Arrays.asList(url, requestPrams, json)));

        // 因为打印完body.string()之后,再次请求response.body().string()会返回空字符串
        // 因此这里需要使用打印后的bodyString再次building一个新的返回Response
        return proceed.newBuilder()
                .body(ResponseBody.create(body.contentType(), bodyString))
                .build();
    }

    /**
     * description 获取请求的参数
     */
    private String readRequestBody(RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            // Decodes form encoding, so "a=1%262&b=x+y" becomes "a=1&2&b=x y".
            return URLDecoder.decode(buffer.readUtf8(), "utf-8");
        } catch (IOException e) {
            return "did not work";
        }
    }


}
