package dev.keego.voice.changer.model.transfer

/**
 * A step of a recording, sent from the record screen to the recorder. Each step carries the
 * callback the recorder runs when it handles the step.
 */
sealed class EventRecord {
    abstract val callback: () -> Unit

    class StartRecord(override val callback: () -> Unit) : EventRecord()

    class PauseRecord(override val callback: () -> Unit) : EventRecord()

    class ResumeRecord(override val callback: () -> Unit) : EventRecord()

    class StopRecord(override val callback: () -> Unit) : EventRecord()
}
