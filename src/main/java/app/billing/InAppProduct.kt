package app.billing

import x.o_2

/**
 * A one-time product (the lifetime plan).
 */
class InAppProduct(
    override val priceAmount: Long,
    override val formattedPrice: String,
    override val productDetail: o_2,
) : PurchaseItem {
    fun priceAmount(): Long = priceAmount
}
