package app.ads.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;

/**
 * Adds how long a full-screen ad was on screen, in whole seconds, to an event.
 */
public final class DurationParams implements Function1<Object, Object> {
    public final long duration;

    public DurationParams(long duration) {
        this.duration = duration;
    }

    @Override
    public Object invoke(Object params) {
        ((a4.b_2) params).a("duration", String.valueOf(cf.a_2.g(duration, DurationUnit.SECONDS)));
        return Unit.INSTANCE;
    }
}
