/*
 * Inflates a view-pager layout through data binding and fills its pager adapter with a single
 * default tab. onCreateView must run before initViews, since initViews reads the binding field it
 * sets.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewPagerLayoutBinding;
import app.ui.list.TabPagerAdapter;

import java.util.ArrayList;

import yingshidaquan.non_market.R;

import z.ju.ma.model.AppConfig;

public class DetailTabFragment extends BaseViewFragment {

  public ViewPagerLayoutBinding binding;
  public TabPagerAdapter adapter;

  @Override
  public final void initData() {
  }

  @Override
  public final void initViews() {
    // The adapter gets a new empty tab list before it is attached, so the pager has no pages until
    // the list below is filled.
    adapter = new TabPagerAdapter(getChildFragmentManager());
    adapter.tabs = new ArrayList<>();
    binding.viewPager.setAdapter(adapter);
    binding.emptyView.showContent();
    // The adapter was just created, so this block always runs. It builds one empty ListDTO tab,
    // replaces the adapter's tab list with it and notifies the pager.
    if (adapter != null) {
      ArrayList<AppConfig.ListDTO> tabs = new ArrayList<>();

      AppConfig.ListDTO td = new AppConfig.ListDTO();
      tabs.add(td);
      if (tabs.size() > 0) {
        ArrayList current = adapter.tabs;
        current.clear();
        current.addAll(tabs);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Passing false leaves attaching the root to the container to the fragment system.
    ViewPagerLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.nee55, container, false);
    this.binding = b;
    return b.getRoot();
  }
}
