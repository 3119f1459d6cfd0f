package app.data.params;

import java.util.HashMap;

/**
 * Map factory that creates a HashMap
 * populated with two key-value pairs.
 */
public final class MapFactory {

    public static HashMap createTwoEntryMap(String key, String value, String key1, String value1) {
        HashMap params = new HashMap<>();
        params.put(key, value);
        params.put(key1, value1);
        return params;
    }
}
