// Stand-in for kotlinx.coroutines.CoroutineScope (name dispatch.TaskScope): an alias interface of the real scope type.
package dispatch;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
