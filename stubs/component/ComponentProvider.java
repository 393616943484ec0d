// Stand-in for Hilt's GeneratedComponentManager (second name).
package component;

import app.component.GeneratedComponentManager;

public interface ComponentProvider extends GeneratedComponentManager {
}
