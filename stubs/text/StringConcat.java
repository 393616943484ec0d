// Stand-in for an R8 string-building outline (name text.StringConcat): appends both parts and returns the text.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
