package app.translate;

import static org.junit.Assert.*;

import android.widget.AdapterView;
import l.A0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinnerSelectionListenerTest {

    /** The popup's list shows its selection again when an item is chosen, not for INVALID_POSITION. */
    @Test
    public void popupBranchShowsTheListSelection() {
        A0_2 popup = new A0_2(RuntimeEnvironment.getApplication());
        AdapterView.OnItemSelectedListener listener = popup.i.getOnItemSelectedListener();
        popup.i.setListSelectionHidden(true);
        listener.onItemSelected(popup.i, null, -1, -1);
        assertTrue(popup.i.listSelectionHidden);
        listener.onItemSelected(popup.i, null, 2, 2);
        assertFalse(popup.i.listSelectionHidden);
        popup.i = null;
        listener.onItemSelected(null, null, 2, 2);
        listener.onNothingSelected(null);
    }
}
