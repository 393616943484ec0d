package app.session;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Holds the state of a suspended resolve call on DependencyResolver and hands itself back to
 * resolve when resumed.
 */
public final class DependencyContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Map pending;
    public Map entries;
    public Mutex mutex;
    public Object value;
    public SessionState session;
    public Object result;
    public int label;
    public final DependencyResolver resolver;

    public DependencyContinuation(DependencyResolver resolver, Continuation continuation) {
        super(continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the step number in the low bits, so label 2 becomes
        // 0x80000002 before this object goes back to resolve.
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolve(this);
    }
}
