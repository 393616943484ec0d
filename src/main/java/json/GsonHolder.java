package json;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.util.TreeSet;

/**
 * The app-wide Gson. A Bundle is written as a JSON object of its entries (keys sorted), not as its
 * internal fields.
 */
public final class GsonHolder {
    public static final Gson gson = new GsonBuilder()
            .registerTypeHierarchyAdapter(Bundle.class, (JsonSerializer<Bundle>) (bundle, type, context) -> {
                JsonObject json = new JsonObject();
                for (String key : new TreeSet<>(bundle.keySet())) {
                    json.add(key, context.serialize(bundle.get(key)));
                }
                return json;
            })
            .create();

    private GsonHolder() {
    }
}
