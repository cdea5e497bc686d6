package work;

/** WorkManager's log tags: "WM-" + tag, cut to Android's 23-character tag limit. */
public class Logger {
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
