package l;

import android.content.Context;
import android.widget.ListView;

/** A popup's drop-down list (appcompat's DropDownListView): while its selection is hidden it draws no selector. */
public class o0_2 extends ListView {
    public boolean listSelectionHidden;

    public o0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    /** In touch mode a list draws no selector. */
    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}
