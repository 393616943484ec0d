// Stand-in for Firebase Remote Config: values held in memory, set by a caller through setDefaults, never fetched.
package com.google.firebase.remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Puts each value, as its string form, under its key; a null value removes the key. */
    public void setDefaults(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            if (entry.getValue() == null) {
                values.remove(entry.getKey());
            } else {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
        }
        return all;
    }

    public String getString(String key) {
        return value(key).asString();
    }

    /** As the SDK: a held value that is no boolean reads as the static default, false. */
    public boolean getBoolean(String key) {
        try {
            return value(key).asBoolean();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** As the SDK: a held value that is no long reads as the static default, 0. */
    public long getLong(String key) {
        try {
            return value(key).asLong();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }

    /** As the SDK: a held value that is no double reads as the static default, 0.0. */
    public double getDouble(String key) {
        try {
            return value(key).asDouble();
        } catch (IllegalArgumentException e) {
            return 0.0;
        }
    }

    private FirebaseRemoteConfigValue value(String key) {
        return new FirebaseRemoteConfigValue(values.get(key));
    }
}
