/*
 * Appends two decoded strings and then a separator to the given builder, and returns the builder's
 * whole content, including any text that was already in it before the call.
 */
package app.text2;

import app.util.StringDecoder;

public final class KeyValueAppender {
    public static String appendKeyValue(
            String key,
            String value,
            StringBuilder sb,
            String keyText,
            String valueText,
            char separator
    ) {
        sb.append(StringDecoder.decode(key, value));
        sb.append(StringDecoder.decode(keyText, valueText));
        sb.append(separator);
        return sb.toString();
    }
}
