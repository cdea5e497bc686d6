package collections;

/**
 * ListViewModel's items, kept as androidx SparseArrayCompat keeps its values: values holds count
 * of them, and needsCompaction flags removed slots.
 */
public class SparseObjectArray {
    public int count;
    public Object[] values;
    public boolean needsCompaction;

    public SparseObjectArray(int capacity) {
        this.values = new Object[capacity];
    }

    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
