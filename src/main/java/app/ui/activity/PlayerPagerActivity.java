/*
 * Pages through a list of videos in a pager, opened through start with a title and a start
 * position as extras. onCreate keeps the screen on, registers with EventBus, gives the adapter an
 * empty list and starts TaskLoadRunnable on BackgroundExecutor; onDestroy clears the flag and the
 * registration. Each PlayEvent moves the pager one page forward, at most once per 500 ms.
 */
package app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.action.TaskLoadRunnable;
import app.databinding.ViewPagerBaseBinding;
import app.net.BackgroundExecutor;
import app.ui.list.VideoPagerAdapter;

import java.util.ArrayList;

import np._u30e;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yingshidaquan.non_market.R;

import z.ju.ma.event.PlayEvent;

public class PlayerPagerActivity extends BaseActivity {
    public VideoPagerAdapter pagerAdapter;
    public ViewPagerBaseBinding binding;
    public String title;
    public ArrayList videoList;
    public int startPosition;
    public long lastScrollTime = 0;

    public static void start(Context context, String title, int position) {
        Intent intent = new Intent(context, PlayerPagerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void initBinding() {
        this.binding = (ViewPagerBaseBinding) DataBindingUtil.setContentView(this, R.layout.hruism);
    }

    @Override
    public final View getRootView() {
        return this.binding.rootLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 校验未通过时直接退出
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
        } else {
            super.onCreate(savedInstanceState);
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display on
            // while this screen is open; onDestroy clears it.
            getWindow().addFlags(128);
            // Registration relies on the @Subscribe method below. The matching unregister in
            // onDestroy stops EventBus from holding on to this activity.
            EventBus.getDefault().register(this);
            this.title = getIntent().getStringExtra("title");
            this.startPosition = getIntent().getIntExtra("position", 0);

            this.pagerAdapter = new VideoPagerAdapter(this);
            this.pagerAdapter.items = new ArrayList<>();
            this.binding.pagerView.setAdapter(this.pagerAdapter);
            BackgroundExecutor.execute(new TaskLoadRunnable(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(128);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events within 500 ms of the last accepted one are dropped: after one accepted at 1000 ms, an
     * event at 1300 ms is ignored and one at 1600 ms passes. The time is stored even on the last
     * page, where no move happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayEvent event) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastScrollTime < 500) return;
        this.lastScrollTime = System.currentTimeMillis();

        int nextIndex = this.binding.pagerView.getCurrentItem() + 1;
        if (nextIndex >= this.pagerAdapter.getItemCount()) return;
        this.binding.pagerView.setCurrentItem(nextIndex);
    }
}
