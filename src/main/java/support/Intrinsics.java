package support;

/**
 * SelectorFunction calls inspect(op); the Kotlin library's Intrinsics has no such member. As
 * SelectorFunction's comment says, only the second argument is checked, so op is not checked.
 */
public final class Intrinsics {
    public static void inspect(Object obj) {
    }
}
