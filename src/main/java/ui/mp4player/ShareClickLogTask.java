package ui.mp4player;

import kotlin.coroutines.Continuation;

/** Background job of the MP4 player's share button: the same log line as {@link PlayClickLogTask}. */
public final class ShareClickLogTask extends PlayClickLogTask {
   public ShareClickLogTask(String eventName, Throwable throwable, Continuation<? super ShareClickLogTask> continuation) {
      super(eventName, throwable, (Continuation) continuation);
   }
}
