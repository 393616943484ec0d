package app.state;

/**
 * The record screen's three states are kept as ints: 0 is no state, and each named state is its
 * position in its list plus one.
 */
public final class StateNames {
    private static final String[] MEDIA_RECORDING_STATES = {"IDLE", "RECORDING", "PAUSED"};
    private static final String[] RECORD_SCREEN_STATES = {"VIDEO", "AUDIO"};
    private static final String[] CAMERA_STATES = {"CLOSED", "OPEN", "ERROR"};

    private StateNames() {
    }

    public static void requireState(int state, String name) {
        if (state == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static String mediaRecordingStateName(int state) {
        return name(MEDIA_RECORDING_STATES, state);
    }

    public static String recordScreenStateName(int state) {
        return name(RECORD_SCREEN_STATES, state);
    }

    public static String cameraStateName(int state) {
        return name(CAMERA_STATES, state);
    }

    private static String name(String[] names, int state) {
        return state >= 1 && state <= names.length ? names[state - 1] : "null";
    }
}
