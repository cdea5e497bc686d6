package collections;

import java.util.Arrays;

/**
 * Values kept as androidx SparseArrayCompat keeps them: values holds count of them, a removed slot
 * holds DELETED, and needsCompaction flags that compaction is due before the next read.
 */
public class SparseObjectArray {
    /** The marker a removed slot holds until compaction (SparseArrayCompat's DELETED). */
    public static final Object DELETED = new Object();
    public int count;
    public Object[] values;
    public boolean needsCompaction;

    public SparseObjectArray(int capacity) {
        this.values = new Object[capacity];
    }

    public SparseObjectArray(Object[] values) {
        this.values = Arrays.copyOf(values, values.length, Object[].class);
        this.count = values.length;
    }

    public int size() {
        if (needsCompaction) {
            compact();
        }
        return count;
    }

    public Object valueAt(int index) {
        if (needsCompaction) {
            compact();
        }
        return values[index];
    }

    private void compact() {
        int kept = 0;
        for (int n = 0; n < count; n++) {
            if (values[n] != DELETED) {
                values[kept++] = values[n];
            }
        }
        for (int n = kept; n < count; n++) {
            values[n] = null;
        }
        count = kept;
        needsCompaction = false;
    }
}
