package dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.collect.StateCollector
import app.databinding.CelebrityBinding
import app.dispatch.DispatchLambda
import app.feature.BaseHiltFragment
import app.tracking.AppTracker
import app.ui.CelebrityLoadingDialog
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import kotlinx.coroutines.launch
import presenter.BannerHousePresenter

/**
 * The celebrity voice screen: a voice sample is loaded from a link and, once ready, taken on to
 * the change-voice screen. loadingDialog is its loading dialog.
 */
class CelebrityFrag : BaseHiltFragment<CelebrityBinding, CelebrityVM, MainActivityVM>() {
    val loadingDialog = CelebrityLoadingDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back leaves behind the screen's interstitial (PresenterCallback navigates up).
        binding.ivBack.setOnClickListener {
            DispatchLambda(1, BannerHousePresenter(AppTracker.placement("scCelebrity_Back_CLICK", true).tracking()), this).invoke()
        }
        binding.btnLoad.setOnClickListener {
            val url = binding.etUrl.text.toString().trim()
            if (url.isNotEmpty()) viewModel().load(url, null)
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel().events.collect(StateCollector(this@CelebrityFrag, 1)) }
    }
}
