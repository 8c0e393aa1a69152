package creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.yc.videosqllite.model.VideoLocation;

/**
 * Parcelable creator that makes one type per kind. Kind 14: VideoLocation, read in the order its
 * writeToParcel writes (url, urlMd5, position, totalTime).
 */
public final class AppInstance implements Parcelable.Creator<VideoLocation> {

    public final int kind;

    public AppInstance(int kind) {
        this.kind = kind;
    }

    @Override
    public final VideoLocation createFromParcel(Parcel parcel) {
        VideoLocation location = new VideoLocation();
        location.url = parcel.readString();
        location.urlMd5 = parcel.readString();
        location.position = parcel.readLong();
        location.totalTime = parcel.readLong();
        return location;
    }

    @Override
    public final VideoLocation[] newArray(int size) {
        return new VideoLocation[size];
    }
}
