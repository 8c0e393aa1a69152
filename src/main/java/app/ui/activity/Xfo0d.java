package app.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanlato.update.model.UpdateModel;

import update.i_rmz9p_2;

import app.filter.i_mrzp9_2;
import app.filter.i_mzpr9;
import app.filter.i_r9pmz_2;
import app.filter.i_rm9zp_2;

import app.video.i_mrp9z_2;

import app.databinding.i_mrpz9_2;

import np.dcc.protect.EntryPoint;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import z.ju.ma.event.Tyew;

/**
 * Every method body here is native. The static block must register them before any of these
 * methods is called, including the lifecycle overrides.
 */
public class Xfo0d extends BaseActivity {
    public static final int i_zp9rm;
    public boolean i_zm9pr;
    public i_mzpr9 i_zm9rp;
    public i_rm9zp_2 i_zmp9r;
    public i_r9pmz_2 i_zmpr9;
    public i_mrzp9_2 i_zmr9p;
    public i_mrpz9_2 i_zmrp9;
    public i_rmz9p_2 i_zpm9r;
    public UpdateModel i_zpmr9;
    public i_mrp9z_2 i_zprm9;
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
     * Not sticky, so only Tyew events posted while this activity is registered arrive here, on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(Tyew p0);

    @Override
    public final native void onResume();
}
