package app.results;

/**
 * Injector of TextToAudioFrag, implemented by the fragment component. TextToAudioFrag has no injected fields, so it has no
 * members.
 */
public interface TextToAudioFragInjector {
}
