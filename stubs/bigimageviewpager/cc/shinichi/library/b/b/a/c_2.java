/* Stand-in for the BigImageViewPager library's Glide progress manager (shrunk name c_2): cD()
 * hands out the one shared OkHttpClient that image downloads go through. */
package cc.shinichi.library.b.b.a;

import okhttp3.OkHttpClient;

public final class c_2 {
    private static OkHttpClient client;

    /** getOkHttpClient */
    public static synchronized OkHttpClient cD() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
