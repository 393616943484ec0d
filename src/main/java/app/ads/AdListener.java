package app.ads;

/**
 * An interface for listening to ad callbacks
 */
public interface AdListener {
    void onLoaded(LoadedAdResult result);

    void onFailed(FailedAdResult result);

    /**
     * Takes an untyped object, unlike the typed load callbacks above.
     */
    void onPaid(Object paidEvent);

    void onOpened();

    void onClicked();
}
