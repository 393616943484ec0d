package v8;

/**
 * Injector of ChangeVoiceFrag, implemented by the fragment component. ChangeVoiceFrag has no injected fields, so it has no
 * members.
 */
public interface ChangeVoiceFragInjector {
}
