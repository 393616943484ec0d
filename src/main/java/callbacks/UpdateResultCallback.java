package callbacks;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rating.RateUtils;

/**
 * The update prompt's answer: true (Update) opens this app's store page; false (Later) does nothing.
 */
public final class UpdateResultCallback implements Function1<Object, Unit> {
    private final FragmentActivity activity;

    public UpdateResultCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object updateRequested) {
        if (Boolean.TRUE.equals(updateRequested)) {
            RateUtils.openRate(activity, true);
        }
        return Unit.INSTANCE;
    }
}
