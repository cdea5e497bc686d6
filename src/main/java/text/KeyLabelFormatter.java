package text;

/** Joins strings; format joins its two arguments as concat does. */
public final class KeyLabelFormatter {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String format(String a, String b) {
        return a + b;
    }
}
