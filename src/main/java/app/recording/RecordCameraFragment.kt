package app.recording

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.RecordCameraBinding
import app.fragments.ActivityExtrasProvider
import app.fragments.ActivityFactoryProvider
import app.fragments.ViewModelStoreSupplier
import app.state.StateNames
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.recordcamera.RecordCameraVM
import kotlinx.coroutines.launch

/**
 * The camera part of the record screen: it shows the camera's state and handles the video
 * recorder's steps sent by the record screen.
 */
class RecordCameraFragment : BaseHiltFragment<RecordCameraBinding, RecordCameraVM, MainActivityVM>() {
    @JvmField
    val mainActivityViewModel: Lazy<MainActivityVM> = ViewModelLazy(
        MainActivityVM::class,
        ViewModelStoreSupplier(lazy<ViewModelStoreOwner> { requireActivity() }, 0),
        ActivityFactoryProvider(this),
        ActivityExtrasProvider(this, 0),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val events = mainActivityViewModel.value.recordRepository.events
        viewLifecycleOwner.lifecycleScope.launch { events.collect(RecordEventCollector(this@RecordCameraFragment)) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel().uiState.collect {
                binding.cameraStatus.text = getString(R.string.camera_status, StateNames.mediaRecordingStateName(it.mediaRecordingState))
            }
        }
    }
}
