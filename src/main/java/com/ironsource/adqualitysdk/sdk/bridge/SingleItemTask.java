/*
 * Dispatches one item to the event sink of the init sub-task's manager, under an event name that
 * decodeList builds from a char string. decodeList adds a per-call addend to each char and
 * subtracts charOffset, then rotates the chars left and optionally reverses them. The item is
 * wrapped in a one-element list before dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import java.util.Collections;

final class SingleItemTask extends Task2 {
    // Counters driving the obfuscated control flow.
    private static int counter = 1;
    private static int shadowCounter;
    /**
     * Subtracted after the addend is added, so the net change per char is addend minus 78. For
     * example, addend 178 gives +100, turning 'A' (65) into 165.
     */
    private static int charOffset = 78;
    private InitSubTask outer;
    private String item;

    // Decodes an obfuscated string constant by offsetting, rotating and optionally reversing its chars.
    private static String decodeList(boolean reverse, int rotation, String data, int length, int addend) {
        // length comes from the caller, not from data. data must hold at least length chars, or
        // the loop throws. Null data throws only when length is above zero.
        char[] dataChars = data != null ? data.toCharArray() : null;
        // The index and the current char live in shared static OffsetCipherState fields, so the
        // lock is held for the whole decode.
        synchronized (OffsetCipherState.lock) {
            char[] decoded = new char[length];
            OffsetCipherState.position = 0;
            while (true) {
                int index = OffsetCipherState.position;
                if (index >= length) {
                    break;
                }
                OffsetCipherState.currentChar = dataChars[index];
                decoded[OffsetCipherState.position] = (char) (OffsetCipherState.currentChar + addend);
                int current = OffsetCipherState.position;
                decoded[current] -= charOffset;
                OffsetCipherState.position = current + 1;
            }
            // Same left rotation as the other decoders: with length 4 and rotation 1, wxyz becomes
            // xyzw.
            if (rotation > 0) {
                OffsetCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int shift = OffsetCipherState.rotation;
                System.arraycopy(copy, 0, decoded, length - shift, shift);
                int start = OffsetCipherState.rotation;
                System.arraycopy(copy, start, decoded, 0, length - start);
            }
            // Reversal runs after rotation, so reversing xyzw yields wzyx rather than the reverse
            // of the unrotated chars.
            if (reverse) {
                char[] reversed = new char[length];
                OffsetCipherState.position = 0;
                while (true) {
                    int index = OffsetCipherState.position;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = decoded[length - index - 1];
                    index++;
                    OffsetCipherState.position = index;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    /**
     * item is the single value that run dispatches.
     */
    public SingleItemTask(InitSubTask outer, String item) {
        super();
        this.outer = outer;
        this.item = item;
    }

    @Override
    public final void run() {
        counter = (shadowCounter + 121) % 128;
        EventSink sink = AdQualityManager.getEventSink(this.outer.initTask.manager);
        String event = decodeList(false, 13 - View.MeasureSpec.getSize(0), "", KeyEvent.keyCodeFromString("") + 23, (KeyEvent.getMaxKeyCode() >> 16) + 178).intern();
        // Collections.singletonList returns an immutable one-element list that also accepts null,
        // so the sink always receives exactly one entry.
        sink.dispatch(event, Collections.singletonList(this.item));
        int next = counter + 7;
        shadowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
