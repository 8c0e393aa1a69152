package app.m3u8;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.fragment.app.i_zrp9m_2;

import com.bumptech.glide.manager.i_rpz9m_2;
import com.bumptech.glide.manager.i_rz9pm_2;
import com.google.android.gms.internal.ads.r_ipzm9;
import com.google.firebase.components.ComponentRegistrar;

import suggest.SuggestHandler;

import toggle.ToggleHolder;

import loader.ResponseStream;

import versions.AdLoader;
import versions.ModuleVersions;

import availability.AvailabilityChecker;

import helper.AppInstance;
import helper.HelperHandle;

import episode.EpisodeAdapter;

import trace.TraceHandler;

import lifecycle.LifecycleCallback;

import image.ImageRequest;

import logging.LogUtils;

import dialog.TitleDialog;

import components.ComponentProvider;

import setup.LoaderConfig;

import ui.LoadingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.i_r9zmp_2;

/**
 * The roles of the merged app.m3u8.DownloadManager that build on library internals or on classes
 * that exist nowhere, moved here verbatim from DownloadManager.java; this file is out of the build:
 * BasePopup's window-params helper (i_rmp9z), Firebase components (collectComponents), ExoPlayer's
 * time-response parser (parseResponse), Play Services' module version policy (getAvailability), the
 * ads loader dialog (createLoader), the Glide/fragment component constructor, and the callbacks
 * whose interfaces exist nowhere (onInstanceState, onBitmapReady, onRecycle).
 */
final class DownloadManagerRoles implements AppInstance, EpisodeAdapter, AdLoader, AvailabilityChecker, TraceHandler, LifecycleCallback, i_r9zmp_2 {
    @Override
    public void onInstanceState(Bundle bundle) {
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, ImageRequest request) {
    }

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

            int fitInsetsTypes = windowParams.getFitInsetsTypes();
            if (popupHelper.i_rm9pz()) {
                LogUtils.log(1, "applyHelper  >>>  覆盖状态栏");
                if (sdkInt >= 28) {
                    int gravity = popupHelper.i_rmpz9();
                    // 48 and 80 are Gravity.TOP and Gravity.BOTTOM; only popups pinned to the top
                    // or bottom edge get the extra layout adjustment.
                    if (gravity == 48 || gravity == 80) {
                        TitleDialog.adjustLayout(windowParams);
                    }
                }
            }

            // Clears the status-bar and navigation-bar types from the fit-insets mask and keeps
            // all other types. This runs whether or not the overlay branch above was taken.
            windowParams.setFitInsetsTypes(~WindowInsets.Type.statusBars() & fitInsetsTypes & ~WindowInsets.Type.navigationBars());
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

    @Override
    public Object parseResponse(Uri uri, ResponseStream stream) throws IOException {
        // Only the first line of the response is parsed; anything after it is ignored.
        return ToggleHolder.parse((new BufferedReader(new InputStreamReader(stream))).readLine());
    }

    @Override
    public com.google.android.gms.internal.ads.i_rpz9m_2 getAvailability(Context context, String moduleName, ModuleVersions versions) {
        com.google.android.gms.internal.ads.i_rpz9m_2 result = new com.google.android.gms.internal.ads.i_rpz9m_2();
        // A nonzero status selects the version lookup with false; a zero status selects it with
        // true.
        int localVersion = result.i_rmzp9 = versions.getStatus(context, moduleName);
        int choice = 1;
        int baseline = 0;
        int remoteVersion;
        if (localVersion != 0) {
            remoteVersion = versions.getVersion(context, moduleName, false);
            result.i_rmz9p = remoteVersion;
        } else {
            remoteVersion = versions.getVersion(context, moduleName, true);
            result.i_rmz9p = remoteVersion;
        }

        int storedLocal = result.i_rmzp9;
        if (storedLocal == 0) {
            // nothing available on either side
            if (remoteVersion == 0) {
                choice = 0;
                result.i_rmpz9 = choice;
                return result;
            }
        } else {
            baseline = storedLocal;
        }

        // Result is 0 when status and version are both 0, -1 when the baseline is at least the
        // version, otherwise 1. Examples: status 3 and version 5 give 1; 5 and 5 give -1; 0 and 2
        // give 1.
        if (baseline >= remoteVersion) {
            choice = -1;
        }

        result.i_rmpz9 = choice;
        return result;
    }

    @Override
    public void onRecycle(Object value) {
    }

    @Override
    public HelperHandle createLoader(LoaderConfig loaderConfig) {
        return new LoadingDialog((Context) loaderConfig.context, (String) loaderConfig.url, (r_ipzm9) loaderConfig.ad, loaderConfig.type, loaderConfig.options);
    }

    /**
     * Both arguments are ignored; this instance always uses mode 3.
     */
    public DownloadManagerRoles(i_rz9pm_2 glideComponent, i_zrp9m_2 fragmentComponent) {
        this.mode = 3;
    }
}
