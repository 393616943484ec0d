package adview;

import android.view.View;

import app.ads.FailedAdResult;
import app.ads.LoadedAdResult;

/**
 * Told what happens to one ad view: its load, its attach and release, clicks and paid events.
 */
public interface AdViewListener {
    void onAttach(View view);

    void onLoaded(LoadedAdResult result);

    void release();

    void onClicked();

    void onPaid(Object paidObject);

    void onFailed(FailedAdResult error);
}
