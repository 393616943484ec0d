// Stand-in for the haki update library's activity: resumeUpdate reports an update only when a caller set one with setAvailableUpdate.
package dev.keego.haki.in_app_update;

import android.app.Activity;

import app.update.UpdateActivityContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.YieldKt;

public class SuccessUpdateActivity extends Activity {
    /** The version code the store would offer; null (the default) means no update. */
    private static volatile Integer availableVersionCode;
    /** The offered version's name and what it brings. */
    private static volatile String availableVersion, availableFeature;

    public static void setAvailableUpdate(Integer versionCode, String version, String feature) {
        availableVersionCode = versionCode;
        availableVersion = version;
        availableFeature = feature;
    }

    public static String getAvailableVersion() {
        return availableVersion;
    }

    public static String getAvailableFeature() {
        return availableFeature;
    }

    /**
     * Suspend function: waits for the (stand-in) update service's answer, then returns true when an update
     * newer than currentVersionCode is available.
     */
    public static Object resumeUpdate(SuccessUpdateActivity activity, int currentVersionCode, Continuation completion) {
        UpdateActivityContinuation continuation;
        if (completion instanceof UpdateActivityContinuation
                && (((UpdateActivityContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (UpdateActivityContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new UpdateActivityContinuation(activity, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                continuation.L$0 = activity;
                continuation.I$0 = currentVersionCode;
                continuation.label = 1;
                if (YieldKt.yield(continuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                currentVersionCode = continuation.I$0;
                ResultKt.throwOnFailure(continuation.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Integer available = availableVersionCode;
        return available != null && available > currentVersionCode;
    }
}
