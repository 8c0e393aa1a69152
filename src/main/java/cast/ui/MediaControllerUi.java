/*
 * Keeps the UiController objects registered for each View in step with the RemoteMediaClient of
 * the current connected cast session. The constructor gets the session manager, registers itself
 * as its listener and attaches any session that is already current. If startup fails, castContext
 * stays null and both listener registration and controller registration are skipped. Session
 * callbacks route to attachSession on start or resume, to detachSession on end or on a failed
 * start or resume, and to afterReceive for the other state changes. attachSession and
 * detachSession add and remove this object from the client's listeners list and mirror the client
 * into sessionHolder.
 */
package cast.ui;

import android.view.View;

import com.bumptech.glide.manager.i_rp9mz_2;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.common.internal.i_mrzp9_2;
import com.google.android.gms.internal.cast.i_zrmp9_2;
import com.google.android.gms.internal.cast.ir_9pmz_2;

import app.cast.CastContext;
import app.cast.Session;
import app.cast.SessionManagerListener;
import app.holder.AdCloseCallback;
import app.media.RemoteListener;
import app.parcel.ClientListener;
import app.parcel.RemoteMediaClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class for managing media control UI. An {@link UiController} instance is registered per
 * View using {@link #registerController(View, UiController)}. The registered controllers are kept
 * in step with the {@link RemoteMediaClient} of the current connected cast session.
 */
public final class MediaControllerUi implements SessionManagerListener, ClientListener {
    /**
     * Optional; when non-null it is told about the no-argument started, resuming, ended and
     * suspended events.
     */
    public RemoteListener remoteListener;
    public final HashSet visibleViews;
    /**
     * The attached client, or null. A non-null value makes attachSession return early until
     * detachSession clears it.
     */
    public RemoteMediaClient castSession;
    /**
     * Null when CastContext startup threw, which turns registerController into a no-op.
     */
    public final app.cast.SessionManager castContext;
    public static final i_rp9mz_2 TAG = new i_rp9mz_2("UIMediaController", 6);
    /**
     * Maps each View to its controllers in registration order; registering the same controller
     * twice stores it twice, so it receives every callback twice.
     */
    public final        HashMap controllersByView = new HashMap();
    /**
     * Its remoteMediaClient field mirrors the attached client: it is set in attachSession and
     * cleared in detachSession.
     */
    public final app.holder.AdCloseCallback        sessionHolder      = new AdCloseCallback(12, false);
    public final        ExpandedControllerActivity       activity;


    public MediaControllerUi(final ExpandedControllerActivity activity) {
        this.visibleViews = new HashSet();
        this.activity = activity;
        i_rp9mz_2 logger = CastContext.LOGGER;
        i_mrzp9_2.i_rmp9z("Must be called from the main thread.");
        CastContext sharedContext;
        // Cast stays unavailable when the module cannot be loaded from Play services
        try {
            sharedContext = CastContext.startup(activity);
        } catch (RuntimeException e) {
            Object[] args = {e};
            CastContext.LOGGER.i_rm9pz("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                    args);
            sharedContext = null;
        }
        ir_9pmz_2.i_rmzp9(i_zrmp9_2.UI_MEDIA_CONTROLLER);
        this.castContext = sharedContext != null ? sharedContext.getSessionManager() : null;
        if (this.castContext != null) {
            // Registering as a listener before attaching means a session that starts later still
            // reaches attachSession through onSessionStarted or onSessionResumed.
            final app.cast.SessionManager sessionManager = CastContext.startup(activity).getSessionManager();
            sessionManager.registerListener(this);
            // Picks up a session that is already connected at construction time; a null or
            // unconnected session leaves nothing attached.
            this.attachSession(sessionManager.getCurrentSession());
        }
    }

    /**
     * Binds an {@link UiController} to a View in the UI. When a media client is already attached,
     * the controller is given the current session right away.
     */
    public final void registerController(final View view, final UiController uiController) {
        // Without a session manager the controller is not stored at all, so no later session ever
        // reaches it.
        if (this.castContext == null) {
            return;
        }
        List controller = (List) this.controllersByView.get(view);
        if (controller == null) {
            controller = new ArrayList<>();
            this.controllersByView.put(view, controller);
        }
        controller.add(uiController);
        i_mrzp9_2.i_rmp9z("Must be called from the main thread.");
        // A late registration while a client is attached gets the session at once; afterReceive
        // then refreshes every controller, not only the new one.
        if (this.castSession != null) {
            uiController.setSession(this.castContext.getCurrentSession());
            this.afterReceive();
        }
    }

    /**
     * Calls onDisconnect on every controller of every view; with no registrations it does nothing.
     */
    public final void afterReceive() {
        Iterator iterator = this.controllersByView.values().iterator();
        while (iterator.hasNext()) {
            for (UiController controller : (List<UiController>) iterator.next()) {
                controller.onDisconnect();
            }
        }
    }

    public final void detachSession() {
        i_mrzp9_2.i_rmp9z("Must be called from the main thread.");
        // No-op when nothing is attached, so repeated end or failure callbacks are harmless.
        if (this.castSession != null) {
            this.sessionHolder.remoteMediaClient = null;
            // Controllers get onDetach while castSession is still set, so getCastSession still
            // returns the old client inside onDetach.
            Iterator iterator = this.controllersByView.values().iterator();
            while (iterator.hasNext()) {
                for (UiController controller : (List<UiController>) iterator.next()) {
                    controller.onDetach();
                }
            }
            final RemoteMediaClient castSession = this.castSession;
            i_mrzp9_2.i_rmp9z("Must be called from the main thread.");
            // Stops the old client from calling back into this object before the field is cleared.
            castSession.listeners.remove(this);
            this.castSession = null;
        }
    }

    public final void attachSession(final app.cast.Session currentSession) {
        i_mrzp9_2.i_rmp9z("Must be called from the main thread.");
        // Returns early if a client is already attached, if the session is null or not a
        // CastSession (instanceof is false for null), or if it is not connected.
        if (this.castSession != null || !(currentSession instanceof app.cast.CastSession) || !currentSession.isConnected()) {
            return;
        }
        final app.cast.CastSession castSession = (app.cast.CastSession)currentSession;
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        // If the session has no client the field stays null and nothing else runs, so a later
        // callback can try again.
        this.castSession = remoteMediaClient;
        if (this.castSession != null) {
            final RemoteMediaClient castSession2 = this.castSession;
            i_mrzp9_2.i_rmp9z("Must be called from the main thread.");
            castSession2.listeners.add(this);
            this.sessionHolder.remoteMediaClient = castSession.getRemoteMediaClient();
            Iterator iterator = this.controllersByView.values().iterator();
            while (iterator.hasNext()) {
                for (UiController controller : (List<UiController>) iterator.next()) {
                    controller.setSession(castSession);
                }
            }
            // Refreshes all controllers after each one has been given the new session.
            this.afterReceive();
        }
    }

    public final RemoteMediaClient getCastSession() {
        i_mrzp9_2.i_rmp9z("Must be called from the main thread.");
        return this.castSession;
    }

    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        this.attachSession(session);
    }

    @Override
    public final void onSessionEnding() {
        this.afterReceive();
    }

    /**
     * Unlike the overload that takes a Session, this one attaches nothing; it calls onAttach on
     * each controller and then notifies remoteListener.
     */
    @Override
    public final void onSessionStarted() {
        Iterator iterator = this.controllersByView.values().iterator();
        while (iterator.hasNext()) {
            for (UiController controller : (List<UiController>) iterator.next()) {
                controller.onAttach();
            }
        }
        if (this.remoteListener != null) {
            this.remoteListener.onStarted();
        }
    }

    @Override
    public final void onSessionStarting() {
        this.afterReceive();
    }

    @Override
    public final void onSessionResuming() {
        this.afterReceive();
        if (this.remoteListener != null) {
            this.remoteListener.onResumed();
        }
    }

    @Override
    public final void onSessionResumeFailed(Session session, int n) {
        this.detachSession();
    }

    /**
     * Empty overload, like the Session-taking variants of resuming, ending and suspended below.
     */
    @Override
    public final void onSessionStarting(Session session) {
    }

    @Override
    public final void onSessionEnded() {
        this.afterReceive();
        if (this.remoteListener != null) {
            this.remoteListener.onEnded();
        }
    }

    @Override
    public final void onSessionEnded(Session session, int n) {
        this.detachSession();
    }

    @Override
    public final void onSessionResuming(Session session, String s) {
    }

    @Override
    public final void onSessionEnding(Session session) {
    }

    @Override
    public final void onSessionSuspended() {
        this.afterReceive();
        if (this.remoteListener != null) {
            this.remoteListener.onSuspended();
        }
    }

    @Override
    public final void onSessionStartFailed(Session session, int n) {
        this.detachSession();
    }

    @Override
    public final void onSessionStarted(Session session, String s) {
        this.attachSession(session);
    }

    /**
     * A suspended session keeps its client attached; only the no-argument onSessionSuspended
     * refreshes controllers.
     */
    @Override
    public final void onSessionSuspended(Session session, int n) {
    }
}
