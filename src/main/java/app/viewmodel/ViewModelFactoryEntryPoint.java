package app.viewmodel;

/**
 * Entry point of a fragment component through which its view-model factories are reached.
 */
public interface ViewModelFactoryEntryPoint {
}
