package app.util;

import com.google.gson.Gson;

import json.GsonHolder;

/**
 * The app-wide Gson under this name (the one in json.GsonHolder).
 */
public final class JsonUtil {
    public static final Gson json = GsonHolder.gson;

    private JsonUtil() {
    }
}
