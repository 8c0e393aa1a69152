/*
 * Wraps one SideSheetDialog in a final field so it can be handed around as a single object.
 */
package app.ui.tasks;

import com.google.android.material.sidesheet.SideSheetDialog;

public final class SideSheetDialogHolder {

    public final SideSheetDialog dialog;

    public SideSheetDialogHolder(SideSheetDialog dialog) {
        this.dialog = dialog;
    }
}
