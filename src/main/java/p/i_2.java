package p;

/** The marker a removed slot of l_2 holds until compaction (SparseArrayCompat's DELETED). */
public final class i_2 {
    public static final Object b = new Object();
}
