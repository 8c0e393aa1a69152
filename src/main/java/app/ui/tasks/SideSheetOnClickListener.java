/*
 * An accessibility action that moves a side sheet to a fixed state. perform() applies the state
 * captured at construction and always reports the action as handled.
 */
package app.ui.tasks;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SideSheetOnClickListener implements AccessibilityViewCommand {

    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetOnClickListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        // Only the static access matters; the value is unused.
        int flags = SideSheetBehavior.STATE_EXPANDED;
        // The same state is applied on every call, whatever view or arguments are passed in.
        this.behavior.setState(this.state);
        return true;
    }
}
