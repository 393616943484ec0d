// Stand-in for Play Billing QueryProductDetailsParams.Builder (obfuscated, R8-placed name).
package android.support.v4.media.session;

import java.util.List;

import playbilling.ProductEntry;

public final class h_2 {
    public List<ProductEntry> d;

    public h_2(Object unused) {
    }
}
