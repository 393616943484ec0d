package app.text

import android.text.Editable
import android.text.TextWatcher
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag

/**
 * Text watchers chosen by kind. 2: the select-file search field; its text becomes the screen's
 * search query.
 */
class TextWatcherAdapter(val fragment: SelectFileFrag, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.getViewModel().query.value = s?.toString() ?: ""
    }
}
