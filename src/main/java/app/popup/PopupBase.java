/*
 * Abstract base for popups built on BasePopupWindow, passing it no Context.
 */
package app.popup;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public abstract class PopupBase extends BasePopupWindow {

    protected PopupBase() {
        super((Context) null);
    }

}
