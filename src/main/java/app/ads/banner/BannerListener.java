package app.ads.banner;

import android.view.View;

/**
 * Told when a banner's view has been on screen.
 */
public interface BannerListener {
    void onAdViewed(View view);
}
