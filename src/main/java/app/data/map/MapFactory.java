package app.data.map;

import java.util.HashMap;

/**
 * Map factory that creates and populates
 * a single-entry HashMap with a key-value pair.
 */
public final class MapFactory {

    public static HashMap createSingleEntryMap(String key, String value) {
        HashMap params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
