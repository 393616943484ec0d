package app.premium

import java.util.Currency
import java.util.Locale

/**
 * Formats a price in micros with its currency: the symbol of an ISO currency code, or the given
 * text itself when it is not one (e.g. "$").
 */
object PriceFormatter {
    @JvmStatic
    fun format(priceMicros: Long, currency: String): String {
        val symbol = try {
            Currency.getInstance(currency).getSymbol(Locale.US)
        } catch (e: IllegalArgumentException) {
            currency
        }
        return symbol + String.format(Locale.US, "%.2f", priceMicros / 1_000_000.0)
    }
}
