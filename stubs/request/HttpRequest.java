// Stand-in for OkHttp's Request: URL and method.
package request;

import http.RequestUrl;

public final class HttpRequest {
    public final RequestUrl url;
    public final String method;

    public HttpRequest(RequestUrl url, String method) {
        this.url = url;
        this.method = method;
    }
}
