package selection

import dev.keego.voice.changer.model.MediaContentDTO

/** The files marked in selection mode. */
data class SelectionState(val selected: List<MediaContentDTO>) {
    companion object {
        @JvmField
        val EMPTY = SelectionState(emptyList())
    }
}
