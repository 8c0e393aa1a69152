/*
 * Holds the MutableLiveData that FileChannelCallback sets to the decrypted config list, or to null
 * when the reply is missing or decoding fails.
 */
package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback3.RequestViewModel;

public class ConfigViewModel extends RequestViewModel
{
	public final MutableLiveData liveData;

	public ConfigViewModel(@NonNull Application application) {
		super(application);
		liveData = new MutableLiveData();
	}
}
