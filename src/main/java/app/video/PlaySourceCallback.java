package app.video;

import com.alibaba.fastjson.JSON;

import app.callback3.StringCallback;

/**
 * The /playsource reply: a JSON array of the play sources' names, in their order. A null or
 * unreadable reply passes null to playSourceResult.
 */
public final class PlaySourceCallback implements StringCallback
{
	public final PlaySourceViewModel viewModel;

	public PlaySourceCallback(PlaySourceViewModel playSourceViewModel) {
		viewModel = playSourceViewModel;
	}

	@Override
	public void onText(String text) {
		if (text == null) {
			viewModel.playSourceResult.setValue(null);
			return;
		}
		try {
			viewModel.playSourceResult.setValue(JSON.parseArray(text, String.class));
		} catch (Exception e) {
			e.printStackTrace();
			viewModel.playSourceResult.setValue(null);
		}
	}
}
