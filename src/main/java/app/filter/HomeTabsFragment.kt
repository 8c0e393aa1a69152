/*
 * Shows a tab strip bound to a ViewPager fed by TabPagerAdapter2 and asks RankTabViewModel for
 * rank tab data. initViews builds the view model, adapter and tab styling, then calls loadRankTab.
 * initData observes rankResult through a ResultDispatcher. The binding from onCreateView must
 * exist before initViews uses its views, and initViews must assign viewModel before initData reads
 * it.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.action.ResultDispatcher
import app.databinding.BaseTabsBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.list.TabPagerAdapter2
import app.video.RankTabViewModel
import yingshidaquan.non_market.R
import java.util.ArrayList

/**
 * 分类 Tab Fragment
 *
 * 功能：
 * - 显示分类Tab页面
 * - 管理所有分类Tab的Fragment列表
 */
class HomeTabsFragment : BaseViewFragment() {

    lateinit var binding: BaseTabsBinding
    lateinit var pagerAdapter: TabPagerAdapter2
    lateinit var viewModel: RankTabViewModel

    /**
     * 初始化数据，观察排行榜分类数据
     */
    override fun initData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate deliveries.
        viewModel.rankResult.observe(viewLifecycleOwner, ResultDispatcher(this, 5))
    }

    /**
     * 初始化 UI 视图
     *
     * - 初始化 ViewModel
     * - 初始化 Tab 布局
     * - 设置 ViewPager 适配器
     * - 加载排行榜分类
     */
    override fun initViews() {
        val viewModelStore = this.viewModelStore
        val defaultViewModelProviderFactory = this.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = this.defaultViewModelCreationExtras
        val providerFactory = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val viewModelClass = RankTabViewModel::class
        val qualifiedName = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // 与 ViewModelProvider 默认 key 规则一致
        viewModel = providerFactory.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            viewModelClass.java
        )

        pagerAdapter = TabPagerAdapter2(childFragmentManager)
        // The adapter starts with an empty tab list, so the pager and tab layout begin with no
        // pages.
        pagerAdapter.tabs = ArrayList<Any>()
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val tabTitleStyler = TabTitleStyler()
        binding.tabLayout.addOnTabSelectedListener(tabTitleStyler)
        val firstTab = binding.tabLayout.getTabAt(0)
        // Adding a listener does not fire for a tab that is already selected, so the first tab is
        // styled by hand. While there are no pages, getTabAt(0) returns null and this step is
        // skipped.
        if (firstTab != null) tabTitleStyler.onTabSelected(firstTab)

        viewModel.loadRankTab()
    }

    /**
     * 创建 Fragment 视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.tdxuz, container, false)
        return binding.root
    }

}
