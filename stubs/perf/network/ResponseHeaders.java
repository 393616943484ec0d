// Stand-in for Firebase Performance's NetworkRequestMetricBuilderUtil: reads size and type from an Apache response's headers.
package perf.network;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class ResponseHeaders {
    private ResponseHeaders() {
    }

    /** The content-length header as a number, or null when absent or not a number. */
    public static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        if (header == null || header.getValue() == null) {
            return null;
        }
        try {
            return Long.parseLong(header.getValue().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The content-type header, or null when absent. */
    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}
