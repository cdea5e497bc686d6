package B2;

import android.os.Parcel;
import android.os.Parcelable;

import app.sheet.SheetSavedState;

/**
 * SheetSavedState.CREATOR: the shrunk build's merged creator, whose kind 3 builds a SheetSavedState
 * (the only kind the project uses).
 */
public final class J_2 implements Parcelable.ClassLoaderCreator<SheetSavedState> {

    public J_2(int kind) {
    }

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
