package app.fragments;

/**
 * Injector of AudioSaveFrag, implemented by the fragment component. AudioSaveFrag has no injected fields, so it has no
 * members.
 */
public interface AudioSaveFragInjector {
}
