/*
 * Lets the user pick an export quality in a dialog and hands the pick back to the parent fragment.
 * qualityState starts at HIGH_QUALITY, and OK reads whatever value it holds at the click.
 * onCreateView wires each checkbox to a QualityCheckListener and each row click to its checkbox.
 * onViewCreated collects qualityState into QualityStyleUpdater for as long as the view lives.
 */
package v9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import dev.keego.voice.changer.model.QualityEnum
import ea.ExportQualityBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import prefs.ActionLambda

/**
 * Asks for the export quality of a video. OK gives the checked quality to the parent as fragment
 * result [REQUEST_KEY] (key [QUALITY], the enum name) and closes the dialog.
 */
class ExportQualityFragment : DialogFragment() {
    @JvmField
    val qualityState: MutableStateFlow<QualityEnum> = MutableStateFlow(QualityEnum.HIGH_QUALITY)

    /**
     * Set only in onCreateView, so getBinding throws if it is called before that has run.
     */
    private lateinit var viewBinding: ExportQualityBinding

    fun getBinding(): ExportQualityBinding = viewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ExportQualityBinding.inflate(inflater, container, false)
        viewBinding = binding
        // Both checkboxes get the same listener type, told apart by the second argument: 0 for
        // compressed, 1 for high quality.
        binding.compressedCheck.setOnCheckedChangeListener(QualityCheckListener(this, 0))
        binding.highQualityCheck.setOnCheckedChangeListener(QualityCheckListener(this, 1))
        // A tap on a row only checks that row's box, so rows and boxes take the same path through
        // the check listeners.
        binding.compressedItem.setOnClickListener { binding.compressedCheck.isChecked = true }
        binding.highQualityItem.setOnClickListener { binding.highQualityCheck.isChecked = true }
        binding.btnOk.setOnClickListener {
            // The result carries the enum's name string, such as "HIGH_QUALITY" when the state was
            // never changed.
            val result = Bundle().apply { putString(QUALITY, qualityState.value.name) }
            parentFragmentManager.setFragmentResult(REQUEST_KEY, result)
            // The result is handed to the fragment manager before ActionLambda runs.
            ActionLambda(this, 14).invoke()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view lifecycle scope ends this collection when the view is destroyed. Because a
        // StateFlow replays its current value, the updater runs once at once with the state as it
        // stands.
        qualityState.onEach(QualityStyleUpdater(this, null) as suspend (QualityEnum) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        const val REQUEST_KEY = "export_quality"
        const val QUALITY = "quality"
    }
}
