/*
 * Bundles many unrelated callbacks into one class: field_id chooses the role an instance plays,
 * and arg1 holds the single object that role works on. Each callback casts arg1 to the type it
 * needs without checking field_id, so whoever builds an instance must pair the id with the right
 * payload, or the first call throws ClassCastException. The roles cover the app-update check,
 * consent-form errors, sharing and clipboard actions, a rating dialog, ExoPlayer track names and
 * role labels, a fixed single-event subtitle and a loader that fans calls out to an array of
 * SequenceableLoader. getInstance adds a lazily built shared instance with id 0.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.text.TextUtils;
import android.view.View;

import com.lanlato.downloader.model.VideoTaskItem;
import com.lanlato.update.model.UpdateModel;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.api.internal.i_m9prz_2;
import com.google.android.gms.internal.ads.r9zi_pm;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.exoplayer2.source.SequenceableLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import yingshidaquan.non_market.R;

import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.PlayActivity;
import app.ui.activity.DetailActivity2;
import app.ui.activity.UpdateActivity;

public class Bridge implements TrackNameProvider, markers.MarkerTwo, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        SequenceableLoader, app.progress.ProgressCallback, callback.UpdateListener,
        app.widget.OnConfirmListener, listeners.Listener3, app.player.callback.PlaybackListener,
        com.google.android.exoplayer2.text.Subtitle {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile Bridge sInstances;

    /**
     * Chooses the role. Only the constructor and the switch in onConfirm read it.
     */
    public final int field_id;
    /**
     * The role's payload, such as an activity, a dialog, Resources, a cue list or a
     * SequenceableLoader array. It is never reassigned after construction by the code here.
     */
    public Object arg1;

    /**
     * Ids 2, 3 and 10 get a fresh AudioAttributes.Builder, HashMap or CopyOnWriteArrayList. Any
     * other id, 0 included, leaves arg1 null.
     */
    public Bridge(int params) {
        field_id = params;
        switch (field_id) {
            case 2: arg1 = new AudioAttributes.Builder(); break;
            case 3: arg1 = new HashMap<>(); break;
            case 10: arg1 = new CopyOnWriteArrayList<>(); break;
        }
    }

    /**
     * Id 4 is the track-naming role. getTrackName, buildRoleLabel and joinNonEmpty all cast arg1
     * to Resources.
     */
    public Bridge(Resources resources) {
        field_id = 4;
        this.arg1 = resources;
    }

    /**
     * The payload comes first and the id second, the reverse of how they are named in the fields.
     */
    public Bridge(Object arg1, int field_id) {
        this.field_id = field_id;
        this.arg1 = arg1;
    }

    /**
     * Double-checked locking. The synchronized block runs only until the first instance exists.
     * The shared instance has id 0 and a null arg1.
     */
    public static Bridge getInstance() {
        if (sInstances == null) {
            synchronized (Bridge.class) {
                if (sInstances == null) {
                    sInstances = new Bridge(0);
                }
            }
        }
        return sInstances;
    }

    public static void assertSameInstance(Bridge first, Bridge second) {
        if (first == second) return;
    }

    /**
     * arg1 is the UpdateActivity. A null model dismisses the update UI at once.
     */
    @Override
    public void checkForUpdate(UpdateModel item) {
        UpdateActivity context = (UpdateActivity)arg1;
        if (item == null){
            context.dismissUpdate();
            return;
        }
        String packName = context.getPackageName();
        int oldVersion = app.util2.AppUtils.getVersionCode(context);
        // Needs both a newer version code and a model id equal to this package's name. Example:
        // installed 10, versioncode 12 and force_version 11 start the update. With force_version
        // 10 the model is still stored, but the UI is dismissed.
        if (oldVersion < item.versioncode && packName.equals(item.id)) {
            context.updateModel = item;
            if (oldVersion < item.force_version) {
                context.startUpdate();
            } else {
                context.dismissUpdate();
            }
        } else {
            context.dismissUpdate();
        }

    }

    @Override
    public void seekTo(long position) {

    }

    /**
     * Forwards a load failure to the dismissed listener held in arg1, with the same error, so the
     * caller handles a failed load as a dismissal.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener)arg1).onConsentFormDismissed((FormError)formError);
    }

    /**
     * arg1 is the PlayActivity. This builds a share message around the current play name and hands
     * it to the share helper.
     */
    @Override
    public void pause() {
        PlayActivity activity = (PlayActivity) arg1;
        app.net.AppHelper.shareText(activity, "我正在看【" + activity.getPlayName() + "】，一起来看吧！");
    }

    @Override
    public void onConfirm() {
       // Id 25 copies a downloaded file's path to the clipboard. Every other id treats arg1 as a
       // DetailActivity2 and opens its notification settings (the confirm of its notification tip).
       switch (field_id)
       {
           case 25:
               // For id 25, arg1 is an ExportResultRunnable. Its holder's second is a MultiHolder,
               // whose secondary is a MultiDispatcher, whose target is the OfflineTaskActivity.
               app.download3.DownloadHolder holder = ((app.action.ExportResultRunnable) arg1).holder;
               // Returns before any clipboard or toast work if the activity is finishing or
               // already destroyed.
               if (((OfflineTaskActivity)((app.multi.MultiDispatcher)((app.holder.MultiHolder)holder.second).secondary).target).isFinishing() ||
                       ((OfflineTaskActivity)((app.multi.MultiDispatcher)((app.holder.MultiHolder)holder.second).secondary).target)
                               .isDestroyed()) return;
                       app.holder.MultiHolder task = ((app.holder.MultiHolder) holder.second); //task instance
                       Context context = ((OfflineTaskActivity)((app.multi.MultiDispatcher)task.secondary).target); //activity instance
                       // The MultiHolder's primary is the VideoTaskItem whose file path gets
                       // copied.
                       String filePath = ((VideoTaskItem) task.primary).getFilePath();
                       ClipboardManager manager = (ClipboardManager) context
                               .getSystemService(Context.CLIPBOARD_SERVICE);
                       manager.setPrimaryClip(ClipData.newPlainText("main", filePath));
                       app.util2.AppUtils.showToast(((OfflineTaskActivity)((app.multi.MultiDispatcher)((app.holder.MultiHolder)holder.second).secondary).target)
                                .getString(R.string.copy_suc));
               break;
           default:
               app.AppInstance.openPermissionSettings((DetailActivity2) arg1);
               break;
       }
    }

    public int getPriority() {
        return 1;
    }

    @Override
    public void next() {

    }

    /**
     * arg1 is the RateDialog. The float is cut toward zero, so 3.7 becomes 3. Values outside 0 to
     * 5 are still stored in dialog.rating but change no view.
     */
    @Override
    public void onProgress(float rating) {
        int defaultRating = (int) rating;
        app.rate.RateDialog dialog = (app.rate.RateDialog) arg1;
        dialog.rating = defaultRating;

        // Rating 0 disables the button. Ratings 1–4 use image index rating-1. Ratings 0 and 5 both
        // use index 4, so rateImages needs at least five entries.
        if (defaultRating == 0) {
            dialog.descriptionView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_desc));
            dialog.titleView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_title));
            dialog.iconView.setImageResource(dialog.rateImages[4]);
            dialog.rateButton.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate));
            dialog.rateButton.setEnabled(false);
        } else if (defaultRating == 1) {
            dialog.descriptionView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_desc_start1));
            dialog.titleView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_title_star1));
            dialog.iconView.setImageResource(dialog.rateImages[0]);
            dialog.rateButton.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate));
            dialog.rateButton.setEnabled(true);
        } else if (defaultRating == 2) {
            dialog.descriptionView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_desc_start2));
            dialog.titleView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_title_star1));
            dialog.iconView.setImageResource(dialog.rateImages[1]);
            dialog.rateButton.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate));
            dialog.rateButton.setEnabled(true);

        } else if (defaultRating == 3) {
            dialog.descriptionView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_star3));
            dialog.titleView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_title_star1));
            dialog.iconView.setImageResource(dialog.rateImages[2]);
            dialog.rateButton.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate));
            dialog.rateButton.setEnabled(true);
        } else if (defaultRating == 4) {
            dialog.descriptionView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_star3));
            dialog.titleView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_title_star4));
            dialog.iconView.setImageResource(dialog.rateImages[3]);
            dialog.rateButton.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate));
            dialog.rateButton.setEnabled(true);
        } else if (defaultRating == 5) {
            // Passes the resource id straight to setText, which resolves it itself. The other
            // branches resolve their strings through getContext first.
            dialog.descriptionView.setText(com.lanlato.feedback.R.string.feedback_rate_desc_start5);
            dialog.titleView.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_title_star4));
            dialog.iconView.setImageResource(dialog.rateImages[4]);
            // Only a rating of 5 uses a different button text.
            dialog.rateButton.setText(dialog.getContext().getString(com.lanlato.feedback.R.string.feedback_rate_start_5));
            dialog.rateButton.setEnabled(true);
        }
    }

    public UUID getDrmSchemeUuid() {
        return com.google.android.exoplayer2.C.UUID_NIL;
    }

    /**
     * Skips empty parts and folds the rest pairwise through the exo_item_list format string.
     * ("English", "", "Commentary") gives format(format? no: format("English", "Commentary")),
     * while ("", "Commentary") gives "Commentary" unchanged. A null part throws at length().
     */
    public String joinNonEmpty(String... parts) {
        String res = "";
        for (var i : parts){
            if (i.length()>0){
                if (TextUtils.isEmpty(res)){
                    res = i;
                }else{
                    res = ((Resources)arg1).getString(
                            com.google.android.exoplayer2.ui.R.string.exo_item_list, res, i);
                }
            }
        }
        return res;
    }

    @Override
    public String getTrackName(Format format) {
       var lang = "";
        String language = format.language;
        // "und" is the ISO 639 code for an undetermined language, so it is treated like a missing
        // one.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            // Locale.forLanguageTag exists only from API 21. Older devices pass the whole tag to
            // the Locale constructor as the language.
            Locale languageLocale = Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            lang = languageLocale.getDisplayName();
        }
        // Joins the language name with the role labels. Only when both are empty does it fall back
        // to format.label, and an empty label yields "" rather than null.
        String buildLang = joinNonEmpty(lang, buildRoleLabel(format));
        if (TextUtils.isEmpty(buildLang)){
            String label = format.label;
            buildLang = TextUtils.isEmpty(label)?"":label;
        }
        return buildLang;
    }

    /**
     * Each roleFlags bit tested here adds the label named by the string it reads. The 0x440 mask
     * matches either of two bits for closed captions. Example: roleFlags 0x0A yields the alternate
     * and commentary labels joined.
     */
    public String buildRoleLabel(Format format) {
        Resources res = (Resources) arg1;
        String lang = (format.roleFlags & 2) != 0 ? res.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_alternate) : "";
        if ((format.roleFlags & 4) != 0){
            lang = joinNonEmpty(lang, res.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0){
            lang = joinNonEmpty(lang, res.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & 0x440) != 0){
            lang = joinNonEmpty(lang, res.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_closed_captions));
        }
        return lang;
    }

    // Id 20: the PGS subtitle (app.subtitle.pgs.PgsDecoder), arg1 its unmodifiable cue list, shown from time 0 on.
    @Override
    public List getCues(long event) {
        return (List) arg1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int event) {
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // -1 reports that no event lies after timeUs, so the single cue list stays current.
        return -1;
    }

    /**
     * Uses the same rule as getNextLoadPositionUs. Sources reporting Long.MIN_VALUE are skipped, and
     * Long.MIN_VALUE comes back when none reports a value.
     */
    @Override
    public long getBufferedPositionUs() {
        var minTimestamp = Long.MAX_VALUE;
        // arg1 must be a SequenceableLoader array. For example, reports of 5000, MIN_VALUE and
        // 3000 give 3000.
        for (var renderer : (SequenceableLoader[])arg1){
            var rendererTimestamp = renderer.getBufferedPositionUs();
            if (rendererTimestamp != (Long.MIN_VALUE)) {
                minTimestamp = Math.min(minTimestamp, rendererTimestamp);
            }
        }
        // only choose minimum value.
        return minTimestamp == Long.MAX_VALUE ? Long.MIN_VALUE : minTimestamp;
    }

    /**
     * Forwards the position to every loader, in array order.
     */
    @Override
    public void reevaluateBuffer(long positionUs) {
        for (SequenceableLoader renderer : (SequenceableLoader[])arg1){
            renderer.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Earliest next load position among the loaders. For example, 8000, MIN_VALUE and 12000 give
     * 8000. If every loader reports MIN_VALUE, or the array is empty, the result is MIN_VALUE.
     */
    @Override
    public long getNextLoadPositionUs() {
        long nextTimeUs = Long.MAX_VALUE;
        for (SequenceableLoader renderer : (SequenceableLoader[])arg1){
            long rendererNextTimeUs = renderer.getNextLoadPositionUs();
            if (rendererNextTimeUs != Long.MIN_VALUE) {
                nextTimeUs = Math.min(nextTimeUs, rendererNextTimeUs);
            }
        }
        return nextTimeUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextTimeUs;
    }

    @Override
    public boolean isLoading() {
        // Stops at the first loader still loading.
        for (SequenceableLoader renderer : (SequenceableLoader[])arg1) {
            if (renderer.isLoading()) return true;
        }
        return false;
    }

    /**
     * Each pass finds the earliest pending position. It then continues every loader at that
     * position, plus any whose position is already at or before timeUs. Example: loaders at 1000
     * and 3000 with timeUs 2000 continue only the first. Passes repeat while some loader made
     * progress.
     */
    @Override
    public boolean continueLoading(long timeUs) {
        boolean r = false;
        boolean advanced;
        do{
            advanced = false;
            long earliestTimestamp = getNextLoadPositionUs();
            // Ends once no loader has anything left to load.
            if (earliestTimestamp == Long.MIN_VALUE){
                break;
            }
            for (SequenceableLoader renderer : (SequenceableLoader[])arg1){
                long rendererEarliestTimestampUs = renderer.getNextLoadPositionUs();
                if (rendererEarliestTimestampUs == earliestTimestamp
                        || rendererEarliestTimestampUs != Long.MIN_VALUE && rendererEarliestTimestampUs <= timeUs) {
                    advanced |= renderer.continueLoading(timeUs);
                }
            }
            // Remembers whether any pass advanced, since the last pass always reports no progress.
            r |= advanced;
        } while(advanced);
        return r;
    }

    public r9zi_pm getAdsValue() {
        return (r9zi_pm) arg1;
    }

    /**
     * Hides the view only when it is attached to a parent. arg1, cast to ViewSwitcherHost, is
     * switched to child 0 either way.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((views.ViewSwitcherHost) arg1).switchTo(0);
    }

    public void setListener(i_m9prz_2 listener) {

    }

    public void removeListener(i_m9prz_2 listener) {

    }

    /**
     * arg1 is the UpdateActivity. Confirming only dismisses its update UI.
     */
    @Override
    public void UpdateConfirm() {
        UpdateActivity context = (UpdateActivity) arg1;
        context.dismissUpdate();
    }
}
