package app.player;

/**
 * The injector role of the MP3 player's component: BaseViewBindingFragment checks on attach that
 * its generated component plays this role. The player screen has nothing injected into it.
 */
public interface Mp3PlayerFragInjector {
}
