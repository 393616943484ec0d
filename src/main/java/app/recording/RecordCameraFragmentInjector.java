package app.recording;

/**
 * Injector of RecordCameraFragment, implemented by the fragment component. RecordCameraFragment has no injected fields, so it has no
 * members.
 */
public interface RecordCameraFragmentInjector {
}
