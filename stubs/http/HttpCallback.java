// Stand-in for OkHttp's Callback.
package http;

import java.io.IOException;

import call.HttpCall;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    /**
     * Unlike OkHttp's, declares no IOException.
     */
    void onResponse(HttpCall call, CallResponse response);
}
