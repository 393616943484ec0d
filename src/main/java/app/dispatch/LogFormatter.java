package app.dispatch;

import com.google.gson.Gson;

import json.GsonHolder;

/**
 * The app-wide Gson under this name (the one in json.GsonHolder).
 */
public final class LogFormatter {
    public static final Gson gson = GsonHolder.gson;

    private LogFormatter() {
    }
}
