package l;

import android.content.Context;
import android.widget.PopupWindow;

import app.translate.SpinnerSelectionListener;

/** A popup with a drop-down list (appcompat's ListPopupWindow): choosing an item shows the list's selection again. */
public class A0_2 extends PopupWindow {
    public o0_2 i;

    public A0_2(Context context) {
        super(context);
        i = new o0_2(context);
        i.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
        setContentView(i);
    }
}
