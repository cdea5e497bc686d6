/*
 * Parcelable snapshot of a BottomSheetBehavior's state, peekHeight, fitToContents, hideable and
 * skipCollapsed. It is built from a live behavior when saving and rebuilt from a Parcel through
 * CREATOR when restoring. The superclass part is written and read first in both directions, and
 * the three booleans travel as the ints 1 or 0.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SheetSavedStateCreator();
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Only an exact 1 reads as true; any other int reads as false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    public SheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        // EMPTY_STATE gives the superclass no nested state, so only the five sheet fields are
        // carried.
        super(AbsSavedState.EMPTY_STATE);
        this.state = bottomSheetBehavior.state;
        this.peekHeight = bottomSheetBehavior.peekHeight;
        this.fitToContents = bottomSheetBehavior.fitToContents;
        this.hideable = bottomSheetBehavior.hideable;
        this.skipCollapsed = bottomSheetBehavior.skipCollapsed;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // This order must match the Parcel constructor: state, peekHeight, fitToContents, hideable,
        // skipCollapsed.
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
