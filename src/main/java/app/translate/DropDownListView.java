package app.translate;

import android.content.Context;
import android.widget.ListView;

/** A popup's drop-down list (appcompat's DropDownListView): while its selection is hidden it draws no selector. */
public class DropDownListView extends ListView {
    public boolean listSelectionHidden;

    public DropDownListView(Context context) {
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
