package dev.keego.voice.changer.activitity.mainactivity.fragment.record.recordcamera

import android.content.Context
import android.os.Environment
import app.recording.RecordUiState
import base.BaseViewModel
import camera.CameraRecorder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Video recording with the camera. A recording runs inside recordVideo until stopVideoRecording is
 * called; recordingJob is the coroutine running it.
 */
class RecordCameraVM(private val context: Context) : BaseViewModel() {
    @JvmField
    var recordingJob: Job? = null

    val uiState = MutableStateFlow(RecordUiState(IDLE, SCREEN_VIDEO, false, CAMERA_OPEN, LENS_FACING_BACK))

    private val camera = CameraRecorder()
    private var stopSignal: CompletableDeferred<Unit>? = null

    /**
     * Records until stopVideoRecording and returns the written file; null when a recording is
     * already running.
     */
    suspend fun recordVideo(): File? {
        if (camera.isRecording) return null
        val signal = CompletableDeferred<Unit>()
        stopSignal = signal
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
        camera.start(File(dir, "Video_${System.currentTimeMillis()}.mp4"))
        // Mask 4 keeps isDisableRecord and takes the new recording state.
        uiState.value = RecordUiState.`copy$default`(uiState.value, RECORDING, false, 4)
        try {
            signal.await()
        } finally {
            uiState.value = RecordUiState.`copy$default`(uiState.value, IDLE, false, 4)
        }
        return withContext(Dispatchers.IO + NonCancellable) { camera.stop() }
    }

    fun stopVideoRecording() {
        stopSignal?.complete(Unit)
    }

    override fun onCleared() {
        recordingJob?.cancel()
        if (camera.isRecording) camera.stop()
    }

    private companion object {
        const val IDLE = 1
        const val RECORDING = 2
        const val SCREEN_VIDEO = 1
        const val CAMERA_OPEN = 2
        const val LENS_FACING_BACK = 1
    }
}
