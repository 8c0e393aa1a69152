package content;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content handed in by an input method: its content uri, description and link uri.
 */
public interface SpeedSelectionHost {
    Uri getSourceUri();

    ClipDescription getDescription();

    Uri getUri();

    Object getExtra();

    void onCancel2();

    void onDismiss();
}
