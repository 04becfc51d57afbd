/* Stand-in for the update-app library: the HTTP access the app supplies for the update check. */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    /** Sends params as a GET query to url and answers through callback (on any thread). */
    void asyncGet(String url, Map<String, String> params, Callback callback);

    /** Sends params as a form POST to url and answers through callback (on any thread). */
    void asyncPost(String url, Map<String, String> params, Callback callback);

    interface Callback {
        /** The response body. */
        void onResponse(String result);

        void onError(String error);
    }
}
