/*
 * Turns one packet of PGS subtitle segments into bitmap cues. decode inflates a zlib payload if
 * there is one, then walks segments made of a type byte, a 16-bit length and a body. Type 20 fills
 * a palette, 21 gathers run-length image bytes, 22 records the divisors and offsets, and 128
 * combines them into a cue. The shared imageState is cleared at the start of each call and after
 * each end segment.
 */
package app.subtitle.pgs;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.irzpm9__2;

import app.bridge.Bridge;
import app.subtitle.AdLoader;
import app.subtitle.AppInstance;
import app.subtitle.ObservableValue;
import app.util.EpisodeListAdapter;
import app.util.ToggleHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsDecoder extends AdLoader {
    /**
     * Created for the first compressed payload and reused by later calls.
     */
    public Inflater inflater;
    public final EpisodeListAdapter inputBuffer = new EpisodeListAdapter();
    /**
     * Receives inflated bytes; when inflation succeeds, the input buffer is reset onto them.
     */
    public final EpisodeListAdapter decodedBuffer = new EpisodeListAdapter();
    public final irzpm9__2 imageState = new irzpm9__2(1);

    public PgsDecoder() {
        super("PgsDecoder");
    }

    @Override
    public final ObservableValue decode(byte[] data, int size, boolean reset) {
        EpisodeListAdapter inputBuffer = this.inputBuffer;
        inputBuffer.reset(size, data);
        // A leading 0x78 byte marks a zlib-compressed payload
        if (inputBuffer.bytesLeft() > 0 && (inputBuffer.data[inputBuffer.position] & 255) == 120) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            Inflater inflater = PgsDecoder.this.inflater;
            EpisodeListAdapter decodedBuffer = this.decodedBuffer;
            // If inflate reports failure, the original bytes are parsed as they are.
            if (ToggleHolder.inflate(inputBuffer, decodedBuffer, inflater)) {
                inputBuffer.reset(decodedBuffer.limit, decodedBuffer.data);
            }
        }
        irzpm9__2 state = this.imageState;
        // Clears state left from a previous call, including half-gathered image bytes and the
        // palette flag.
        state.i_rmpz9 = 0;
        state.i_rmp9z = 0;
        state.i_rm9zp = 0;
        state.i_rm9pz = 0;
        state.i_rzmp9 = 0;
        state.i_rzm9p = 0;
        EpisodeListAdapter imageBuffer = (EpisodeListAdapter) state.i_rzpm9;
        imageBuffer.reset(0);
        state.i_rmz9p = false;
        ArrayList cues = new ArrayList<>();
        // A segment header needs three bytes: the type and a two-byte length.
        while (inputBuffer.bytesLeft() >= 3) {
            int limit = inputBuffer.limit;
            int type = inputBuffer.readUnsignedByte();
            int length = inputBuffer.readUnsignedShort();
            int dataLimit = inputBuffer.position + length;
            AppInstance appInstance = null;
            // A segment claiming more bytes than remain jumps to the end, which ends the loop.
            if (dataLimit > limit) {
                inputBuffer.setPosition(limit);
            } else {
                int[] colors = state.i_rmzp9;
                if (type != 128) {
                    switch (type) {
                        case 20: {
                            // The body is two header bytes plus five bytes per entry, so the
                            // length must leave remainder 2. Length 12 gives two entries: 2 + 10 =
                            // 12 bytes read.
                            if (length % 5 != 2) {
                                break;
                            }
                            inputBuffer.skipBytes(2);
                            Arrays.fill(colors, 0);
                            int entryCount = length / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int index = inputBuffer.readUnsignedByte();
                                int luma = inputBuffer.readUnsignedByte();
                                int cr = inputBuffer.readUnsignedByte();
                                int cb = inputBuffer.readUnsignedByte();
                                int a = inputBuffer.readUnsignedByte();
                                // Mid-grey Y=128, Cr=128, Cb=128 gives R=G=B=128. Each channel is
                                // clamped to 0..255, and alpha a goes in the top byte.
                                double y = (double) luma;
                                double crf = (double) (cr - 128);
                                double cbf = (double) (cb - 128);
                                // YCbCr to ARGB
                                colors[index] = ToggleHolder.clamp((int) (y + (1.402d * crf)), 0, 255) << 16
                                        | a << 24
                                        | ToggleHolder.clamp((int) ((y - (0.34414d * cbf)) - (0.71414d * crf)), 0, 255) << 8
                                        | ToggleHolder.clamp((int) ((1.772d * cbf) + y), 0, 255);
                            }
                            state.i_rmz9p = true;
                            break;
                        }
                        case 21: {
                            if (length < 4) {
                                break;
                            }
                            // Three bytes are skipped, then bit 0x80 of the fourth byte marks the
                            // first fragment of an object.
                            inputBuffer.skipBytes(3);
                            boolean startsNewObject = (inputBuffer.readUnsignedByte() & 128) != 0;
                            int remaining = length - 4;
                            if (startsNewObject) {
                                // A first fragment adds a 24-bit object length and two 16-bit
                                // sizes, seven bytes in all, so its pixel data starts after 11
                                // bytes. The object length counts the four size bytes, so the
                                // buffer gets objectLength - 4.
                                if (remaining < 7) {
                                    break;
                                }
                                int objectLength = inputBuffer.readUnsignedInt24();
                                if (objectLength < 4) {
                                    break;
                                }
                                state.i_rzmp9 = inputBuffer.readUnsignedShort();
                                state.i_rzm9p = inputBuffer.readUnsignedShort();
                                imageBuffer.reset(objectLength - 4);
                                remaining = length - 11;
                            }
                            int bufferPosition = imageBuffer.position;
                            int bufferLimit = imageBuffer.limit;
                            if (bufferPosition < bufferLimit && remaining > 0) {
                                // Fragments append without passing the buffer limit. With object
                                // length 200 the buffer holds 196: a first fragment of length 100
                                // adds 89, and a continuation of length 111 adds the last 107.
                                int count = Math.min(remaining, bufferLimit - bufferPosition);
                                inputBuffer.readBytes(imageBuffer.data, bufferPosition, count);
                                imageBuffer.setPosition(bufferPosition + count);
                            }
                            break;
                        }
                        case 22:
                            if (length < 19) {
                                break;
                            }
                            // The first two shorts become the divisors for positions and sizes.
                            // After 11 skipped bytes come the x and y offsets.
                            state.i_rmpz9 = inputBuffer.readUnsignedShort();
                            state.i_rmp9z = inputBuffer.readUnsignedShort();
                            inputBuffer.skipBytes(11);
                            state.i_rm9zp = inputBuffer.readUnsignedShort();
                            state.i_rm9pz = inputBuffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    appInstance = null;
                } else {
                    // A cue is drawn only when both divisors and both sizes are non-zero and the
                    // pixel count fits an int. The image buffer must also be non-empty and full,
                    // and a palette must have been seen.
                    if (!(state.i_rmpz9 == 0 || state.i_rmp9z == 0 || state.i_rzmp9 == 0 || state.i_rzm9p == 0 || (long) state.i_rzmp9 * state.i_rzm9p > Integer.MAX_VALUE || imageBuffer.limit == 0 || imageBuffer.position != imageBuffer.limit || !state.i_rmz9p)) {
                        imageBuffer.setPosition(0);
                        int pixelCount = state.i_rzmp9 * state.i_rzm9p;
                        int[] pixels = new int[pixelCount];
                        int i = 0;
                        // Run-length encoded palette indices
                        while (i < pixelCount) {
                            // A non-zero byte is one pixel of that palette colour. A zero byte is
                            // followed by a flag byte, and a zero flag ends a line without
                            // emitting pixels.
                            int colorIndex = imageBuffer.readUnsignedByte();
                            int next;
                            if (colorIndex != 0) {
                                next = i + 1;
                                pixels[i] = colors[colorIndex];
                            } else {
                                int runFlags = imageBuffer.readUnsignedByte();
                                if (runFlags == 0) {
                                    continue;
                                }
                                int runLength;
                                // Bit 0x40 widens the length to 14 bits using the next byte. For
                                // example, 0x00 0x45 0x10 gives 5 << 8 | 0x10 = 1296 pixels. With
                                // bit 0x80 clear they are 0, not palette entry 0.
                                if ((runFlags & 64) == 0) {
                                    runLength = runFlags & 63;
                                } else {
                                    runLength = ((runFlags & 63) << 8) | imageBuffer.readUnsignedByte();
                                }
                                // The run is cut at the end of the image, so next never exceeds
                                // pixelCount.
                                next = i + Math.min(runLength, pixelCount - i);
                                Arrays.fill(pixels, i, next, (runFlags & 128) == 0 ? 0 : colors[imageBuffer.readUnsignedByte()]);
                            }
                            i = next;
                        }
                        Bitmap loadedBitmap = Bitmap.createBitmap(pixels, state.i_rzmp9, state.i_rzm9p, Bitmap.Config.ARGB_8888);
                        float width = (float) state.i_rmpz9;
                        float height = (float) state.i_rmp9z;
                        // Offsets and sizes become fractions of the divisors. With 1920 by 1080, x
                        // 480, y 900 and a 960 by 120 image, the position is 0.25 and about 0.83,
                        // and the size 0.5 and about 0.11.
                        float horizontalPosition = ((float) state.i_rm9zp) / width;
                        float verticalPosition = ((float) state.i_rm9pz) / height;
                        float widthFraction = ((float) state.i_rzmp9) / width;
                        float heightFraction = ((float) state.i_rzm9p) / height;
                        appInstance = new AppInstance(null, null, null, loadedBitmap, verticalPosition, 0, 0, horizontalPosition, 0, Integer.MIN_VALUE, -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0f);
                    } else {
                        appInstance = null;
                    }
                    // Cleared after every end segment, whether or not a cue was drawn, so each
                    // image needs a fresh set of segments.
                    state.i_rmpz9 = 0;
                    state.i_rmp9z = 0;
                    state.i_rm9zp = 0;
                    state.i_rm9pz = 0;
                    state.i_rzmp9 = 0;
                    state.i_rzm9p = 0;
                    imageBuffer.reset(0);
                    state.i_rmz9p = false;
                }
                // Jumps to the segment end regardless of how much the handler read, skipping
                // unread or rejected bodies.
                inputBuffer.setPosition(dataLimit);
            }
            if (appInstance != null) {
                cues.add(appInstance);
            }
        }
        // Cues appear in the order of their end segments, in an unmodifiable list.
        return new Bridge(Collections.unmodifiableList(cues), 20);
    }
}
