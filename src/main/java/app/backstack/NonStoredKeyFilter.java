package app.backstack;

import f0.t_2;

public final class NonStoredKeyFilter implements Q2.l_2 {
    public final int classId;
    public final t_2 store;

    public NonStoredKeyFilter(t_2 store, int classId) {
        this.classId = classId;
        this.store = store;
    }

    @Override
    public final Object h(Object obj) {
        String key = (String) obj;
        switch (this.classId) {
            case 0:
                R2.f_2.e(key, "key");
                // A key passes only when store.b() does not contain it. Both classId values take
                // the same path.
                return !this.store.b().contains(key);
            default:
                R2.f_2.e(key, "key");
                return !this.store.b().contains(key);
        }
    }
}
