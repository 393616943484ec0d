package app.common;

/**
 * A small shared helper: the last step of a generated toString.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Appends the value and the suffix and returns the whole text. */
    public static String appendAndFinish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
