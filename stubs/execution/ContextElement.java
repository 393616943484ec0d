// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement (name execution.ContextElement): the real element base.
package execution;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextElement extends AbstractCoroutineContextElement {
    public ContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
