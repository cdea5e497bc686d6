package p;

import java.util.Arrays;

/**
 * The nodes of a graph, kept as androidx SparseArrayCompat keeps its values: i holds them, a removed
 * slot holds i_2.b, and g flags that compaction is due before the next read.
 */
public class l_2 {
    public Object[] i;
    public boolean g;
    private int size;

    public l_2(Object[] values) {
        this.i = Arrays.copyOf(values, values.length, Object[].class);
        this.size = values.length;
    }

    /** The number of values. */
    public int e() {
        if (g) {
            compact();
        }
        return size;
    }

    /** The value at position index. */
    public Object f(int index) {
        if (g) {
            compact();
        }
        return i[index];
    }

    private void compact() {
        int kept = 0;
        for (int n = 0; n < size; n++) {
            if (i[n] != i_2.b) {
                i[kept++] = i[n];
            }
        }
        for (int n = kept; n < size; n++) {
            i[n] = null;
        }
        size = kept;
        g = false;
    }
}
