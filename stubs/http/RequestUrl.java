// Stand-in for OkHttp's HttpUrl: a request URL.
package http;

import java.net.URL;

public final class RequestUrl {
    private final URL url;

    public RequestUrl(URL url) {
        this.url = url;
    }

    public URL toUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
