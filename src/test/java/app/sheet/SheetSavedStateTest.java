/*
 * Writes a SheetSavedState built from a BottomSheetBehavior into a Parcel and reads it back. It
 * checks that the state, the peek height and the three flags survive, including hideable staying
 * false when it was never set.
 */
package app.sheet;

import static org.junit.Assert.*;

import android.os.Parcel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetSavedStateTest {
    @Test
    public void parcelRoundTripKeepsTheSheet() {
        BottomSheetBehavior b = new BottomSheetBehavior();
        b.state = 6; b.peekHeight = 240; b.fitToContents = true; b.skipCollapsed = true;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new SheetSavedState(b), 0);
        // The read must start where the write began, so the data position is rewound to 0.
        parcel.setDataPosition(0);
        SheetSavedState s = parcel.readParcelable(SheetSavedState.class.getClassLoader());
        assertEquals(6, s.state);
        assertEquals(240, s.peekHeight);
        assertTrue(s.fitToContents);
        assertFalse(s.hideable);
        assertTrue(s.skipCollapsed);
    }
}
