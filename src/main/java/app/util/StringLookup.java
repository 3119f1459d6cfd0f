package app.util;

/** The app's hidden strings: each call hands back its first argument as given. */
public final class StringLookup {
    private StringLookup() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String translate(String text, String key) {
        return text;
    }

    public static String resolve(String text, String key) {
        return text;
    }

    public static String lookup(String text, String key) {
        return text;
    }

    public static String get(String text, String key) {
        return text;
    }

    public static String decodeStr(String text, String key) {
        return text;
    }

    public static final class StringDecoder {
        private StringDecoder() {
        }

        public static String decode(String text, String key) {
            return text;
        }
    }
}
