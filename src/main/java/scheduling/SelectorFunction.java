/*
 * Two-argument Kotlin lambda shared as three singletons that differ only by kind: KIND_0 returns
 * its first argument, KIND_1 passes it to Intrinsics.inspect and returns null, and KIND_2 casts it
 * to SnapshotArrays and returns it. Each kind casts the second argument to Continuation and does
 * nothing else with it.
 */
package scheduling;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import support.Intrinsics;

public final class SelectorFunction extends Lambda implements Function2 {
    public static final SelectorFunction KIND_0 = new SelectorFunction(2, 0);
    public static final SelectorFunction KIND_1 = new SelectorFunction(2, 1);
    public static final SelectorFunction KIND_2 = new SelectorFunction(2, 2);
    public final int kind;

    public SelectorFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object op, Object element) {
        switch (this.kind) {
            case 0:
                Continuation continuation = (Continuation) element;
                return op;
            case 1:
                Intrinsics.inspect(op);
                Continuation continuation2 = (Continuation) element;
                return null;
            default:
                // A first argument that is not a SnapshotArrays throws ClassCastException here.
                SnapshotArrays snapshotArrays = (SnapshotArrays) op;
                Continuation continuation3 = (Continuation) element;
                return snapshotArrays;
        }
    }
}
