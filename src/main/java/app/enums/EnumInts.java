package app.enums;

/**
 * R8 enum-unboxing helper: an unboxed enum value is its ordinal + 1, and its hash is that value.
 */
public final class EnumInts {
    private EnumInts() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
