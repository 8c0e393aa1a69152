/*
 * Holds the MutableLiveData that StreamCallback.onValue sets to the Sc config, which it also
 * stores as the CacheUtils session.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback3.RequestViewModel;

public class ResultViewModel extends RequestViewModel
{
	public final MutableLiveData liveData;

	public ResultViewModel(@NonNull Application application) {
		super(application);
		liveData = new MutableLiveData();
	}
}
