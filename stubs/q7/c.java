// Stand-in for the haki ad library's placement builder: placement(id, enable).tracking().interstitial().
package q7;

import dev.keego.haki.ads.base.AdType;
import dev.keego.haki.ads.fullscreen.FullscreenAdRequest;
import dev.keego.haki.controller.placement.Placement;

public final class c {
    public final Placement placement;
    public boolean tracking;

    private c(Placement placement) {
        this.placement = placement;
    }

    public static c d(String placementId, Boolean enable) {
        return new c(new Placement(placementId, enable));
    }

    public final c tracking() {
        tracking = true;
        return this;
    }

    public final FullscreenAdRequest interstitial() {
        return new FullscreenAdRequest(placement, AdType.INTERSTITIAL, tracking, null);
    }
}
