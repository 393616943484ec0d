/*
 * Turns billing query callbacks for one product type into app state. onProductDetailsResponse
 * merges subscription offers or one-time products into billingViewModel.purchasesState and sorts
 * it by priceAmount. After a "subs" pass it calls setProductType("inapp", ...) on the manager.
 * onPurchasesResponse records found purchases in productDetailsState and AppPrefs.purchaseFlag,
 * and after "subs" it queries "inapp" purchases, so the subscription pass runs before the in-app
 * pass. The handler keeps no state of its own beyond productType and the shared manager.
 */
package app.billing

import ads.AdManagerProvider
import dev.keego.haki.controller.HakiAdManager
import prefs.AppPrefs
import timber.log.Timber
import x.j_2
import x.m_2
import x.o_2

/**
 * productType chooses the branch in both callbacks: "subs" takes the subscription path, and any
 * other value takes the one-time product path.
 */
class BillingResponseHandler (
    private val productType: String, private val billingViewModel: BillingManager) {
    fun onProductDetailsResponse(
        billingResult: j_2, productDetailsList: ArrayList<o_2>
    ) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        val purchasesState = billingViewModel.purchasesState

        // Only code 0 changes the list. Any other code is only logged, but the sort and the "subs"
        // chaining below still run.
        when (responseCode) {
            0 -> {
                Timber.tag("BillingClient").i("queryProductDetailsAsync $productType OK $productDetailsList")
                for (productDetails in productDetailsList) {
                    if(productType == "subs"){
                        if(productDetails.h!==null){
                            for (offer in productDetails.h ?: emptyList()) {
                                // Використовуємо the lowest-priced phase для відображення в списку
                                var minPrice = Long.MAX_VALUE
                                // minPrice starts at Long.MAX_VALUE so the first phase always
                                // wins, and strict < keeps the earlier phase on ties. For phases
                                // priced 0 and 4990000, minPrice ends at 0. An offer with no
                                // phases keeps Long.MAX_VALUE, "$" and an empty billingPeriod.
                                var minCurrencyCode = "$"
                                var selectedPhase: m_2? = null
                                offer.d.c.forEach {
                                    if (it.a < minPrice) {
                                        minPrice = it.a
                                        minCurrencyCode = it.b
                                        selectedPhase = it
                                    }
                                }
                                Timber.d("pricingPhaseList:${offer.a} ${selectedPhase?.c} ${selectedPhase?.a}  ${offer.e} ${offer.b}")
                                val newItem = SubscriptionItem(
                                    priceAmount = minPrice,
                                    fullPriceAmount = minPrice,
                                    billingPeriod = selectedPhase?.c ?: "",
                                    formattedPrice = minCurrencyCode,
                                    basePlanId = offer.a,
                                    offers = listOf(OfferIdentity(offer.e, offer.c)),
                                    offerTags = offer.e,
                                    offerToken = offer.c,
                                    productDetail = productDetails
                                )

                                // Оновлюємо mutable список
                                val updatedList = purchasesState.value.toMutableList()
                                // Items are matched by basePlanId, and only when priceAmount > 0,
                                // so a zero-priced entry is never merged. A second offer on that
                                // plan is added as a separate item. The cast requires every list
                                // element to be a SubscriptionItem.
                                val existingItem = updatedList.find {
                                    (it as SubscriptionItem).basePlanId == newItem.basePlanId && it.priceAmount > 0
                                } as SubscriptionItem?

                                if (existingItem != null) {
                                    // Example: existing 4990000 and new 2990000 gives priceAmount
                                    // 2990000 while fullPriceAmount stays 4990000. In the else
                                    // branch, fullPriceAmount becomes the higher of the two. Both
                                    // branches prepend the new offer to offers.
                                    if (minPrice < existingItem.priceAmount) {
                                        // Нова знижка менша — оновлюємо priceAmount
                                        updatedList[updatedList.indexOf(existingItem)] = existingItem.copy(
                                            priceAmount = minPrice,
                                            fullPriceAmount = existingItem.fullPriceAmount,
                                            billingPeriod = newItem.billingPeriod, // Оновлюємо тривалість
                                            formattedPrice = newItem.formattedPrice,
                                            offers = listOf(OfferIdentity(newItem.offerTags, newItem.offerToken)) + existingItem.offers, // Додаємо як runtime offer
                                            offerTags = newItem.offerTags,
                                            offerToken = newItem.offerToken
                                        )
                                    } else {
                                        // Нова знижка більша або дорівнює — залишаємо існуючу priceAmount
                                        updatedList[updatedList.indexOf(existingItem)] = existingItem.copy(
                                            fullPriceAmount = maxOf(minPrice, existingItem.fullPriceAmount),
                                            billingPeriod = newItem.billingPeriod, // Оновлюємо тривалість
                                            offers = listOf(OfferIdentity(newItem.offerTags, newItem.offerToken)) + existingItem.offers // Додаємо як runtime offer
                                        )
                                    }
                                } else {
                                    // Якщо знижки немає — встановлюємо priceAmount як minPrice
                                    updatedList.add(newItem)
                                }
                                // Called once per offer, so the list is rebuilt from
                                // purchasesState.value on every iteration.
                                purchasesState.g(updatedList)
                            }

                        }
                    } else {
                        // One-time products are appended without any duplicate check. When
                        // productDetails.a() returns null, the item gets price 0 and "$".
                        val updatedList = purchasesState.value.toMutableList()
                        val offerDetails = productDetails.a()
                        val priceAmount = offerDetails?.a ?: 0L
                        val formattedPrice = offerDetails?.b ?: "$"

                        updatedList.add(InAppProduct(priceAmount, formattedPrice, productDetails))
                        purchasesState.g(updatedList)
                    }
                }
            }
            else -> {
                    Timber.tag("BillingClient").i("onProductDetailsResponse: $responseCode $debugMessage")
            }
        }
       // The sort is ascending and stable, so equal prices keep their insertion order.
       val updatedData = purchasesState.value.sortedWith(compareBy { it.priceAmount })
        purchasesState.g(updatedData)
        if(productType == "subs"){
            // Chains the one-time product query after subscriptions, whatever responseCode was.
            billingViewModel.setProductType("inapp", listOf("premium_life_time"))
        }
    }
    fun onPurchasesResponse(billingResult: j_2, purchaseList: List<*>) {

        if (billingResult.a == 0) {
            val purchaseState = billingViewModel.productDetailsState
            if (purchaseList.isEmpty()) {
                Timber.tag("BillingClient").d("queryPurchases: No existing purchases found")

                // Ads are turned back on only when the in-app pass finds nothing and
                // productDetailsState is still empty, so purchases stored by the earlier
                // subscription pass keep the flag set.
                if (productType == "inapp" && purchaseState.value.isEmpty()) {
                    AppPrefs.purchaseFlag = false
                    val manager: HakiAdManager = AdManagerProvider.getManager()
                    manager.adsEnabled.g(true)
                }
            } else {
                Timber.tag("BillingClient").d("queryPurchases: ${purchaseList.size} purchases found")
                AppPrefs.purchaseFlag = true
                // Found purchases are combined with billingViewModel.productDetails.c.value and
                // stored as one list.
                purchaseState.g(purchaseList + billingViewModel.productDetails.c.value)
            }
            if (productType == "subs") {
                // Runs only after a successful subscription query, so a failed "subs" result stops
                // the in-app purchase query here.
                billingViewModel.queryPurchasesAsync("inapp")
            }
        } else {
            // Logs the same field that onProductDetailsResponse reads as debugMessage.
            Timber.tag("BillingClient").e(billingResult.b)
        }
    }
}
