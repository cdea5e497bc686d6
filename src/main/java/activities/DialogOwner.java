package activities;

/** Marks the owner of a dialog whose buttons NoOpDialogListener handles. */
public interface DialogOwner {
}
