/*
 * Tests how MutableCreationExtras copies and compares, and how FunctionPair builds a model from
 * extras.
 */
package app.lifecycle;

import static org.junit.Assert.*;

import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;

public class CreationExtrasTest {
    @Test
    public void copyAndEquality() {
        ExtrasKey key = new ExtrasKey() { };
        MutableCreationExtras a = new MutableCreationExtras(0);
        // A new MutableCreationExtras with no entries equals EmptyExtras.INSTANCE.
        assertEquals(EmptyExtras.INSTANCE, a);
        a.extras.put(key, "v");
        MutableCreationExtras b = new MutableCreationExtras(a);
        assertEquals("v", b.getExtra(key));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // The copy has its own map, so writing to b leaves a unchanged and makes the two unequal.
        b.extras.put(key, "w");
        assertEquals("v", a.getExtra(key));
        assertNotEquals(a, b);
    }

    @Test
    public void functionPairBuildsFromExtras() {
        FunctionPair pair = new FunctionPair(JvmClassMappingKt.getKotlinClass(MutableCreationExtras.class),
                extras -> new MutableCreationExtras((CreationExtras) extras));
        // The block builds from EmptyExtras a MutableCreationExtras that is an instance of
        // modelClass and is equal to EmptyExtras.
        Object built = pair.block.invoke(EmptyExtras.INSTANCE);
        assertTrue(pair.modelClass.isInstance(built));
        assertEquals(EmptyExtras.INSTANCE, built);
    }
}
