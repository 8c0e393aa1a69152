package metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer3.metadata.Metadata;

/**
 * Rebuilds Metadata from a Parcel. Arrays are Metadata[] although typed as Object[].
 */
public final class MetadataCreator implements Parcelable.Creator<Object> {
    public MetadataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Metadata(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Metadata[size];
    }
}
