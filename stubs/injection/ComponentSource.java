// Stand-in for Hilt's GeneratedComponentManager (third name).
package injection;

import app.component.GeneratedComponentManager;

public interface ComponentSource extends GeneratedComponentManager {
}
