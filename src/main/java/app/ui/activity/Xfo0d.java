/*
 * An activity whose lifecycle, binding, key and event-bus methods are all declared native, with
 * fields typed for the navigation fragments, binding, update dialog and model, and a hot-search
 * view model. The static block calls EntryPoint.stub(30) when the class loads, so it runs before
 * any of these methods can be invoked.
 */
package app.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanlato.update.model.UpdateModel;

import update.UpdateDialog;

import app.filter.HomeShortFragment;
import app.filter.DetailTabFragment;
import app.filter.SettingsFragment;
import app.filter.CategoryFragment;

import app.video.HotSearchViewModel;

import app.databinding.MainNavBaseBinding;

import np.dcc.protect.EntryPoint;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import z.ju.ma.event.Tyew;

public class Xfo0d extends BaseActivity {
    public static final int i_zp9rm;
    public boolean i_zm9pr;
    public DetailTabFragment i_zm9rp;
    public CategoryFragment i_zmp9r;
    public SettingsFragment i_zmpr9;
    public HomeShortFragment i_zmr9p;
    public MainNavBaseBinding i_zmrp9;
    public UpdateDialog i_zpm9r;
    public UpdateModel i_zpmr9;
    public HotSearchViewModel i_zprm9;
    public Long i_zpr9m = 0L;

    static {
        i_zp9rm = 0;
        // Registers this class's native method implementations
        EntryPoint.stub(30);
    }

    public final native void i_mrzp9();

    @Override
    public final native void initBinding();

    public final native void i_r9pzm();

    @Override
    public final native View getRootView();

    @Override
    public final native void onCreate(Bundle p0);

    @Override
    public final native void onDestroy();

    @Override
    public final native boolean onKeyDown(int p0, KeyEvent p1);

    /**
     * Not sticky, so it receives Tyew events on the main thread only while the instance is
     * registered, and none posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(Tyew p0);

    @Override
    public final native void onResume();
}
