package app.ui.tasks;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import command.ViewCommand;

/**
 * On a click, asks the behavior for the fixed state given at construction.
 */
public final class SideSheetOnClickListener implements ViewCommand {

    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetOnClickListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        // Only the static access matters; the value is unused.
        int flags = SideSheetBehavior.i_zrm9p;
        this.behavior.i_r9pmz(this.state);
        // perform always returns true, whatever the behavior does.
        return true;
    }
}
