// Stand-in for Hilt's Preconditions.checkState (name checks.StateChecks): throws IllegalStateException with the message when the condition fails.
package checks;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
