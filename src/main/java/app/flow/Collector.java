package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx FlowCollector under the app's name.
 */
public interface Collector extends FlowCollector<Object> {
}
