/*
 * A coroutine body that logs one button event. create builds a fresh copy with the same event name
 * and throwable for each continuation, and invoke runs that copy. invokeSuspend writes the name to
 * Timber at info level and to the Crashlytics log. When a throwable was given, it also logs it at
 * error level and records it as a non-fatal exception.
 */
package ui.mp4player;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

/**
 * Background job of the MP4 player's play, share and volume buttons: writes the event name to
 * Timber and the crash log, and the throwable too when one was given.
 */
public final class ClickLogTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final String eventName;
   public final Throwable throwable;

   public ClickLogTask(String eventName, Throwable throwable, Continuation<? super ClickLogTask> continuation) {
      // Arity 2 matches Function2: the scope and the continuation.
      super(2, (Continuation<Object>) (Continuation<?>) continuation);
      this.eventName = eventName;
      this.throwable = throwable;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new ClickLogTask(eventName, throwable, (Continuation) completion);
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ClickLogTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Timber.Forest.i(eventName, new Object[0]);
      FirebaseCrashlytics.getInstance().log(eventName);
      // A null throwable means a plain click event, so only the name is logged.
      if (throwable != null) {
         Timber.Forest.e(throwable);
         FirebaseCrashlytics.getInstance().recordException(throwable);
      }
      return Unit.INSTANCE;
   }
}
