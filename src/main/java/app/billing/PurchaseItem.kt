package app.billing

import x.o_2

/**
 * A plan shown on the premium screen. Prices are in micros; formattedPrice holds the currency code
 * the price is in. price is the price paid now and originalPrice the undiscounted one.
 */
interface PurchaseItem {
    val priceAmount: Long
    val formattedPrice: String
    val productDetail: o_2

    val price: Long
        get() = priceAmount

    val originalPrice: Long
        get() = priceAmount

    fun currencyCode(): String = formattedPrice
}
