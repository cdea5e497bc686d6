package app.backstack;

import static org.junit.Assert.*;

import f0.h;
import f0.w_2;
import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import org.junit.Test;

public class EntryCommitActionTest {
    @Test
    public void passesEntriesFromCursorUpToTheEntryAndMovesCursor() {
        ArrayList<h> entries = new ArrayList<>();
        for (int n = 0; n < 5; n++) entries.add(new h(new w_2()));
        Ref.BooleanRef navigated = new Ref.BooleanRef();
        Ref.IntRef cursor = new Ref.IntRef();
        cursor.element = 2;
        j_2 restorer = new j_2();
        EntryCommitAction action = new EntryCommitAction(navigated, entries, cursor, restorer, null);
        action.invoke(entries.get(4));
        assertTrue(navigated.element);
        assertEquals(entries.subList(2, 5), restorer.backStack);
        assertEquals(5, cursor.element);
        h stranger = new h(new w_2());
        action.invoke(stranger); // not restored: passed alone, the cursor stays
        assertSame(stranger, restorer.backStack.get(3));
        assertEquals(5, cursor.element);
        assertThrows(IllegalArgumentException.class, () -> action.invoke(entries.get(1)));
    }
}
