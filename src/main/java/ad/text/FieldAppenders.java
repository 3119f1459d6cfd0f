package ad.text;

import app.util.StringDecoder;

/** Appends a hidden label and then a value to a log line; each form does the same. */
public final class FieldAppenders {
    private FieldAppenders() {
    }

    public static StringBuilder append(StringBuilder builder, Object value, String text, String key) {
        return builder.append(StringDecoder.decode(text, key)).append(value);
    }

    public static StringBuilder appendField(StringBuilder builder, Object value, String text, String key) {
        return append(builder, value, text, key);
    }

    public static StringBuilder appendIntAndPair(StringBuilder builder, Object value, String text, String key) {
        return append(builder, value, text, key);
    }

    public static StringBuilder appendIntField(StringBuilder builder, Object value, String text, String key) {
        return append(builder, value, text, key);
    }

    public static StringBuilder appendStringField(StringBuilder builder, Object value, String text, String key) {
        return append(builder, value, text, key);
    }

    public static StringBuilder appendStringPair(StringBuilder builder, Object value, String text, String key) {
        return append(builder, value, text, key);
    }

    public static StringBuilder appendValue(StringBuilder builder, Object value, String text, String key) {
        return append(builder, value, text, key);
    }
}
