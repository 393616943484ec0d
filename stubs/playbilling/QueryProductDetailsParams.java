// Stand-in for Play Billing QueryProductDetailsParams.
package playbilling;

import android.support.v4.media.session.h_2;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<ProductEntry> productList;

    public QueryProductDetailsParams(h_2 builder) {
        // Empty or mixed-type lists are accepted, unlike Play Billing, which throws.
        this.productList = builder.d;
    }
}
