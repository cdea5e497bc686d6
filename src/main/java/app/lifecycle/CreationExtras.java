/*
 * Abstract key-value holder whose equality, hash and text all come from its insertion-ordered
 * extras map, so two instances with equal entries compare equal whatever their subclass.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap<>();

    public abstract Object getExtra(ExtrasKey key);

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CreationExtras) && Intrinsics.areEqual(this.extras, ((CreationExtras) obj).extras);
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }
}
