package app.data.fill;

import java.util.HashMap;

/**
 * Map filler that puts four integer entries
 * into an existing HashMap.
 */
public final class MapFiller {

    public static void putFourEntries(int width, HashMap params,
            String keyWidth, int height, String keyHeight,
            int clickH, String keyClickH, int clickW, String keyClickW) {
        params.put(keyWidth, width);
        params.put(keyHeight, height);
        params.put(keyClickH, clickH);
        params.put(keyClickW, clickW);
    }
}
