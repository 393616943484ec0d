// Stand-in for play-services-basement's ProcessUtils: the current process name, read from /proc.
package com.google.android.gms.common.util;

import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** The name from /proc/<pid>/cmdline, up to its first NUL; null when it cannot be read. */
    public static String getMyProcessName() {
        try (FileInputStream in = new FileInputStream("/proc/" + Process.myPid() + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            if (length <= 0) {
                return null;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            String name = new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
            return name.isEmpty() ? null : name;
        } catch (IOException e) {
            return null;
        }
    }
}
