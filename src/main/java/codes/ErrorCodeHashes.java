package codes;

/**
 * R8 enum-unboxing helper for the ad error code: an unboxed code is its ordinal + 1, and its hash
 * is that value.
 */
public final class ErrorCodeHashes {
    private ErrorCodeHashes() {
    }

    public static int hash(int code) {
        return Integer.hashCode(code);
    }
}
