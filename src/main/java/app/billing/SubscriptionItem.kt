package app.billing

import x.o_2

/**
 * A subscription base plan, priced by its cheapest offer; fullPriceAmount is the highest price
 * among its offers, shown as the original price.
 */
data class SubscriptionItem(
    override val priceAmount: Long,
    val fullPriceAmount: Long,
    val billingPeriod: String,
    override val formattedPrice: String,
    val basePlanId: String,
    val offers: List<OfferIdentity>,
    val offerTags: List<String>,
    val offerToken: String,
    override val productDetail: o_2,
) : PurchaseItem {
    override val originalPrice: Long
        get() = fullPriceAmount
}
