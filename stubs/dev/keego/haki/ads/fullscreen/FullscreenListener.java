// Stand-in for the haki ad library's full-screen ad callbacks.
package dev.keego.haki.ads.fullscreen;

import app.ads.FailedOutcome;

public interface FullscreenListener {
    void onAdShowed();

    void onUserEarnedReward(Object reward);

    void onAdDismissed();

    void onAdShowFailed(FailedOutcome outcome);
}
