// Stand-in for Hilt's Preconditions.checkState (name guards.Guards): throws IllegalStateException with the message when the condition fails.
package guards;

public final class Guards {
    private Guards() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
