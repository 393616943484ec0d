// Stand-in for OkHttp's Response: its request, status code, and body type and length (-1 when unknown).
package http;

import request.HttpRequest;

public final class CallResponse {
    public final HttpRequest request;
    public final int code;
    public final String contentType;
    public final long contentLength;

    public CallResponse(HttpRequest request, int code, String contentType, long contentLength) {
        this.request = request;
        this.code = code;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }
}
