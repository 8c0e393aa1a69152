/*
 * Hosts one SearchWebFragment that loads a URL passed in the intent. start() packs the URL under
 * the key "url". onCreate reads it back, wraps it in a TabBean titled with the main-page string
 * and hands it to the fragment under "tab". onKeyDown routes the back key through the fragment's
 * search and web-view state, reading the fragment's fields directly, before falling back to the
 * default behaviour.
 */
package app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.filter.SearchWebFragment;
import app.databinding.VideoFrameBaseBinding;
import app.util2.AppUtils;

import np._u30e;

import yingshidaquan.non_market.R;

import z.ju.ma.db.bean.TabBean;

public class WebPageActivity extends BaseActivity {

    public VideoFrameBaseBinding binding;
    /**
     * Stays null when no URL was given, which makes onKeyDown skip all fragment handling.
     */
    public SearchWebFragment webFragment;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public final void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.pja15);
    }

    @Override
    public final View getRootView() {
        return binding.container;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        String webUrl = null;
        if (intent != null) {
            webUrl = intent.getStringExtra("url");
        }
        // A null URL and an empty one are both rejected: a toast is shown and the activity
        // finishes without adding a fragment.
        if (TextUtils.isEmpty(webUrl)) {
            AppUtils.showToast(getString(R.string.request_fail));
            this.finish();
        } else {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            TabBean tabBean = new TabBean();
            tabBean.title = getResources().getString(R.string.main_page);
            tabBean.url = webUrl;
            SearchWebFragment fragment = new SearchWebFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("tab", tabBean);
            fragment.setArguments(bundle);
            webFragment = fragment;
            fragmentTransaction.add(R.id.frame, fragment, null);
            // commitAllowingStateLoss lets the add go ahead even after state has been saved, but
            // the transaction is then lost if the activity is restored from that state.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key order with the top bar visible: a non-empty lastQuery switches the fragment to
        // view state 3, and an empty one clears the search. Otherwise the web view goes back if it
        // can. Failing that, suggestions with a hidden empty view lead to state 1 plus showing the
        // empty view, and a visible empty view clears the search.
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment != null) {
            boolean webHandled = false;
            if (!TextUtils.isEmpty(webFragment.lastQuery) && webFragment.binding.first.topBarLayout.getVisibility() == View.VISIBLE) {
                webFragment.setViewState(3);
                webHandled = true;
            } else if (TextUtils.isEmpty(webFragment.lastQuery) && webFragment.binding.first.topBarLayout.getVisibility() == View.VISIBLE) {
                webFragment.clearSearch();
                webHandled = true;
            } else {
                // Reaching this branch means the top bar is not visible, so canGoBack1 here comes
                // from the web view's own back history, checked through each nullable step of
                // agentWeb.
                boolean canGoBack1 = false;
                if (!TextUtils.isEmpty(webFragment.lastQuery) && webFragment.binding.first.topBarLayout.getVisibility() == View.VISIBLE) {
                    canGoBack1 = true;
                } else if (TextUtils.isEmpty(webFragment.lastQuery) && webFragment.binding.first.topBarLayout.getVisibility() == View.VISIBLE) {
                    canGoBack1 = true;
                } else if (webFragment.agentWeb != null && webFragment.agentWeb.getWebCreator() != null && webFragment.agentWeb.getWebCreator().getWebView() != null &&
                        webFragment.agentWeb.getWebCreator().getWebView().canGoBack()) {
                    canGoBack1 = true;
                }
                if (canGoBack1) {
                    if (webFragment.agentWeb != null && webFragment.agentWeb.getWebCreator() != null && webFragment.agentWeb.getWebCreator().getWebView() != null) {
                        webFragment.agentWeb.getWebCreator().getWebView().goBack();
                    }
                    webHandled = true;
                } else if (webFragment.suggestionAdapter.getItemCount() > 0 && webFragment.binding.second.emptyView.getVisibility() == View.GONE) {
                    webFragment.setViewState(1);
                    webFragment.binding.second.emptyView.setVisibility(View.VISIBLE);
                    webHandled = true;
                } else if (webFragment.binding.second.emptyView.getVisibility() == View.VISIBLE) {
                    webFragment.clearSearch();
                    webHandled = true;
                }
            }
            // Returning true consumes the key; every case not handled above reaches
            // super.onKeyDown for the default back action.
            if (webHandled) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
