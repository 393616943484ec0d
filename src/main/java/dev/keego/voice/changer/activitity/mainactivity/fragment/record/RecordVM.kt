/*
 * Allows one recording at a time: a click starts a kind only when the other recorder's last stored
 * event is not StartRecord. Video is driven by emitting StartRecord or StopRecord on
 * videoRecorder.events, with a callback that starts or stops the timer. Audio is recorded here
 * with CameraRecorder, its event is stored with setRecordPreviousState, and its callback is run
 * directly.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.record

import android.content.Context
import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.media.AudioMediaStore
import base.BaseViewModel
import camera.CameraRecorder
import dev.keego.voice.changer.model.transfer.EventRecord
import dev.keego.voice.changer.repository.RecordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

/**
 * The record screen: one recording at a time, video (handled by the camera part through the video
 * recorder's steps) or audio (recorded here). elapsed counts the running recording's time in ms,
 * and is -1 when none runs.
 */
class RecordVM(
    private val context: Context,
    @JvmField val videoRecorder: RecordRepository,
    @JvmField val audioRecorder: RecordRepository,
) : BaseViewModel() {
    /**
     * Idle is -1; a start sets 0, and each tick adds 1000, so three seconds in it reads 3000.
     */
    val elapsed = MutableStateFlow(-1L)

    private val microphone = CameraRecorder()
    private var timer: Job? = null

    fun onVideoClick() {
        if (videoRecorder.getRecordPreviousState() is EventRecord.StartRecord) {
            videoRecorder.events.tryEmit(EventRecord.StopRecord { stopTimer() })
        } else if (audioRecorder.getRecordPreviousState() !is EventRecord.StartRecord) {
            // This path never runs the callback itself, so the timer starts only when the emitted
            // event's callback is called.
            videoRecorder.events.tryEmit(EventRecord.StartRecord { startTimer() })
        }
    }

    fun onAudioClick() {
        if (audioRecorder.getRecordPreviousState() is EventRecord.StartRecord) {
            val event = EventRecord.StopRecord { stopTimer() }
            // Stored before the callback: the labels read it when the timer changes.
            audioRecorder.setRecordPreviousState(event)
            event.callback()
            viewModelScope.launch(Dispatchers.IO) {
                // Stopped off the main thread. The file lies under the external files folder,
                // which MyWorkVM queries with a "folder/%" pattern, so it appears on My Work.
                val file = microphone.stop()
                AudioMediaStore.insertAudio(context, file.path)
            }
        } else if (videoRecorder.getRecordPreviousState() !is EventRecord.StartRecord) {
            // Falls back to internal storage when getExternalFilesDir returns null.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: context.filesDir
            // The "Record_" prefix makes MyWorkVM count this file under the Record tab.
            microphone.start(File(dir, "Record_${System.currentTimeMillis()}.wav"))
            val event = EventRecord.StartRecord { startTimer() }
            audioRecorder.setRecordPreviousState(event)
            event.callback()
        }
    }

    private fun startTimer() {
        // Cancels any earlier loop, so two timers never add to elapsed together.
        timer?.cancel()
        elapsed.value = 0L
        timer = viewModelScope.launch {
            while (true) {
                // The delay comes first, so the first increment lands after one second and the
                // value only moves in whole seconds.
                delay(1000)
                elapsed.value += 1000
            }
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
        // Back to -1, which the labels read as no recording running.
        elapsed.value = -1L
    }
}
