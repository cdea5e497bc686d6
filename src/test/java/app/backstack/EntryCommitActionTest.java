/*
 * Unit test of how EntryCommitAction passes entries to the restorer while a cursor walks the entry
 * list.
 */
package app.backstack;

import static org.junit.Assert.*;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import org.junit.Test;

public class EntryCommitActionTest {
    @Test
    public void passesEntriesFromCursorUpToTheEntryAndMovesCursor() {
        ArrayList<NavBackStackEntry> entries = new ArrayList<>();
        for (int n = 0; n < 5; n++) entries.add(new NavBackStackEntry(new NavDestination()));
        Ref.BooleanRef navigated = new Ref.BooleanRef();
        Ref.IntRef cursor = new Ref.IntRef();
        cursor.element = 2;
        NavController restorer = new NavController();
        EntryCommitAction action = new EntryCommitAction(navigated, entries, cursor, restorer, null);
        // Starting from cursor 2 and reaching the entry at index 4, entries 2, 3 and 4 are passed,
        // so the cursor moves to 5.
        action.invoke(entries.get(4));
        assertTrue(navigated.element);
        assertEquals(entries.subList(2, 5), restorer.backStack);
        assertEquals(5, cursor.element);
        NavBackStackEntry stranger = new NavBackStackEntry(new NavDestination());
        action.invoke(stranger); // not restored: passed alone, the cursor stays
        assertSame(stranger, restorer.backStack.get(3));
        assertEquals(5, cursor.element);
        // An entry that lies behind the cursor is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> action.invoke(entries.get(1)));
    }
}
