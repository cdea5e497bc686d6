package app.backstack;

import android.os.Bundle;

import f0.h;
import f0.w_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The back stack a state restore fills (Navigation's NavController.addEntryToBackStack, without the
 * parent graphs Navigation would build from the destination and args).
 */
public class j_2 {
    public final ArrayList<h> backStack = new ArrayList<>();

    /** Adds the restored entries in their order, then the entry itself once. */
    public void a(w_2 destination, Bundle args, h entry, List restored) {
        for (Object restoredEntry : restored) {
            if (restoredEntry != entry) {
                backStack.add((h) restoredEntry);
            }
        }
        backStack.add(entry);
    }
}
