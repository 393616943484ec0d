// Stand-in for OkHttp's Call: the request it was made for.
package call;

import request.HttpRequest;

public final class HttpCall {
    public final HttpRequest originalRequest;

    public HttpCall(HttpRequest originalRequest) {
        this.originalRequest = originalRequest;
    }
}
