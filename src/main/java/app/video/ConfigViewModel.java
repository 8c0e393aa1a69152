package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.i_mrp9z_2;

import app.callback3.RequestViewModel;

/**
 * liveData receives FileChannelCallback's decrypted Vgz list, or null on any failure.
 */
public class ConfigViewModel extends RequestViewModel
{
	public final i_mrp9z_2 liveData;

	public ConfigViewModel(@NonNull Application application) {
		super(application);
		liveData = new i_mrp9z_2();
	}
}
