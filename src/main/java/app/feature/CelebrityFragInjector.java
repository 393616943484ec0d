package app.feature;

/**
 * Injector of CelebrityFrag, implemented by the fragment component. CelebrityFrag has no injected fields, so it has no
 * members.
 */
public interface CelebrityFragInjector {
}
