// Stand-in for Firebase Crashlytics: keeps log lines and recorded exceptions in memory, readable, never sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new CopyOnWriteArrayList<>();
    private final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            recordedExceptions.add(throwable);
        }
    }

    /** The log lines so far, oldest first. */
    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The exceptions recorded so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recordedExceptions);
    }
}
