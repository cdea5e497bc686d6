/*
 * Extras holder that starts as a copy of another holder's map and answers lookups directly from
 * its own entries, giving null for an absent key.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {

    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        LinkedHashMap initialMap = initialExtras.extras;
        Intrinsics.checkNotNullParameter(initialMap, "initialExtras");
        this.extras.putAll(initialMap);
    }

    /**
     * The int is ignored; this starts from EmptyExtras.INSTANCE.
     */
    public MutableCreationExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    @Override
    public final Object getExtra(ExtrasKey key) {
        return this.extras.get(key);
    }
}
