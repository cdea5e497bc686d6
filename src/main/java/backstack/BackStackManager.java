package backstack;

import java.util.ArrayList;
import java.util.List;

import navigation.BackStackEntry;

/*
 * The navigation back stack: its entries, newest last, and a listener told when the current
 * destination changes.
 */
public final class BackStackManager {
    public final List<BackStackEntry> entries = new ArrayList<>();
    public Runnable onDestinationChanged;

    public BackStackEntry currentEntry() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    /**
     * Pops the entries above the newest one showing destinationId, and that one too when
     * inclusive. Returns false, popping nothing, when no entry shows it.
     */
    public boolean popBackStackInternal(int destinationId, boolean inclusive, boolean saveState) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).destination.id == destinationId) {
                int keep = inclusive ? i : i + 1;
                if (keep == entries.size()) {
                    return false;
                }
                entries.subList(keep, entries.size()).clear();
                return true;
            }
        }
        return false;
    }

    public void notifyDestinationChanged() {
        if (onDestinationChanged != null) {
            onDestinationChanged.run();
        }
    }
}
