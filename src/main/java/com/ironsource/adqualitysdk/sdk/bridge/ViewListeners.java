package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Reaches the listeners and root views that Android keeps to itself, by reflection.
final class ViewListeners {
    private ViewListeners() {
    }

    // The root views of all windows of the process (WindowManagerGlobal's view list); empty if it can't be read.
    static List<View> getRootViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            Object value = views.get(instance);
            if (value instanceof List) {
                return new ArrayList<View>((List<View>) value);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(ViewListeners.class.getSimpleName(), String.valueOf(th.getMessage()), th);
        }
        return new ArrayList<View>();
    }

    // The touch listener the view has now (its ListenerInfo's), or null.
    static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) getListener(view, "mOnTouchListener");
    }

    static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) getListener(view, "mOnClickListener");
    }

    // A listener the view holds in its ListenerInfo.
    private static Object getListener(View view, String name) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object info = getListenerInfo.invoke(view);
            Field field = info.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(info);
        } catch (Throwable th) {
            ErrorLogger.logError(ViewListeners.class.getSimpleName(), String.valueOf(th.getMessage()), th);
            return null;
        }
    }

    // The SDK's wrappers that put a script's listener on a view or a media player are not here: these set nothing.
    static void setTouchListener(View view, TouchListeners.Listener listener) {
    }

    static void setViewListener(View view, ViewListeners2.Listener listener) {
    }

    static void setInfoListener(MediaPlayer mediaPlayer, OnInfoListenerWrapper.OnBufferInfoListener listener) {
    }

    static void setPlayerListener(MediaPlayer mediaPlayer, PlayerListeners.Listener listener) {
    }

    static void setCompletionListener(MediaPlayer mediaPlayer, PlayerCompletionListeners.Listener listener) {
    }

    static void setErrorListener(MediaPlayer mediaPlayer, PlayerErrorListeners.Listener listener) {
    }

    // Wraps the view's touch listener so the callback sees each touch and the view's own listener still gets it.
    static void setTouchCallback(View view, TouchListenerWrapper.Callback callback) {
        View.OnTouchListener current = getTouchListener(view);
        if (current instanceof TouchListenerWrapper) {
            current = ((TouchListenerWrapper) current).getListener();
        }
        view.setOnTouchListener(new TouchListenerWrapper(current, callback));
    }
}
