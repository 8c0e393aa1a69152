/*
 * Shows the detail screen for one item whose id arrives as the "id" intent extra. onCreate asks
 * VideoDetailViewModel to load that id and shows a loading dialog while it loads. It hands the
 * ViewModel's liveData to ResultObserver. The back, header and search views get click listeners,
 * and integer codes tell apart the instances of each shared listener class.
 */
package app.ui.activity

import app.action.NameClickListener
import app.action.ResultObserver
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.applovin.mediation.nativeAds.i_rmzp9_2
import app.databinding.MovieDetailBaseBinding
import np._u30e
import app.util2.AppUtils
import app.video.VideoDetailViewModel
import yingshidaquan.non_market.R
import z.ju.ma.model.VideoInfo2
import app.widget.MessageDialog

open class DetailActivity : BaseActivity() {
    lateinit var binding: MovieDetailBaseBinding
    var itemId: String? = null
    lateinit var viewModel: VideoDetailViewModel
    @JvmField var item: VideoInfo2? = null
    lateinit var loadingDialog: MessageDialog
    override fun initBinding() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.sdxjd22)
    }

    override fun getRootView(): View = binding.scoreLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so when the _u30e check returns false the process exits
        // before any view or ViewModel is set up.
        if (!_u30e.`_̍`(this)) {
            System.exit(0)
            this.finish()
            return
        }
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[VideoDetailViewModel::class.java]
        val intent = this.intent
        if (intent != null) {
            itemId = intent.getStringExtra("id")
        }
        // isEmpty covers both a missing extra (null) and an empty string. Either case shows an
        // error toast and finishes, while the observer and listeners below are still attached.
        if (TextUtils.isEmpty(itemId)) {
            AppUtils.showToast("error")
            finish()
        } else {
            viewModel.loadDetail(itemId!!)
            // Skipped when the activity is already finishing; in that case loadingDialog is never
            // assigned.
            if (!isFinishing) {
                loadingDialog = MessageDialog(this)
                loadingDialog.show()
                loadingDialog.setMessage(getString(R.string.loading))
            }
        }
        // The observer is bound to this activity's lifecycle. NameClickListener below receives 0
        // and 1 so that the header and search views can be told apart.
        viewModel.liveData.observe(this, ResultObserver(this, INITIAL_VALUE))
        binding.backButton.setOnClickListener(i_rmzp9_2(this, 12))
        binding.topLayout.setOnClickListener(NameClickListener(this,  INITIAL_VALUE))
        binding.searchLayout.setOnClickListener(NameClickListener(this, 1))
    }

    companion object {
        /**
         * Code value 0, passed to the listener and observer constructors.
         */
        const val INITIAL_VALUE: Int = 0
    }
}
