/*
 * Fragment that plays a local file in a video player inflated from its layout. initViews reads the
 * file path and title from the arguments, builds and attaches an AvNormalPlayController, and
 * resolves the path into localPath. onResume either resumes media that is already loaded or loads
 * localPath and starts it. Both branches first make this player the MultiDispatcher's current one,
 * releasing any other. binding is assigned only in onCreateView, so initViews and every lifecycle
 * method here need onCreateView to have run first.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.i_rmz9p_2;
import androidx.databinding.DataBindingUtil;

import app.action.HeaderBuilder;
import app.action.PlayerEventListener;
import app.databinding.VideoPlayerBinding;
import app.multi.MultiDispatcher;
import app.net.AppHelper;
import app.net.BackgroundExecutor;
import app.net.CallbackTask;
import app.ui.tasks.TaskRunnable;
import app.util4.CacheUtils;

import cn.dorrivio.av.controller.AvNormalPlayController;
import cn.dorrivio.av.controller.view.AvNormalPlayBottomView;

import com.yc.video.player.VideoPlayer;

import yingshidaquan.non_market.R;

import z.ju.ma.utils.Korp;

public class LocalVideoFragment extends BaseViewFragment {

    /**
     * Assigned only in onCreateView; every other method dereferences it without a null check.
     */
    public VideoPlayerBinding binding;

    public String title;

    /**
     * Raw path from the "filepath" argument; it stays null when the fragment has no arguments.
     */
    public String filePath;

    public AvNormalPlayController playController;

    /**
     * Playable location derived from filePath at the end of initViews and passed to setUrl when
     * onResume finds nothing loaded.
     */
    public String localPath;

    public LocalVideoFragment()
    {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void initViews()
    {
        final LocalVideoFragment fragment = this;
        Bundle data = fragment.getArguments();
        // Without arguments, filePath and title stay null, so the controller gets a null title and
        // the path resolution gets a null path.
        if (null!=data) {
            this.filePath = data.getString("filepath");
            this.title = data.getString("title");
            int position = data.getInt("position");
        }

        AvNormalPlayController normalController = new AvNormalPlayController(fragment.getContext());
        this.playController = normalController;
        normalController.setLoadingMessage(fragment.getString(R.string.loading));
        normalController.setTitle(fragment.title);
        normalController.setIsRewindEnabled(true);
        Korp instance = Korp.instance;
        // Reads the "show_bottom_progressbar" key that ProgressBarToggleListener writes, so the
        // switch takes effect only for controllers built after it changes; the default is false.
        boolean showProgress = CacheUtils.getAppContext()
                .getSharedPreferences("app",Context.MODE_PRIVATE)
                .getBoolean("show_bottom_progressbar",false);
        AvNormalPlayBottomView view = normalController.bottomView;
        // When the controller has no bottom view, the preference is simply not applied.
        if (null!=view)
        {
            view.progressEnabled = showProgress;
        }

        normalController.setOrientationPortrait(true);
        normalController.enableInNormal = false;
        normalController.doubleTapTogglePlayEnabled = false;
        fragment.binding.videoPlayer.setController(normalController);
        normalController.setRetryButton(fragment.getString(R.string.retry), new i_rmz9p_2(fragment,12));
        normalController.setControllerClickListener(new MultiDispatcher(fragment,29));

        fragment.binding.videoPlayer.addOnStateChangeListener(new PlayerEventListener(fragment,2));
        fragment.localPath = AppHelper.resolveDownloadUri(fragment.getActivity(), fragment.filePath);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = DataBindingUtil.inflate(inflater,R.layout.xypj8,container,false)).getRoot();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding.videoPlayer.release();
        HeaderBuilder builder = HeaderBuilder.getInstance();
        // The builder's data is created on demand, before any task uses the builder.
        if (builder.data == null) {
            builder.ensureData();
        }
        BackgroundExecutor.execute(new CallbackTask(builder, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A positive duration is taken to mean media is already loaded, for example after a pause,
        // so the player resumes where it stopped. A duration of 0 sends control to the else
        // branch, which sets localPath and starts playback anew.
        if (this.binding.videoPlayer.getDuration() > 0) {
            // release the previously active player and make this one the current one
            MultiDispatcher dispatcher = MultiDispatcher.getInstance();
            VideoPlayer player = this.binding.videoPlayer;
            VideoPlayer current = (VideoPlayer) dispatcher.currentPlayer;
            // Comparison is by reference; when this player is already current, nothing is
            // released, so the player never releases itself.
            if (current != player) {
                if (current != null) {
                    current.release();
                    dispatcher.currentPlayer = null;
                }
                dispatcher.currentPlayer = player;
            }
            this.binding.videoPlayer.resume();
        } else {
            // The URL is set before the player is registered and started, so start has a source to
            // open.
            this.binding.videoPlayer.setUrl(this.localPath);
            // release the previously active player and make this one the current one
            MultiDispatcher dispatcher = MultiDispatcher.getInstance();
            VideoPlayer player = this.binding.videoPlayer;
            VideoPlayer current = (VideoPlayer) dispatcher.currentPlayer;
            if (current != player) {
                if (current != null) {
                    current.release();
                    dispatcher.currentPlayer = null;
                }
                dispatcher.currentPlayer = player;
            }
            this.binding.videoPlayer.start();
            // The TaskRunnable with code 18 runs on the player view's message queue 300 ms after
            // start is called.
            binding.videoPlayer.postDelayed(new TaskRunnable(this, 18), 300L);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pausing keeps the loaded media, which is what lets the next onResume see a positive
        // duration and resume instead of reloading.
        this.binding.videoPlayer.pause();
    }
}
