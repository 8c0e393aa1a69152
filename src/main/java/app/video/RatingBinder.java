/*
 * Serves two callers through one target object. As a ProgressCallback it sets a
 * RatingFeedbackDialog's title, description and icon from the rating value. As a ValueCallback it
 * posts a hot-search EpgItem to HotSearchViewModel. Each method casts target to its own type, so
 * which one may run depends on what target holds.
 */
package app.video;

import java.util.LinkedHashSet;

import yingshidaquan.non_market.R;

import app.callback3.ValueCallback;
import app.progress.ProgressCallback;
import z.ju.ma.model.EpgItem;
import app.widget.RatingFeedbackDialog;

/**
 * Коллбек с двумя ролями.
 * <p>
 * Для диалога оценки выставляет заголовок, описание и иконку по выбранной оценке,
 * для {@link HotSearchViewModel} передаёт полученный {@link EpgItem}.
 */
public final class RatingBinder implements ValueCallback, ProgressCallback {
    /**
     * Must be a RatingFeedbackDialog for onProgress and a HotSearchViewModel for onValue; any
     * other type makes that method's cast throw.
     */
    public final Object target;

    // -------------------------------------------------------------------------
    public RatingBinder(Object target) {
        this.target = target;
    }

    public RatingBinder() {
        this.target = new LinkedHashSet<>();
    }

    // -------------------------------------------------------------------------
    @Override
    public void onProgress(float progress) {
        RatingFeedbackDialog dialog = (RatingFeedbackDialog) target;
        // The raw float is stored before truncation, so 3.7 is kept as the rating while the switch
        // shows the texts for 3.
        dialog.rating = progress;
        // Values outside 0 to 5, such as -1 or 6, match no case and leave the texts and icon as
        // they were.
        switch ((int) progress) {
            case 0: {
                dialog.titleView.setText(R.string.vodrate_title_0);
                // For zero, the description comes from the dialog's own description field, or is
                // an empty string when that field is null. The icon is rateIcons[4], the same one
                // case 5 uses.
                String desc = dialog.description;
                if (desc != null) {
                    dialog.descView.setText(desc);
                } else {
                    dialog.descView.setText("");
                }
                dialog.iconView.setImageResource(dialog.rateIcons[4]);
                break;
            } case 1: {
                dialog.titleView.setText(R.string.vodrate_title_1);
                dialog.descView.setText(R.string.vodrate_desc_1);
                // Cases 1 to 5 use rateIcons[n - 1], so rateIcons needs at least five entries.
                dialog.iconView.setImageResource(dialog.rateIcons[0]);
                break;
            } case 2: {
                dialog.titleView.setText(R.string.vodrate_title_2);
                dialog.descView.setText(R.string.vodrate_desc_2);
                dialog.iconView.setImageResource(dialog.rateIcons[1]);
                break;
            } case 3: {
                dialog.titleView.setText(R.string.vodrate_title_3);
                dialog.descView.setText(R.string.vodrate_desc_3);
                dialog.iconView.setImageResource(dialog.rateIcons[2]);
                break;
            } case 4: {
                dialog.titleView.setText(R.string.vodrate_title_4);
                dialog.descView.setText(R.string.vodrate_desc_4);
                dialog.iconView.setImageResource(dialog.rateIcons[3]);
                break;
            } case 5: {
                dialog.titleView.setText(R.string.vodrate_title_5);
                dialog.descView.setText(R.string.vodrate_desc_5);
                dialog.iconView.setImageResource(dialog.rateIcons[4]);
                break;
            }
        }
    }

    @Override
    public void onValue(Object info) {
        EpgItem epgItem = (EpgItem) info;
        // A null item is dropped without touching hotSearchResult, unlike the other callbacks
        // here, which post null.
        if (epgItem != null) {
            HotSearchViewModel viewModel = (HotSearchViewModel) target;
            viewModel.hotSearchResult.setValue(epgItem);
        }
    }
}
