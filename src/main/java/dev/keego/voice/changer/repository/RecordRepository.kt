package dev.keego.voice.changer.repository

import dev.keego.voice.changer.model.transfer.EventRecord
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One recorder's steps: the record screen sends them through events, and the last step handled
 * is kept as the previous state.
 */
class RecordRepository {
    private var recordPreviousState: EventRecord? = null

    val events = MutableSharedFlow<EventRecord>(extraBufferCapacity = 4)

    fun getRecordPreviousState(): EventRecord? = recordPreviousState

    fun setRecordPreviousState(state: EventRecord) {
        recordPreviousState = state
    }
}
