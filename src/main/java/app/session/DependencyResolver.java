package app.session;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;
import n4.j_2;

/**
 * The registered session dependencies, by subscriber name.
 */
public final class DependencyResolver {
    public final Map<SessionState, Dependency> dependencies = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Suspends: the subscriber of every dependency, each read while holding that dependency's mutex, so it
     * waits until every subscriber has registered (and unlocked). A dependency without a subscriber throws.
     */
    public final Object resolve(Continuation<? super Map<SessionState, j_2>> continuation) {
        DependencyContinuation frame;
        if (continuation instanceof DependencyContinuation
                && (((DependencyContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DependencyContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DependencyContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        boolean locked;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.entries = this.dependencies;
                frame.pending = new LinkedHashMap(this.dependencies.size());
                frame.iterator = this.dependencies.entrySet().iterator();
                locked = false;
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                locked = true;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            if (!locked) {
                Iterator iterator = frame.iterator;
                if (!iterator.hasNext()) {
                    return frame.pending;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                Dependency dependency = (Dependency) entry.getValue();
                frame.session = (SessionState) entry.getKey();
                frame.value = dependency;
                frame.mutex = dependency.mutex;
                frame.label = 1;
                if (frame.mutex.lock(null, frame) == suspended) {
                    return suspended;
                }
            }
            locked = false;
            Mutex mutex = frame.mutex;
            j_2 subscriber;
            try {
                subscriber = ((Dependency) frame.value).subscriber;
                if (subscriber == null) {
                    throw new IllegalStateException("Subscriber " + frame.session + " has not been registered.");
                }
            } finally {
                mutex.unlock(null);
            }
            frame.pending.put(frame.session, subscriber);
        }
    }
}
