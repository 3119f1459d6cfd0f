package app.text;

/**
 * String replacement helper.
 */
public final class StringReplacer {

    /**
     * Append a number to a StringBuilder and use the result as the replacement for a regex.
     *
     * @param format The builder the value is appended to
     * @param value The number to append to the builder
     * @param resource The source string for replacement
     * @param placeholder The regex pattern to replace
     * @return The source string with every match replaced by the builder's contents
     */
    public static String replaceIndexed(StringBuilder format, int value, String resource, String placeholder) {
        format.append(value);
        return resource.replaceAll(placeholder, format.toString());
    }
}
