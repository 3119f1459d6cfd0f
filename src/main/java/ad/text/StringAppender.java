/*
 * Helpers that build text in a caller-owned StringBuilder, one step at a time.
 */
package ad.text;

import app.util.StringDecoder;

public final class StringAppender {
    public static void appendStringPair(StringBuilder ref, String first, String a, String b) {
        ref.append(first);
        ref.append(StringDecoder.decode(a, b));
    }

    /**
     * Ends a build: appends the last value and a closing char, then returns the whole text.
     */
    public static String appendClosing(StringBuilder ref, Object last, char end) {
        ref.append(last);
        ref.append(end);
        return ref.toString();
    }
}
