package cast.ui;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Base for widgets driven by MediaControllerUi, which calls these hooks on every controller
 * registered for a View.
 */
public abstract class UiController
{
    /**
     * Media client of the last session given; null after setSession(null).
     */
    public RemoteMediaClient session;


    /* Takes the media client of the given session, or clears it when there is none */
    public void setSession(CastSession session) {
        if (session != null) {
            this.session = session.getRemoteMediaClient();
        } else {
            this.session = null;
        }
    }

    /* Does nothing unless overridden */
    public void onAttach() {

    }

    /* Called when MediaControllerUi detaches from its media client */
    public abstract void onDetach();

    /* Called whenever MediaControllerUi refreshes its controllers */
    public abstract void onDisconnect();
}
