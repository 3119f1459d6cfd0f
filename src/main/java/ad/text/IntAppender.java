/*
 * Appends an int, then a decoded string, to the given builder; returns nothing.
 */
package ad.text;

import app.util.StringDecoder;

public final class IntAppender {
    public static void appendIntAndPair(StringBuilder ref, int number, String a, String b) {
        ref.append(number);
        ref.append(StringDecoder.decode(a, b));
    }
}
