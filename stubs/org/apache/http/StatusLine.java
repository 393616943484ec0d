// Stand-in for Apache HttpCore's StatusLine (not in android-all).
package org.apache.http;

public interface StatusLine {
    int getStatusCode();
}
