package products

/**
 * One product to query (Play Billing's Product.Builder): its id and product type.
 */
class ProductRequest {
    var productId: String? = null
    var productType: String? = null
}
