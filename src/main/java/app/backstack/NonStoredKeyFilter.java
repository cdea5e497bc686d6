/*
 * Function1 predicate that tests one String key against the store's argument names and returns the
 * answer boxed as a Boolean. The key is cast from Object, so a non-String argument throws
 * ClassCastException, and a null key fails checkNotNullParameter before any lookup.
 */
package app.backstack;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NonStoredKeyFilter implements Function1 {
    public final int classId;
    public final NavDeepLink store;

    public NonStoredKeyFilter(NavDeepLink store, int classId) {
        this.classId = classId;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        String key = (String) obj;
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(key, "key");
                // A key passes only when store.getArgumentsNames() does not contain it. Both classId
                // values take the same path.
                return !this.store.getArgumentsNames().contains(key);
            default:
                Intrinsics.checkNotNullParameter(key, "key");
                return !this.store.getArgumentsNames().contains(key);
        }
    }
}
