/*
 * Keeps one ad manager, created when the class loads, for every caller to share.
 */
package ads;

import dev.keego.haki.controller.HakiAdManager;

/**
 * Holds the app's one ad manager.
 */
public final class AdManagerProvider {
    private static final HakiAdManager manager = new HakiAdManager();

    private AdManagerProvider() {
    }

    public static HakiAdManager getManager() {
        return manager;
    }
}
