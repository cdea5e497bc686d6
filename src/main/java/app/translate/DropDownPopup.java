package app.translate;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup with a drop-down list (appcompat's ListPopupWindow): choosing an item shows the list's selection again. */
public class DropDownPopup extends PopupWindow {
    public DropDownListView dropDownList;

    public DropDownPopup(Context context) {
        super(context);
        dropDownList = new DropDownListView(context);
        dropDownList.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
        setContentView(dropDownList);
    }
}
