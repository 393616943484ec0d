package json;

import com.google.gson.Gson;

/**
 * The app-wide Gson under this name (the one in json.GsonHolder).
 */
public final class JsonFormat {
    public static final JsonFormat INSTANCE = new JsonFormat();

    public static final Gson serializer = GsonHolder.gson;

    private JsonFormat() {
    }
}
