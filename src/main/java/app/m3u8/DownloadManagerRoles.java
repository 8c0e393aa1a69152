package app.m3u8;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.firebase.components.ComponentRegistrar;

import suggest.SuggestHandler;

import logging.LogUtils;

import dialog.TitleDialog;

import components.ComponentProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.i_r9zmp_2;

/**
 * The roles of the merged app.m3u8.DownloadManager that build on library internals, moved here
 * verbatim from DownloadManager.java; this file is out of the build: BasePopup's window-params
 * helper (i_rmp9z) and Firebase components (collectComponents).
 */
final class DownloadManagerRoles implements i_r9zmp_2 {
    @Override
    public void i_rmp9z(ViewGroup.LayoutParams params, razerdp.basepopup.i_rm9zp_2 popupHelper) {
        // Does nothing unless the params are window params and a helper is present.
        if (params instanceof WindowManager.LayoutParams && popupHelper != null) {
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) params;
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 28, the popup takes its display-cutout mode from the host activity's
            // window.
            if (sdkInt >= 28) {
                Activity activity = popupHelper.i_mrpz9.i_mr9pz;
                if (activity != null) {
                    android.support.v4.media.session.i_rmz9p_2.i_rp9zm(windowParams,
                            activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
                }
            }

            int fitInsetsTypes = sdkInt >= 30 ? windowParams.getFitInsetsTypes() : 0;
            if (popupHelper.i_rm9pz()) {
                LogUtils.log(1, "applyHelper  >>>  覆盖状态栏");
                if (sdkInt >= 30) {
                    fitInsetsTypes &= ~WindowInsets.Type.statusBars();
                }
                if (sdkInt >= 28) {
                    int gravity = popupHelper.i_rmpz9();
                    // 48 and 80 are Gravity.TOP and Gravity.BOTTOM; only popups pinned to the top
                    // or bottom edge get the extra layout adjustment.
                    if (gravity == 48 || gravity == 80) {
                        TitleDialog.adjustLayout(windowParams);
                    }
                }
            }

            // Clears the navigation-bar type from the fit-insets mask, and the status-bar type
            // only when the overlay branch above was taken; all other types are kept.
            if (sdkInt >= 30) {
                windowParams.setFitInsetsTypes(fitInsetsTypes & ~WindowInsets.Type.navigationBars());
            }
        }
    }

    /**
     * Keeps the registrar's order. Named components are rebuilt with a SuggestHandler carrying the
     * name; unnamed ones are added unchanged.
     */
    public List collectComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList();
        Iterator iterator = registrar.getComponents().iterator();

        while (iterator.hasNext()) {
            ComponentProvider component = (ComponentProvider) iterator.next();
            String name = component.name;
            if (name != null) {
                component = new ComponentProvider(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new SuggestHandler(name, 8, component), component.publishedEvents);
            }

            list.add(component);
        }

        return list;
    }
}
