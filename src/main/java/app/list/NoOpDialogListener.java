/*
 * Dialog button handler that, for either type, only casts the params' owner to DialogOwner and
 * calls getClass, so a click has no effect beyond throwing when the owner is null or not a
 * DialogOwner.
 */
package app.list;

import activities.DialogOwner;

import android.content.DialogInterface;

import dialogs.DialogParams;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public final DialogParams source;

    public NoOpDialogListener(DialogParams params, int type) {
        this.type = type;
        this.source = params;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                ((DialogOwner) this.source.owner).getClass();
                break;
            default:
                ((DialogOwner) this.source.owner).getClass();
        }
    }
}
