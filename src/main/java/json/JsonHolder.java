package json;

import com.google.gson.Gson;

/**
 * The app-wide Gson under this name (the one in json.GsonHolder).
 */
public final class JsonHolder {
    public static final JsonHolder INSTANCE = new JsonHolder();

    public static final Gson gson = GsonHolder.gson;

    private JsonHolder() {
    }
}
