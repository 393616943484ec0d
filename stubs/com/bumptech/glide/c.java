// Stand-in for an R8-merged class in Glide's package: A(...) is kotlinx.coroutines.BuildersKt.launch$default (scope.launch { block }).
package com.bumptech.glide;

import async.LaunchedJob;
import df.q1_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class c {
   private c() {
   }

   /**
    * Launches block in scope. Mask bit 1 means no context was given (the empty one is used), bit 2
    * means no start was given (CoroutineStart.DEFAULT); otherwise start is the CoroutineStart
    * ordinal.
    */
   public static LaunchedJob A(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
      CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
      CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
      return new q1_2(BuildersKt.launch(scope, launchContext, launchStart, block));
   }
}
