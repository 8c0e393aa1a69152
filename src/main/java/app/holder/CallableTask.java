/*
 * Runs one of three unrelated jobs, chosen by kind, with receiver and argument cast to the types
 * that kind expects. Kind 0 queries the adapter's database with a DetailViewModel and returns true
 * only when the first row's first column is non-zero. Kind 1 makes the analytics service ready,
 * then looks up a string key in its store. Any other kind returns the app instance id, or null
 * when analytics-storage consent is denied. For kind 0, finalize also releases the
 * DetailViewModel.
 */
package app.holder;

import android.database.Cursor;

import app.detail.DetailViewModel;

import com.google.android.gms.common.internal.i_mrzp9_2;
import com.google.android.gms.measurement.internal.zzp;

import player.download.AnalyticsService;
import player.download.AnalyticsServiceClient;
import player.download.AnalyticsStore;
import player.download.ConsentSettings;
import player.download.ConsentType;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {

  public final Object receiver;
  public final Object argument;
  public final int kind;

  /**
   * The parameter order is receiver, kind, argument, which differs from the field order. Callers
   * must pass the kind in the middle.
   */
  public CallableTask(Object obj, int i, Object obj2) {
    this.kind = i;
    this.receiver = obj;
    this.argument = obj2;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    switch (this.kind) {
      case 0:
        SourceAdapter adapter = (SourceAdapter) this.receiver;
        DetailViewModel detail = (DetailViewModel) this.argument;
        Cursor query = adapter.database.query(detail);
        try {
          // An empty result gives false instead of throwing from getInt.
          if (!query.moveToFirst()) {
            return false;
          }
          boolean isSet = query.getInt(0) != 0;
          return isSet;
        } finally {
          // Closes the cursor on every path, including when getInt throws.
          query.close();
        }
      case 1:
        AnalyticsServiceClient client = (AnalyticsServiceClient) this.receiver;
        // Runs before the store is read, so lookup sees a ready service.
        client.service.ensureReady();
        AnalyticsStore store = client.service.store;
        AnalyticsService.checkInitialized(store);
        return store.lookup((String) this.argument);
      default:
        zzp parcel = (zzp) this.argument;
        String appId = parcel.i_mrpz9;
        i_mrzp9_2.i_rzm9p(appId);
        AnalyticsService service = (AnalyticsService) this.receiver;
        ConsentSettings settings = service.getConsentSettings(appId);
        ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
        String instanceId;
        // Both sources must grant consent. For example, stored settings that grant it combined
        // with a parcel string that denies it give null.
        if (settings.isGranted(consentType) && ConsentSettings.fromString(parcel.i_m9pzr).isGranted(consentType)) {
          instanceId = service.getIdentityStore(parcel).getAppInstanceId();
        } else {
          service.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id");
          instanceId = null;
        }
        return instanceId;
    }
  }

  @Override // java.lang.Object
  public final void finalize() throws Throwable {
    switch (this.kind) {
      // Kind 0 releases the view model when the task is finalised and does not call
      // super.finalize. Other kinds only call super.
      case 0:
        ((DetailViewModel) this.argument).release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
