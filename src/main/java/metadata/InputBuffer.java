/*
 * A decoder input buffer that also carries a timestamp in microseconds.
 */
package metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class InputBuffer extends DecoderInputBuffer {
    public long timeUs;
    public InputBuffer() {
        super(1, 0);
    }
}
