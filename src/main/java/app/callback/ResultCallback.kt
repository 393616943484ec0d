package app.callback

import androidx.lifecycle.viewModelScope
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityFrag
import kotlinx.coroutines.launch

/**
 * Result callback of the celebrity audio player. Kind 1 (state: the SuccessState played, owner: its
 * CelebrityFrag): once the result has been handled, the celebrity screen reloads for the next voice.
 */
class ResultCallback(
    private val kind: Int,
    private val state: Any,
    private val owner: Any,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 1) {
            val vm = (owner as CelebrityFrag).viewModel()
            vm.viewModelScope.launch { vm.reload() }
        }
    }
}
