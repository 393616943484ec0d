package ui.mp4player;

import kotlin.coroutines.Continuation;

/** Background job of the MP4 player's volume button: the same log line as {@link PlayClickLogTask}. */
public final class VolumeClickLogTask extends PlayClickLogTask {
   public VolumeClickLogTask(String eventName, Throwable throwable, Continuation<? super VolumeClickLogTask> continuation) {
      super(eventName, throwable, (Continuation) continuation);
   }
}
