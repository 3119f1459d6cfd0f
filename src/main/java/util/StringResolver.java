package util;

/** The app's hidden strings: each call hands back its first argument as given. */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String text, String key) {
        return text;
    }

    public static String decode(String text, String key) {
        return text;
    }
}
