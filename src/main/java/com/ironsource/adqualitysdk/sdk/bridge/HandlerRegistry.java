/*
 * Ties a NodeRegistry, its options and a storage to a list of CallbackRequest endpoints, one per
 * inactive network config. initialize stores the loaded app config, registers the options on the
 * root node, builds an endpoint for each inactive config with its parent chain, then, when
 * enabled, registers every endpoint by node name on the root's children. dispatch sends a call to
 * every endpoint, and reset releases them all and drops them from the list later on the main
 * thread. The endpoint list is changed only under the instance lock, and every loop runs over a
 * copy taken by snapshotEndpoints.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HandlerRegistry {

    private Context context;
                          /**
                           * Filled by initialize; changed only while holding the instance lock and
                           * read only through snapshotEndpoints copies.
                           */
                          private List<CallbackRequest> endpoints;
                          /**
                           * Holds the last non-null config given to setConfig; stays null until
                           * initialize loads one.
                           */
                          private AppConfig config;
                          private NodeRegistry registry;
                          private AdEventDispatcher settings;
                          private DataStore storage;
                          private AdBridgeBase options;

    public HandlerRegistry(Context context, NodeRegistry registry, AdEventDispatcher settings, DataStore storage, AdBridgeBase options) {
        this.registry = registry;
        this.settings = settings;
        this.storage = storage;
        this.options = options;
        // The application context is kept instead of the one passed in, so this registry does not
        // keep a short-lived context such as an activity alive.
        this.context = context.getApplicationContext();
        endpoints = new ArrayList<CallbackRequest>();
    }

    /**
     * The copy lets callers iterate without holding the lock while endpoints are added or removed;
     * a null list yields an empty copy.
     */
    private synchronized List<CallbackRequest> snapshotEndpoints() {
        if (endpoints != null)
            return new ArrayList<CallbackRequest>(endpoints);
        else
            return new ArrayList<CallbackRequest>();
    }

    // Builds the chain of nodes by following each config's parent link.
    private Node buildNode(NetworkConfig config) {
        if (config != null) {
            // The parent is looked up in the node map by this config's URL, and recursion ends
            // when the lookup gives null; if A's URL maps to B and B's URL maps to nothing, the
            // result is Node(A, Node(B, null)).
            NetworkConfig parentConfig = registry.getNodes().get(config.getUrl());
            return new Node(config, buildNode(parentConfig));
        }

        return null;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Null is ignored, so a failed load never clears a config set earlier.
     */
    private synchronized void setConfig(AppConfig appConfig) {
        if (appConfig != null)
            config = appConfig;
    }

    public final synchronized AppConfig getConfig() {
        return config;
    }

    public final AdEventDispatcher getSettings() {
        return settings;
    }

    public final synchronized boolean isEnabled() {
        return options.isEnabled();
    }

    public final String getToken() {
        return options.getToken();
    }

    public final String getDeviceId() {
        return options.getDeviceId();
    }

    public final String getHost() {
        return registry.getHost();
    }

    public final String getSecret() {
        return registry.getSecret();
    }

    public final void initialize() {
        AppConfig app;

        app = registry.loadConfig();
        if (app != null) {
            applyConfig(app);

            // In verbose mode the loaded config is also passed to ConfigBridge.apply, after it has
            // been stored.
            if (options.isVerbose())
                ConfigBridge.apply(app);
        }

        // The options object is registered on the root under a name built by decodeString; intern
        // returns the canonical instance of that string.
        registry.getRoot().register(decodeString(Color.green(0) - 140636244,
                (short) (TextUtils.lastIndexOf("", '0') + 62),
                View.combineMeasuredStates(0, 0) + 2107089602,
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 48),
                -112 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), options);

            for (String key: registry.getNodes().keySet()) {
                NetworkConfig config = registry.getNodes().get(key);
                // Active configs are skipped; each inactive one becomes an endpoint holding its
                // node chain and the registry root.
                if (config.isActive()) {
                    continue;
                }
                Node node = buildNode(config);
                addEndpoint(new CallbackRequest(this, storage, options, node, registry.getRoot()));
            }

            // Runs after all endpoints are added, so the snapshot it takes includes every endpoint
            // created above.
            registerAll(registry, options);
    }

    public final void reset() {

            // Endpoints are released on the calling thread, but they are removed from the list by a task
            // posted through MainThreadPoster. Until that task runs, the list can still hold
            // released endpoints.
            final List<CallbackRequest> released = snapshotEndpoints();
            Iterator<CallbackRequest> iterator = released.iterator();
            while (iterator.hasNext()) {
                iterator.next().release();
            }

        // Removal uses the same released snapshot, so endpoints added after the snapshot stay in
        // the list.
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public void run() {
                synchronized (HandlerRegistry.this) {
                    HandlerRegistry.this.endpoints.removeAll(released);
                }
            }
        });

        }

    public final String getId() {

        return registry.getId();
    }


    // Registers every endpoint under its node name when the bridge is enabled.
    private synchronized void registerAll(NodeRegistry right, AdBridgeBase in) {
            // When disabled nothing is registered, but the endpoints still exist and dispatch
            // still reaches them.
            if (in.isEnabled()) {
                Iterator<CallbackRequest> iterator = snapshotEndpoints().iterator();

                while (iterator.hasNext()) {
                    CallbackRequest endpoint = iterator.next();
                    String s = endpoint.getNode().getName();
                    right.getRoot().getChildren().register(s, endpoint);
                }
            }
    }

    public final String getKey() {

        return registry.getKey();
    }

    public final void dispatch(String id, List<Object> args) {

            // Each endpoint gets the same id and args list in list order; endpoints added during
            // the call are not reached.
            Iterator<CallbackRequest> iterator = snapshotEndpoints().iterator();

            while (iterator.hasNext())
                iterator.next().dispatch(id, args);

    }

    public final String resolveValue() {

            String currentToken = getToken();

            // Yields registry.resolve of the token only when the token is non-empty and differs
            // from both strings built by decodeString below; otherwise null.
            if (!TextUtils.isEmpty(currentToken)) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (!decodeString(-140636285 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (short) (Gravity.getAbsoluteGravity(0, 0) + 67),
                        2107089613 - (KeyEvent.getMaxKeyCode() >> 16),
                        (byte) (-29 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                        -117 - TextUtils.indexOf("", '0')).intern().equals(currentToken)) {
                    float length = PointF.length(0.0F, 0.0F);
                    if (!decodeString(-140636286 - TextUtils.indexOf("", ""),
                            (short) (63 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            2107089619 - TextUtils.getOffsetAfter("", 0),
                            (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 76),
                            TextUtils.getOffsetBefore("", 0) - 115).intern().equals(currentToken)) {
                        // getToken is read again here, not the currentToken that was checked.
                        return registry.resolve(getToken());
                    }
                }
            }

            return null;
        }

    public final String getName() {
        return registry.getName();
    }

    private synchronized void addEndpoint(CallbackRequest endpoint) {
        endpoints.add(endpoint);
    }

    private void applyConfig(AppConfig app)
    {
        setConfig(app);
    }

    /**
     * decodeString reads this table backwards; tableShort is used only when this array is null.
     */
    private static byte[] tableBytes = {-15, -106, -18, -22, -93, -48, 2, -96, -24, -122, -26, -40, -38, -85, -94, -44, -86,
            12, 14, 127, 118, 27, 127, 114, 0, 0, 0};
    private static short[] tableShort;
    /**
     * Added to the length argument and to a length read from the table.
     */
    private static int offset   = 123;

    private static int saltA    = -2107089602;
    private static int saltB    = 140636354;


    // Decodes an obfuscated string constant from the table.
    private static String decodeString(final int magicNumber, final short magicNumber2,
                                       final int magicNumber3, final byte magicNumber4, final int magicNumber5) {
        String currentOutput;
        // Decoding works through shared DecoderState fields, so the whole decode holds
        // DecoderState.lock to keep concurrent calls from overwriting each other's index and
        // previous character.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();

            // Length is magicNumber5 + offset; a result of exactly -1 switches to the length
            // stored at table entry saltA + magicNumber3, and lengthFromTable then moves the start
            // index up by one.
            int currentStringLength = magicNumber5 + offset;
            // a length of -1 means the real length is read from the table
            int lengthFromTable = 0;
            if (currentStringLength == -1)
                lengthFromTable = 1;

            if (lengthFromTable != 0) {
                byte[] bytes = tableBytes;
                if (bytes != null)
                    currentStringLength = (byte) (bytes[saltA + magicNumber3] + offset);
                else
                    currentStringLength = (short) (tableShort[saltA + magicNumber3] + offset);
            }

            // A zero or negative length yields an empty string.
            if (currentStringLength > 0) {
                // Later characters are read from this index downward; with saltA + magicNumber3 =
                // 5 and length 4, index starts at 5 + 4 - 2 = 7 and the loop reads entries 7, 6
                // and 5.
                DecoderState.index = magicNumber3 + currentStringLength - 2 + saltA + lengthFromTable;
                DecoderState.key = magicNumber4;
                // The first character comes straight from magicNumber + saltB, with no table read.
                builder.append(DecoderState.current = (char) (magicNumber + saltB));
                DecoderState.previous = DecoderState.current;
                DecoderState.counter = 1;
                while (DecoderState.counter < currentStringLength) {
                    byte[] bytes = tableBytes;
                    if (bytes != null) {
                        byte value = bytes[DecoderState.index--];
                        // Each next character is the previous one plus the table entry shifted by
                        // magicNumber2 and XORed with the key, so every character depends on all
                        // those before it.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + magicNumber2) ^ DecoderState.key));
                    } else {
                        short value = tableShort[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + magicNumber2) ^ DecoderState.key));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.counter++;
                }
            }

            currentOutput = builder.toString();
        }
        return currentOutput;
    }


}
