package app.media;

/**
 * String concatenation helper.
 *
 * Joins a prefix string, a long value, and a suffix
 * into a single string.
 */
public final class StringConcatenator {

    /**
     * Concatenate three values into a single string.
     *
     * @param key A string prefix
     * @param value A long value to embed
     * @param token A string suffix
     * @return Concatenated string: key + value + token
     */
    public static String concatValues(String key, long value, String token) {
        StringBuilder sb = new StringBuilder(key);
        sb.append(value);
        sb.append(token);
        return sb.toString();
    }
}
