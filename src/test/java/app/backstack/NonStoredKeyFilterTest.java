/*
 * Both kinds of NonStoredKeyFilter pass a key only if the deep link does not store it, and they
 * reject null with NullPointerException.
 */
package app.backstack;

import static org.junit.Assert.*;

import org.junit.Test;

public class NonStoredKeyFilterTest {
    @Test
    public void passesOnlyKeysTheLinkDoesNotStore() {
        NavDeepLink link = new NavDeepLink("id", "name");
        for (int kind = 0; kind < 2; kind++) {
            NonStoredKeyFilter filter = new NonStoredKeyFilter(link, kind);
            assertEquals(false, filter.invoke("id"));
            assertEquals(true, filter.invoke("page"));
            assertThrows(NullPointerException.class, () -> filter.invoke(null));
        }
    }
}
