/*
 * Appends a decoded string, then an int, to the caller's builder and returns its full text.
 */
package ad.config;

import app.util.StringDecoder;

public final class TextAppender {
    public static String appendJoined(String a, String b, StringBuilder ref, int number) {
        ref.append(StringDecoder.decode(a, b));
        ref.append(number);
        return ref.toString();
    }
}
