/*
 * Callback interface that receives each decoded Metadata object.
 */
package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
