package app.util;

/** The app's hidden strings: each call hands back its first argument as given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String decode3js(String text, String key) {
        return text;
    }

    public static String element(String text, String key) {
        return text;
    }

    public static String lookup(String text, String key) {
        return text;
    }

    public static String resolve(String text, String key) {
        return text;
    }

    public static String s(String text, String key) {
        return text;
    }
}
