// Stand-in for Apache HttpCore's HttpResponse (not in android-all): status line and headers.
package org.apache.http;

public interface HttpResponse {
    StatusLine getStatusLine();

    /** The first header of that name (case-insensitive), or null. */
    Header getFirstHeader(String name);
}
