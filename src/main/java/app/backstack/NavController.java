package app.backstack;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The back stack a state restore fills (Navigation's NavController.addEntryToBackStack, without the
 * parent graphs Navigation would build from the destination and args).
 */
public class NavController {
    public final ArrayList<NavBackStackEntry> backStack = new ArrayList<>();

    /** Adds the restored entries in their order, then the entry itself once. */
    public void addEntryToBackStack(NavDestination destination, Bundle args, NavBackStackEntry entry, List restored) {
        for (Object restoredEntry : restored) {
            if (restoredEntry != entry) {
                backStack.add((NavBackStackEntry) restoredEntry);
            }
        }
        backStack.add(entry);
    }
}
