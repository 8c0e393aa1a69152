package app.video;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.channels.FileChannel;

import app.callback3.ValueCallback;
import app.util4.CacheUtils;
import org.chromium.net.i_rmpz9_2;
import z.ju.ma.model.Sc;
import z.ju.ma.utils.Korp;

/**
 * Each method casts holder differently: ParcelFileDescriptor or ResultViewModel (the video proxy
 * cache's ListenerRegistry roles are in StreamCallbackRoles). A holder of the wrong type throws
 * ClassCastException.
 */
public final class StreamCallback implements ValueCallback, i_rmpz9_2
{
	public final Object holder;

	public StreamCallback(Object holder) {
		this.holder = holder;
	}

	@Override
	public FileChannel i_rmzp9() throws IOException {
		ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) holder;
		// getStatSize is -1 for anything but a regular file; closing first keeps the descriptor
		// from staying open after the throw.
		if (parcelFileDescriptor.getStatSize() != -1) {
			return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
		}
		parcelFileDescriptor.close();
		throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
	}

	@Override
	public void onValue(Object value) {
		Sc config = (Sc) value;
		Korp korp = Korp.instance;
		// The session is set before liveData receives the same config.
		CacheUtils.getInstance().session = config;
		((ResultViewModel) holder).liveData.setValue(config);
	}
}
