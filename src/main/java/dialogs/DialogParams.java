package dialogs;

/** What a dialog was built with: the owner it belongs to. */
public class DialogParams {
    public final Object owner;

    public DialogParams(Object owner) {
        this.owner = owner;
    }
}
