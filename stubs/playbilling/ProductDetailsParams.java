// Stand-in for Play Billing BillingFlowParams.ProductDetailsParams.
package playbilling;

public final class ProductDetailsParams {
    public final ProductDetails mProductDetails;
    public final String offerToken;

    /**
     * No null check here, unlike Play Billing's builder, which requires ProductDetails.
     */
    public ProductDetailsParams(ProductDetails productDetails, String offerToken) {
        this.mProductDetails = productDetails;
        this.offerToken = offerToken;
    }
}
