package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.MathUtils;
import com.vungle.ads.internal.network.VungleApiClient;

public abstract class BaseSdkProvider extends SdkInfo {
    private static int counter;
    private static int seed = 1;
    private static char[] table = {};
    private static long mask = -3516985649803511225L;

    @Override
    public final String getSdkName() {
        seed = (counter + 35) % 128;
        String name = decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.alpha(0) + 6,
                View.resolveSizeAndState(0, 0, 0)).intern();
        seed = (counter + 119) % 128;
        return name;
    }

    // Decodes an obfuscated string by XOR against a table slice.
    private static String decode(char key, int length, int offset) {
        synchronized (XorState.lock) {
            char[] result = new char[length];
            XorState.position = 0;
            while (true) {
                int index = XorState.position;
                if (index >= length) {
                    return new String(result);
                }
                result[index] = (char) (int) (table[offset + index] ^ index * mask ^ key);
                index++;
                XorState.position = index;
            }
        }
    }

    public static final class VungleAds extends BaseSdkProvider {
        private static int seed = 1;
        private static char key1 = '\uf60e';
        private static char key2 = '\u28b8';
        private static int counter;
        private static char key0 = '\uc8ae';
        private static char key3 = '\u5bc9';

        @Override
        public final Class getSdkClass() {
            int state = seed;
            int next = state + 83;
            counter = next % 128;
            if (next % 2 != 0) {
                Class<VungleApiClient> sdkClass = VungleApiClient.class;
                throw null;
            }
            Class<VungleApiClient> sdkClass = VungleApiClient.class;
            state += 19;
            counter = state % 128;
            return sdkClass;
        }

        @Override
        public final String getSdkVersion() {
            counter = (seed + 95) % 128;
            String version = decode("",
                    47 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
            int next = counter + 89;
            seed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return version;
        }

        @Override
        public final AdBridgeBase getInfo() {
            VungleAdBridge info = new VungleAdBridge(getSdkName());
            seed = (counter + 51) % 128;
            return info;
        }

        // Decodes an obfuscated string with a TEA-style block cipher.
        private static String decode(String data, int length) {
            char[] chars = data != null ? data.toCharArray() : null;
            synchronized (TeaState.lock) {
                char[] result = new char[chars.length];
                TeaState.position = 0;
                char[] pair = new char[2];
                while (true) {
                    int index = TeaState.position;
                    if (index >= chars.length) {
                        return new String(result, 0, length);
                    }
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    int sum = 58224;
                    for (int step = 0; step < 16; step++) {
                        char second = pair[1];
                        char first = pair[0];
                        char newSecond = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key1));
                        pair[1] = newSecond;
                        int mixed = newSecond + sum ^ (newSecond << 4) + key2;
                        pair[0] = (char) (first - ((newSecond >>> 5) + key3 ^ mixed));
                        sum -= 40503;
                    }
                    int offset = TeaState.position;
                    result[offset] = pair[0];
                    result[offset + 1] = pair[1];
                    TeaState.position = offset + 2;
                }
            }
        }
    }

    public static final class VungleWarren extends BaseSdkProvider {
        private static int counter;
        private static char gridSize = '\u0005';
        private static int seed = 1;
        private static char[] grid = {};

        @Override
        public final Class getSdkClass() {
            int next = counter + 49;
            seed = next % 128;
            if (next % 2 == 0) {
                Class<com.vungle.warren.VungleApiClient> sdkClass = com.vungle.warren.VungleApiClient.class;
                throw null;
            }
            return com.vungle.warren.VungleApiClient.class;
        }

        @Override
        public final String getSdkVersion() {
            seed = (counter + 87) % 128;
            int length = 33 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String version = decode(length, (byte) (50 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    "")
                    .intern();
            seed = (counter + 77) % 128;
            return version;
        }

        @Override
        public final AdBridgeBase getInfo() {
            LegacyVungleAdBridge info = new LegacyVungleAdBridge(decode(6 - (ViewConfiguration.getTouchSlop() >> 8),
                    (byte) (33 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "").intern());
            int next = seed + 57;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return info;
        }

        // Decodes an obfuscated string with a Playfair-style grid cipher.
        private static String decode(int length, byte delta, String data) {
            char[] chars = data != null ? data.toCharArray() : null;
            String decoded;
            synchronized (PairState.lock) {
                char[] grid = VungleWarren.grid;
                char size = gridSize;
                char[] result = new char[length];
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char) (chars[length] - delta);
                }
                if (length > 1) {
                    PairState.position = 0;
                    while (true) {
                        int index = PairState.position;
                        if (index >= length) {
                            break;
                        }
                        PairState.first = chars[index];
                        PairState.second = chars[PairState.position + 1];
                        if (PairState.first == PairState.second) {
                            result[PairState.position] = (char) (PairState.first - delta);
                            result[PairState.position + 1] = (char) (PairState.second - delta);
                        } else {
                            PairState.firstRow = PairState.first / size;
                            PairState.firstColumn = PairState.first % size;
                            PairState.secondRow = PairState.second / size;
                            PairState.secondColumn = PairState.second % size;
                            if (PairState.firstColumn == PairState.secondColumn) {
                                PairState.firstRow = MathUtils.wrap(PairState.firstRow, size, 1, size);
                                PairState.secondRow = MathUtils.wrap(PairState.secondRow, size, 1, size);
                                int firstCell = PairState.firstRow * size + PairState.firstColumn;
                                int secondCell = PairState.secondRow * size + PairState.secondColumn;
                                int offset = PairState.position;
                                result[offset] = grid[firstCell];
                                result[offset + 1] = grid[secondCell];
                            } else if (PairState.firstRow == PairState.secondRow) {
                                PairState.firstColumn = MathUtils.wrap(PairState.firstColumn, size, 1, size);
                                PairState.secondColumn = MathUtils.wrap(PairState.secondColumn, size, 1, size);
                                int firstCell = PairState.firstRow * size + PairState.firstColumn;
                                int secondCell = PairState.secondRow * size + PairState.secondColumn;
                                int offset = PairState.position;
                                result[offset] = grid[firstCell];
                                result[offset + 1] = grid[secondCell];
                            } else {
                                int firstCell = PairState.firstRow * size + PairState.secondColumn;
                                int secondCell = PairState.secondRow * size + PairState.firstColumn;
                                int offset = PairState.position;
                                result[offset] = grid[firstCell];
                                result[offset + 1] = grid[secondCell];
                            }
                        }
                        PairState.position += 2;
                    }
                }
                decoded = new String(result);
            }
            return decoded;
        }
    }
}
