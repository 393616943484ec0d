package errors;

/**
 * R8 enum-unboxing helper for the ad error code: the name of an unboxed code. The callers use 3 when
 * ads are off, 5 for a timeout, 6 for a failed load and 7 for no fill.
 */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static String name(int code) {
        switch (code) {
            case 3:
                return "ADS_DISABLED";
            case 5:
                return "TIMEOUT";
            case 6:
                return "LOAD_FAILED";
            case 7:
                return "NO_FILL";
            default:
                return "ERROR_" + code;
        }
    }
}
