package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.keego.voicechanger.voiceeffects.soundeffects.R
import prefs.ActionLambda

/**
 * Asks the user to confirm. Confirm runs onConfirm, if set, and closes the dialog; cancel only
 * closes it.
 */
open class ConfirmDialog @JvmOverloads constructor(message: String = "") : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    /** The ActionLambda kind the confirm button runs. */
    protected open val confirmKind = 12

    init {
        arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_message).text = requireArguments().getString(KEY_MESSAGE)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { ActionLambda(this, confirmKind).invoke() }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    private companion object {
        const val KEY_MESSAGE = "message"
    }
}
