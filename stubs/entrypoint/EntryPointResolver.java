// Stand-in for Hilt's EntryPoints.get: the component held by a component manager, as the entry point type.
package entrypoint;

import app.component.GeneratedComponentManager;

public final class EntryPointResolver {
    private EntryPointResolver() {
    }

    public static Object resolve(Class entryPoint, Object holder) {
        // Any other holder counts as the component itself; Hilt throws unless it is a
        // GeneratedComponent.
        Object component = holder;
        if (holder instanceof GeneratedComponentManager) {
            component = ((GeneratedComponentManager) holder).generatedComponent();
        } else if (holder instanceof o7.b_2) {
            component = ((o7.b_2) holder).a();
        }
        if (!entryPoint.isInstance(component)) {
            throw new IllegalStateException("Given component holder " + holder.getClass()
                    + " does not implement " + GeneratedComponentManager.class + " or its component does not implement " + entryPoint);
        }
        return component;
    }
}
