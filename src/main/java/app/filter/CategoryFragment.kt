/*
 * Hosts a tabbed pager of recommendation pages. initViews builds the view model, pager adapter and
 * tab strip, then starts the tab request. initData routes the view model's result through
 * ResultDispatcher code 6 and wires the four toolbar controls. binding is inflated in onCreateView
 * and viewModel is created in initViews, so both must happen before initData, or the lateinit
 * fields throw.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.action.ResultDispatcher
import app.databinding.HomeTabBaseBinding
import app.net.AppHelper
import app.ui.list.DetailPagerAdapter
import app.video.RecommendTabViewModel
import yingshidaquan.non_market.R

class CategoryFragment : BaseViewFragment() {

    lateinit var binding: HomeTabBaseBinding
    lateinit var pagerAdapter: DetailPagerAdapter
    lateinit var viewModel: RecommendTabViewModel

    override fun initViews() {

        viewModel = ViewModelProvider(this).get(RecommendTabViewModel::class.java)

        // The child fragment manager makes the page fragments nested under this fragment.
        pagerAdapter = DetailPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        viewModel.loadRecommendTab()

        // The top tools row shows for every verify state except 1.
        if (AppHelper.getVerifyState() != 1) {
            binding.topToolsLayout.visibility = View.VISIBLE
        } else {
            binding.topToolsLayout.visibility = View.GONE
        }
    }

    override fun initData() {
        viewModel.recommendResult.observe(
            viewLifecycleOwner,
            ResultDispatcher(this, 6)
        )

        binding.topText.setOnClickListener(NavClickListener(this, 0))
        binding.imageView.setOnClickListener(NavClickListener(this, 1))
        binding.historyButton.setOnClickListener(NavClickListener(this, 2))
        binding.downloadButton.setOnClickListener(NavClickListener(this, 3))

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<HomeTabBaseBinding>(
            inflater, R.layout.o0vkbl, container, false
        )
        return binding.root
    }
}
