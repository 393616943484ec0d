package app.check;

/**
 * Hilt's Preconditions.checkState: throws IllegalStateException with the message when the
 * condition fails.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
