/*
 * Binder-backed interface returning a track list and an int array of track indices; both calls can
 * throw RemoteException.
 */
package app.parcel;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface TrackInfoInterface extends IInterface {
    List getTrackList() throws RemoteException;

    int[] getTrackIndices() throws RemoteException;
}
