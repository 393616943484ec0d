// Stand-in for R8 string-building outlines that R8 placed in androidx.camera.core.impl.f (not CameraX API).
package androidx.camera.core.impl;

public final class f {
    private f() {
    }

    public static String g(String prefix, long value) {
        return prefix + value;
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    public static String l(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
