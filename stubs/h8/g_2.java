// Stand-in for the haki ad library's debug setup: remembers the log level set for each debugger config.
package h8;

import java.util.Map;
import java.util.WeakHashMap;

import e8.j_2;

public final class g_2 {
    public static final Map<Object, j_2> levels = new WeakHashMap<>();

    private g_2() {
    }

    public static void j(Object config, j_2 level) {
        levels.put(config, level);
    }
}
