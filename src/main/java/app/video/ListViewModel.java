/*
 * Holds the MutableLiveData that ChannelListCallback sets to a non-empty video list, or to null on
 * errors and empty replies.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback3.RequestViewModel;

public class ListViewModel extends RequestViewModel
{
	public final MutableLiveData liveData;

	public ListViewModel(@NonNull Application application) {
		super(application);
		liveData = new MutableLiveData();
	}
}
