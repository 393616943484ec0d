// Stand-in for kotlinx.coroutines.CoroutineScope (R8 name df.z_2): an alias interface of the real scope type.
package df;

import kotlinx.coroutines.CoroutineScope;

public interface z_2 extends CoroutineScope {
}
