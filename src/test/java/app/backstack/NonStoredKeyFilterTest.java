package app.backstack;

import static org.junit.Assert.*;

import f0.t_2;
import org.junit.Test;

public class NonStoredKeyFilterTest {
    @Test
    public void passesOnlyKeysTheLinkDoesNotStore() {
        t_2 link = new t_2("id", "name");
        for (int kind = 0; kind < 2; kind++) {
            NonStoredKeyFilter filter = new NonStoredKeyFilter(link, kind);
            assertEquals(false, filter.invoke("id"));
            assertEquals(true, filter.invoke("page"));
            assertThrows(NullPointerException.class, () -> filter.invoke(null));
        }
    }
}
