package app.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.i_mrp9z_2;

import app.callback3.RequestViewModel;

/**
 * Holds the config that StreamCallback.onValue also stores as the session.
 */
public class ResultViewModel extends RequestViewModel
{
	public final i_mrp9z_2 liveData;

	public ResultViewModel(@NonNull Application application) {
		super(application);
		liveData = new i_mrp9z_2();
	}
}
