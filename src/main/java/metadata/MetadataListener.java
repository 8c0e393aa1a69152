package metadata;

import com.google.android.exoplayer3.metadata.Metadata;

/**
 * Callback that receives each decoded Metadata.
 */
public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
