/*
 * Fragment that streams a URL passed in its arguments, using the same controller setup as the
 * local player plus a source-switch retry button. It registers itself on EventBus in initViews and
 * unregisters in onDestroy; a PlayPositionEvent carrying this fragment's position restarts
 * playback. startPlayback checks the URL, restarts the host activity's source timer, encodes the
 * URL, routes m3u8 streams through FileUtils.proxyUrl with a User-Agent header when possible, and
 * makes this player MultiDispatcher's current one before starting. The lifecycle callbacks queue
 * CallbackTasks with codes 0, 1 and 14 on BackgroundExecutor.
 */
package app.filter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.i_rmz9p_2;
import androidx.databinding.DataBindingUtil;

import app.action.HeaderBuilder;
import app.action.PlayerEventListener;
import app.callback.M3u8Downloader;
import app.databinding.VideoPlayerLayoutBinding;
import proxy.FileUtils;
import app.multi.MultiDispatcher;
import app.net.AppHelper;
import app.net.BackgroundExecutor;
import app.net.CallbackTask;
import params.ParamMapFactory;
import app.proxy.M3u8Holder;
import app.publish.UiPublishTask;
import app.ui.list.ArticlePagerAdapter;
import app.util2.AppUtils;
import app.util4.CacheUtils;
import helper.TimerTaskRunner;

import cn.dorrivio.av.controller.AvNormalPlayController;
import cn.dorrivio.av.controller.view.AvNormalPlayBottomView;

import com.yc.video.player.VideoPlayer;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yingshidaquan.non_market.R;

import z.ju.ma.event.ChangeSourceEvent;
import z.ju.ma.event.PlayPositionEvent;
import app.ui.activity.DetailActivity2;
import z.ju.ma.utils.Korp;

public class OnlineVideoFragment extends BaseViewFragment {

    public VideoPlayerLayoutBinding binding;

    /**
     * The m3u8 proxy path in startPlayback is taken only while this is 0; nothing in this class
     * changes it.
     */
    public int proxyMode = 0;

    /**
     * Compared with PlayPositionEvent.position to decide whether an event is meant for this
     * fragment.
     */
    public int position;

    /**
     * Replaced by its encoded form each time startPlayback gets past the empty and non-http
     * checks.
     */
    public String url;

    public String title;

    /**
     * Set only once the URL has passed both checks in startPlayback.
     */
    public long startTimeMillis;

    public String sortDesc;

    public String source;

    public AvNormalPlayController playController;

    /**
     * For example, title "A", sortDesc "EP1" and source "S2" give "A EP1 S2"; a missing sortDesc
     * gives "A null S2", and without arguments the field stays null.
     */
    public String fullTitle;

    @Override
    public final void initViews()
    {
        final OnlineVideoFragment fragment = this;
        // Registered here and unregistered in onDestroy. Calling initViews a second time before
        // onDestroy makes EventBus reject the duplicate registration.
        EventBus.getDefault().register(fragment);
        Bundle data = fragment.getArguments();
        if (null!=data) {
            this.url = data.getString("url");
            this.title = data.getString("title");
            this.sortDesc = data.getString("sortDesc");
            this.source = data.getString("source");
            this.position = data.getInt("position");
            this.fullTitle = fragment.title + " " + fragment.sortDesc + " " + fragment.source;
        }

        AvNormalPlayController normalController = new AvNormalPlayController(fragment.getContext());
        this.playController = normalController;
        normalController.setLoadingMessage(fragment.getString(R.string.loading));

        //设置标题
        normalController.setTitle(fragment.fullTitle);

        normalController.setIsRewindEnabled(true);

        //底部的进度条
        Korp instance = Korp.instance;
        boolean showProgress = CacheUtils.getAppContext()
                .getSharedPreferences("app",Context.MODE_PRIVATE)
                .getBoolean("show_bottom_progressbar",false);
        AvNormalPlayBottomView bottomView = normalController.bottomView;
        if (null!=bottomView)
        {
            bottomView.progressEnabled = showProgress;
        }

        normalController.setOrientationPortrait(true);
        normalController.enableInNormal = false;
        normalController.doubleTapTogglePlayEnabled = false;

        fragment.binding.videoPlayer.setController(normalController);

        // setRetryButton is called twice. The later call supplies the "切换线路" label with an
        // EventPostClickListener of code 0, whose click posts a ChangeSourceEvent.
        normalController.setRetryButton(fragment.getString(R.string.retry), new i_rmz9p_2(fragment,14));
        normalController.setOnVisibilityChangedListener(new M3u8Downloader(20));
        normalController.setRetryButton("切换线路", new EventPostClickListener(0));

        normalController.setControllerClickListener(new MultiDispatcher(fragment,29));

        fragment.binding.videoPlayer.addOnStateChangeListener(new PlayerEventListener(fragment,3));
    }

    public final void startPlayback() {
        // A null or empty url only shows a toast: nothing is loaded, the timer is left alone and
        // startTimeMillis keeps its old value.
        if (TextUtils.isEmpty(this.url)) {
            AppUtils.showToast("链接不存在");
            return;
        } else if (!this.url.startsWith("http")) {
            AppUtils.showToast(this.getString(R.string.aoto_change_source));
            EventBus.getDefault().post(new ChangeSourceEvent());
            return;
        } else {
            this.startTimeMillis = System.currentTimeMillis();
            if (this.getActivity() != null) {
                // restart the once-per-second source switch timer when there is more than one source
                DetailActivity2 activity = (DetailActivity2) this.getActivity();
                ArticlePagerAdapter adapter = activity.sourceAdapter;
                // Runs only when there are two or more sources; with a single source any existing
                // timer keeps running untouched.
                if (adapter != null && adapter.getItemCount() > 1) {
                    Timer timer = activity.autoChangeTimer;
                    // The old timer and task are cancelled first, so the previous schedule stops
                    // before the new one starts.
                    if (timer != null) {
                        timer.cancel();
                    }
                    TimerTask timerTask = activity.autoChangeTask;
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    activity.autoChangeTimer = new Timer();
                    TimerTaskRunner task = new TimerTaskRunner(activity, 5);
                    activity.autoChangeTask = task;
                    // First run happens immediately (delay 0), then every 1000 ms until cancelled.
                    activity.autoChangeTimer.schedule(task, 0L, 1000L);
                }
            }

            try {
                // If encoding throws, url keeps its unencoded value and playback continues with
                // it.
                this.url = AppHelper.encodeUrl(this.url);
            } catch (Exception ignored) {
            }

            HeaderBuilder builder = HeaderBuilder.getInstance();
            if (builder.data == null) {
                builder.ensureData();
            }
            BackgroundExecutor.execute(new CallbackTask(builder, 1));

            try {
                // Frees whatever the player held before the new URL is set; a failure here is
                // printed and does not stop playback.
                this.binding.videoPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //自定义请求头
            HashMap map = ParamMapFactory.create("User-Agent","Mozilla/5.0 (Linux; U; Android 10; zh-cn; M2006C3LC Build/QP1A.190711.020) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/79.0.3945.147 Mobile Safari/537.36 XiaoMi/MiuiBrowser/14.7.10");
            String u = this.url;
            // contains matches anywhere, so a URL such as ".../index.m3u8?k=1" qualifies. Proxying
            // also needs proxyMode 0 and an m3u8 holder with a downloader; otherwise u stays the
            // encoded url.
            if (u.contains("m3u8") && this.proxyMode == 0) {
                M3u8Holder holder = FileUtils.m3u8Holder;
                if (holder != null && holder.downloader != null) {
                    // The proxy URL is built from the encoded url and the header map; the "type"
                    // entry is put into the map only after this call.
                    u = FileUtils.proxyUrl(Uri.parse(this.url).toString(), map);
                    map.put("type","m3u8");
                    HeaderBuilder proxyBuilder = HeaderBuilder.getInstance();
                    String originalUrl = this.url;
                    String fullTitle = this.fullTitle;
                    if (proxyBuilder.data == null) {
                        proxyBuilder.ensureData();
                    }
                    // UiPublishTask receives the unproxied url, fullTitle and the header map.
                    BackgroundExecutor.execute(new UiPublishTask(proxyBuilder, originalUrl, fullTitle, map));
                }
            }

            // u is either the encoded url or its proxy form.
            this.binding.videoPlayer.setUrl(u);
            // release the previously active player and make this one the current one
            MultiDispatcher dispatcher = MultiDispatcher.getInstance();
            VideoPlayer player = this.binding.videoPlayer;
            VideoPlayer current = (VideoPlayer) dispatcher.currentPlayer;
            // Same hand-over as in LocalVideoFragment: any other current player is released before
            // this one takes its place.
            if (current != player) {
                if (current != null) {
                    current.release();
                    dispatcher.currentPlayer = null;
                }
                dispatcher.currentPlayer = player;
            }
            this.binding.videoPlayer.start();
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = DataBindingUtil.inflate(inflater,R.layout.kr,container,false)).getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();


        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding.videoPlayer.release();
        HeaderBuilder builder = HeaderBuilder.getInstance();
        if (builder.data == null) {
            builder.ensureData();
        }
        BackgroundExecutor.execute(new CallbackTask(builder, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The layout view is hidden on every resume, before either branch runs.
        this.binding.layout.setVisibility(View.GONE);

        // Loaded media resumes and queues a CallbackTask with code 0. Unlike the local fragment,
        // this branch does not claim MultiDispatcher's current player; only startPlayback does.
        if (this.binding.videoPlayer.getDuration() > 0) {
            this.binding.videoPlayer.resume();
            HeaderBuilder builder = HeaderBuilder.getInstance();
            if (builder.data == null) {
                builder.ensureData();
            }
            BackgroundExecutor.execute(new CallbackTask(builder, 0));
        } else {
            this.startPlayback();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing keeps the loaded media, so the next onResume can take the resume branch.
        this.binding.videoPlayer.pause();
        HeaderBuilder builder = HeaderBuilder.getInstance();
        if (builder.data == null) {
            builder.ensureData();
        }
        // Every pause also queues a CallbackTask with code 14 (clear).
        BackgroundExecutor.execute(new CallbackTask(builder, 14));
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(PlayPositionEvent event) {
        if (event != null) {
            // Events for other positions are ignored. A matching event hides the layout and runs
            // the full startPlayback again, even while media is playing.
            if (event.position == this.position) {
                this.binding.layout.setVisibility(View.GONE);
                this.startPlayback();
            }
        }
    }
}
