// Stand-in for Play Billing QueryProductDetailsParams.Product.
package playbilling;

import products.ProductRequest;

public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(ProductRequest request) {
        this.productId = request.getProductId();
        this.productType = request.getProductType();
    }
}
