package app.list;

import activities.DialogOwner;

import android.content.DialogInterface;

import dialogs.DialogParams;

/**
 * Both branches only cast the owner and call getClass, so a click has no visible effect.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public final DialogParams source;

    public NoOpDialogListener(DialogParams params, int type) {
        this.type = type;
        this.source = params;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A non-DialogOwner owner throws ClassCastException for either type.
        switch (this.type) {
            case 0:
                DialogParams source_0 = this.source;
                ((DialogOwner) source_0.owner).getClass();
                break;
            default:
                DialogParams source_1 = this.source;
                ((DialogOwner) source_1.owner).getClass();
        }
    }
}
