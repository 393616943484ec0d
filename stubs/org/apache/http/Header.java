// Stand-in for Apache HttpCore's Header (not in android-all): one response header.
package org.apache.http;

public interface Header {
    String getValue();
}
