/*
 * Rebuilds saved sheet state from a parcel. The one-argument form passes a null class loader, and
 * newArray gives the typed array the platform needs when it reads arrays of this state.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SheetSavedState's creator, its CREATOR: builds a SheetSavedState from a Parcel.
 */
public final class SheetSavedStateCreator implements Parcelable.ClassLoaderCreator<SheetSavedState> {

    @Override
    public SheetSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SheetSavedState(parcel, classLoader);
    }

    @Override
    public SheetSavedState createFromParcel(Parcel parcel) {
        return new SheetSavedState(parcel, null);
    }

    @Override
    public SheetSavedState[] newArray(int size) {
        return new SheetSavedState[size];
    }
}
