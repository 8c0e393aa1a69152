/*
 * Each method casts holder to a different type. i_rmzp9 opens a read channel on it as a File.
 * onText treats it as a ConfigViewModel and posts the list parsed from the AES-decrypted reply
 * text.
 */
package app.video;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

import app.callback3.StringCallback;
import app.util3.CommonUtils;
import org.chromium.net.i_rmpz9_2;
import z.ju.ma.model.Vgz;

public final class FileChannelCallback implements StringCallback, i_rmpz9_2
{
	public final Object holder;

	public FileChannelCallback(Object holder) {
		this.holder = holder;
	}

	@Override
	public final FileChannel i_rmzp9() throws FileNotFoundException {
		return new FileInputStream((File) holder).getChannel();
	}

	@Override
	public void onText(String text) {
		ConfigViewModel configViewModel = (ConfigViewModel) holder;
		if (text == null) {
			configViewModel.liveData.setValue(null);
			return;
		}
		// A decryption or parse failure, or a null parse result dereferenced below, is caught and
		// posts null instead.
		try {
			Vgz videoListResult = JSON.parseObject(CommonUtils.Companion.decryptAes(text), Vgz.class);
			configViewModel.liveData.setValue(videoListResult.list);
		} catch (Exception e) {
			e.printStackTrace();
			configViewModel.liveData.setValue(null);
		}
	}
}
