package launcher;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a system confirmation (a MediaStore write or delete request) and reports the user's
 * answer: RESULT_OK runs onSuccess, anything else runs onFail.
 */
public final class IntentSenderLauncher {
   private static final AtomicInteger nextKey = new AtomicInteger();

   private IntentSenderLauncher() {
   }

   @SuppressWarnings("unchecked")
   public static void launch(FragmentActivity activity, IntentSenderRequest request, Function0 onSuccess, Function0<Unit> onFail) {
      String key = "intent_sender_request_" + nextKey.getAndIncrement();
      ActivityResultLauncher<IntentSenderRequest>[] launcher = new ActivityResultLauncher[1];
      // Registered without a lifecycle owner, so it can be used at any time; it is dropped again
      // once the one answer arrives.
      launcher[0] = activity.getActivityResultRegistry().register(key,
            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
               launcher[0].unregister();
               if (result.getResultCode() == Activity.RESULT_OK) {
                  onSuccess.invoke();
               } else {
                  onFail.invoke();
               }
            });
      launcher[0].launch(request);
   }
}
