/*
 * Fetches the item-selected listener that DropDownPopup installs on its list, and checks how
 * selecting an item toggles the list's hidden selection.
 */
package app.translate;

import static org.junit.Assert.*;

import android.widget.AdapterView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinnerSelectionListenerTest {

    /** The popup's list shows its selection again when an item is chosen, not for INVALID_POSITION. */
    @Test
    public void popupBranchShowsTheListSelection() {
        DropDownPopup popup = new DropDownPopup(RuntimeEnvironment.getApplication());
        AdapterView.OnItemSelectedListener listener = popup.dropDownList.getOnItemSelectedListener();
        popup.dropDownList.setListSelectionHidden(true);
        listener.onItemSelected(popup.dropDownList, null, -1, -1);
        assertTrue(popup.dropDownList.listSelectionHidden);
        listener.onItemSelected(popup.dropDownList, null, 2, 2);
        assertFalse(popup.dropDownList.listSelectionHidden);
        // With the popup's list set to null, both a selection and onNothingSelected must return
        // without throwing. The test passes as long as nothing is thrown.
        popup.dropDownList = null;
        listener.onItemSelected(null, null, 2, 2);
        listener.onNothingSelected(null);
    }
}
