// Stand-in for Hilt's GeneratedComponentManager: an object that holds a generated component.
package app.component;

public interface GeneratedComponentManager {
    Object generatedComponent();
}
