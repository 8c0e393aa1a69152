/*
 * Parcelable creator that hands parcel reading to the Metadata creator and builds Metadata arrays,
 * typed as Object to fit Parcelable.Creator<Object>.
 */
package metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataCreator implements Parcelable.Creator<Object> {
    public MetadataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return Metadata.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Metadata[size];
    }
}
