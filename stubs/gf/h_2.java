// Stand-in for kotlinx.coroutines.flow.FlowCollector (R8 name gf.h_2): an alias interface of the real collector type.
package gf;

import kotlinx.coroutines.flow.FlowCollector;

public interface h_2 extends FlowCollector<Object> {
}
