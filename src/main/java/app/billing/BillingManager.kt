/*
 * Wraps a Play Billing client so the app can start purchase flows, acknowledge completed
 * purchases, and query product details and owned purchases. The manager passes itself to
 * BillingClientImpl as the ListItem listener, so purchase updates come back through
 * onPurchasesUpdated. Each public operation first checks readiness and the client's feature flags.
 * On failure it logs through eventLogger and hands a BillingResult to client.sendResult, a
 * ResultCallback or a BillingResponseHandler instead of throwing. Slow work goes through
 * client.executeAsync with a timeout. The constructor requires a non-null Context, because it
 * builds the client immediately.
 */
package app.billing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.h_2
import android.text.TextUtils

import callbacks.ResultCallback

import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz

import common.EmptyValues

import dev.keego.voice.changer.activitity.premium.PremiumActivity

import flow.FlowFactory
import flow.ReadOnlyStore
import flow.UiFlow

import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.k_2

import org.json.JSONObject

import playbilling.BillingClientImpl
import playbilling.BillingFlowParams
import playbilling.BillingResult
import playbilling.BillingResults
import playbilling.BillingRunnable
import playbilling.ConsumeParams
import playbilling.LaunchRunnable
import playbilling.ListItem
import playbilling.ProductDetails
import playbilling.ProductDetailsParams
import playbilling.ProductEntry
import playbilling.QueryProductDetailsParams
import playbilling.SubscriptionUpdateParams

import products.ProductRequest

import timber.log.Timber

import util.TypeChecks

/**
 * Implements ListItem so the BillingClientImpl built in init, which receives this manager as its
 * listener, can deliver purchase results to onPurchasesUpdated.
 */
class BillingManager(context: Context?) : ListItem {
    companion object {
        @JvmField
        var instance: BillingManager? = null
    }

    /**
     * Starts as false; UI code can observe it as a flow.
     */
    @JvmField
    val connected: UiFlow = FlowFactory.create(false)
    /**
     * Starts as EmptyValues.empty; readers should use the purchases wrapper below, which only
     * reads it.
     */
    @JvmField
    val purchasesState: UiFlow = FlowFactory.create(EmptyValues.empty)
    /**
     * Read-only view over purchasesState; it shares that flow rather than holding its own state.
     */
    @JvmField
    val purchases: ReadOnlyStore = ReadOnlyStore(purchasesState)
    /**
     * Starts as EmptyValues.empty; onPurchasesUpdated pushes each successful non-empty purchase
     * list into it.
     */
    @JvmField
    val productDetailsState: UiFlow = FlowFactory.create(EmptyValues.empty)
    /**
     * Read-only view over productDetailsState for observers that must not write.
     */
    @JvmField
    val productDetails: ReadOnlyStore = ReadOnlyStore(productDetailsState)
    /**
     * Starts as false.
     */
    @JvmField
    val pending: UiFlow = FlowFactory.create(false)
    /**
     * Assigned exactly once in init, after the Context check, so it is never observed
     * uninitialised.
     */
    @JvmField
    val billingClient: BillingClientImpl

    /**
     * Rejects a null Context before the client is built, so a bad caller gets
     * IllegalArgumentException here instead of a failure inside BillingClientImpl.
     */
    init {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        billingClient = BillingClientImpl(context, this)
    }

    /**
     * Validates the request against the client's feature flags and builds the launch Bundle. It
     * then runs the launch call on client.executeAsync and blocks for up to 5000 ms waiting for a
     * result Bundle. On response code 0 it opens ProxyBillingActivity with the returned
     * PendingIntent. Nothing is returned, and every failure is reported through client.sendResult
     * after an eventLogger entry. The caller only learns the outcome that way, or later through
     * onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: PremiumActivity, flowParams: BillingFlowParams) {
        val client: BillingClientImpl = billingClient
        // Readiness is checked twice: this first check only writes a Timber error, and the check
        // below decides the branch.
        if (!client.isReady()) {
            Timber.tag("BillingClient").e("launchBillingFlow: BillingClient is not ready")
        }
        if (!client.isReady()) {
            val notReady: BillingResult = BillingResults.notReady
            client.eventLogger.A(k_2.j(2, 2, notReady))
            client.sendResult(notReady)
        } else {
            // The SKU list is copied into a fresh ArrayList, so the checks and iteration below do
            // not touch flowParams.mSkuList itself.
            val skuDetailsParams = ArrayList<Any?>()
            skuDetailsParams.addAll(flowParams.mSkuList)
            val productDetailsParamsList: List<*> = flowParams.mProductDetailsParamsList
            TypeChecks.check(zzz.zza(skuDetailsParams, null))
            // firstParams supplies the productId and productType sent to the runnable, and later
            // the packageName read from its JSON.
            val firstParams = zzz.zza(productDetailsParamsList, null) as ProductDetailsParams
            val mProductDetails: ProductDetails = firstParams.mProductDetails
            val productId: String = mProductDetails.productId
            val productType: String = mProductDetails.productType
            // Subscription products are refused when the connected client reports no subscription
            // support; other product types pass through.
            if (productType == "subs" && !client.mSubscriptionsSupported) {
                zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
                val a2: BillingResult = BillingResults.subscriptionsNotSupported
                client.eventLogger.A(k_2.j(9, 2, a2))
                client.sendResult(a2)
            } else {
                val subscriptionUpdateParams: SubscriptionUpdateParams = flowParams.mSubscriptionUpdateParams
                // Any extra field requires extraParamsSupported. A non-null id, a non-null
                // original transaction id, a non-zero replacement or proration mode, or either
                // flag counts as set, and 0 means unset for both modes. Without that support the
                // method returns early.
                if ((flowParams.mAccountId != null || flowParams.mObfuscatedProfileId != null ||
                            (subscriptionUpdateParams.originalExternalTransactionId as String?) != null ||
                            subscriptionUpdateParams.replacementMode != 0 || subscriptionUpdateParams.prorationMode != 0 ||
                            flowParams.mExtraFlag || flowParams.isOfferPersonalizedByDeveloper) && !client.extraParamsSupported
                ) {
                    zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val a6: BillingResult = BillingResults.extraParamsNotSupported
                    client.eventLogger.A(k_2.j(18, 2, a6))
                    client.sendResult(a6)
                    return
                }
                // More than one SKU entry counts as a multi-item purchase and needs
                // mMultiItemSupported.
                if (skuDetailsParams.size > 1 && !client.mMultiItemSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
                    val a9: BillingResult = BillingResults.multiItemNotSupported
                    client.eventLogger.A(k_2.j(19, 2, a9))
                    client.sendResult(a9)
                } else if (!productDetailsParamsList.isEmpty() && !client.productDetailsSupported) {
                    zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                    val a3: BillingResult = BillingResults.productDetailsNotSupported
                    client.eventLogger.A(k_2.j(20, 2, a3))
                    client.sendResult(a3)
                } else {
                    val extraParamsSupported: Boolean = client.extraParamsSupported
                    val handler: Handler = client.handler
                    val future: Future<*>?
                    if (extraParamsSupported) {
                        val pendingPurchasesEnabled: Boolean = client.pendingPurchasesEnabled
                        val alternativeBillingEnabled: Boolean = client.alternativeBillingEnabled
                        val bundle = Bundle()
                        bundle.putString("playBillingLibraryVersion", client.playBillingLibraryVersion)
                        val subscriptionUpdateParams2: SubscriptionUpdateParams = flowParams.mSubscriptionUpdateParams
                        // prorationMode wins over replacementMode, and both are written under the
                        // same "prorationMode" key. For example, prorationMode 0 with
                        // replacementMode 3 stores 3, and prorationMode 2 with replacementMode 3
                        // stores 2.
                        val prorationMode: Int = subscriptionUpdateParams2.prorationMode
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode)
                        } else {
                            val replacementMode: Int = subscriptionUpdateParams2.replacementMode
                            if (replacementMode != 0) {
                                bundle.putInt("prorationMode", replacementMode)
                            }
                        }
                        // TextUtils.isEmpty is true for both null and "", so only non-empty ids
                        // reach the Bundle.
                        if (!TextUtils.isEmpty(flowParams.mAccountId)) {
                            bundle.putString("accountId", flowParams.mAccountId)
                        }
                        if (!TextUtils.isEmpty(flowParams.mObfuscatedProfileId)) {
                            bundle.putString("obfuscatedProfileId", flowParams.mObfuscatedProfileId)
                        }
                        if (flowParams.isOfferPersonalizedByDeveloper) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putStringArrayList(
                                    "skusToReplace",
                                    ArrayList(Arrays.asList<String?>(null)) as ArrayList<String>
                            )
                        }
                        // The old purchase token is only forwarded when non-empty, which keeps a
                        // plain new purchase free of the replacement key.
                        if (!TextUtils.isEmpty(flowParams.mSubscriptionUpdateParams.oldPurchaseToken as String?)) {
                            bundle.putString(
                                    "oldSkuPurchaseToken",
                                    flowParams.mSubscriptionUpdateParams.oldPurchaseToken as String?
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(flowParams.mSubscriptionUpdateParams.originalExternalTransactionId as String?)) {
                            bundle.putString(
                                    "originalExternalTransactionId",
                                    flowParams.mSubscriptionUpdateParams.originalExternalTransactionId as String?
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null)
                        }
                        // Both flags are written only when true, so an absent key means disabled.
                        if (pendingPurchasesEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true)
                        }
                        if (alternativeBillingEnabled) {
                            bundle.putBoolean("enableAlternativeBilling", true)
                        }
                        // This branch runs when mSkuList had entries. The NullPointerException
                        // thrown inside it is raised before the try block further down, so it
                        // propagates to the caller instead of becoming a BillingResult.
                        if (!skuDetailsParams.isEmpty()) {
                            val arrayList2 = ArrayList<String>()
                            ArrayList<String>()
                            ArrayList<String>()
                            ArrayList<String>()
                            ArrayList<String>()
                            val iterator = skuDetailsParams.iterator()
                            // SKU-based entries are not supported; any entry aborts the flow
                            if (iterator.hasNext()) {
                                TypeChecks.check(iterator.next())
                                throw NullPointerException()
                            }
                            if (!arrayList2.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", arrayList2)
                            }
                            if (skuDetailsParams.size > 1) {
                                val arrayList4 = ArrayList<String>(skuDetailsParams.size - 1)
                                val arrayList5 = ArrayList<String>(skuDetailsParams.size - 1)
                                val size: Int = skuDetailsParams.size
                                if (1 < size) {
                                    TypeChecks.check(skuDetailsParams[1])
                                    throw NullPointerException()
                                }
                                bundle.putStringArrayList("additionalSkus", arrayList4)
                                bundle.putStringArrayList("additionalSkuTypes", arrayList5)
                            }
                        } else {
                            // ProductDetails path. Capacity is size - 1 because the product at
                            // index 0 travels as the runnable's productId argument. An empty list
                            // would give capacity -1, which the ArrayList constructor rejects with
                            // IllegalArgumentException.
                            val arrayList6 = ArrayList<String>(productDetailsParamsList.size - 1)
                            val arrayList7 = ArrayList<String>(productDetailsParamsList.size - 1)
                            val arrayList8 = ArrayList<String>()
                            val arrayList9 = ArrayList<String>()
                            val arrayList10 = ArrayList<String>()
                            var i4 = 0
                            // For three params A, B and C, arrayList9 gets three offer tokens,
                            // while arrayList6 and arrayList7 get only the ids and types of B and
                            // C. The token lists skip empty skuDetailsToken and serializedDocId
                            // values, so they can be shorter than the params list.
                            while (i4 < productDetailsParamsList.size) {
                                val productDetailsParams = productDetailsParamsList[i4] as ProductDetailsParams
                                val mProductDetails2: ProductDetails = productDetailsParams.mProductDetails
                                if (!mProductDetails2.skuDetailsToken.isEmpty()) {
                                    arrayList8.add(mProductDetails2.skuDetailsToken)
                                }
                                arrayList9.add(productDetailsParams.offerToken)
                                val serializedDocId: String? = mProductDetails2.serializedDocId
                                if (!TextUtils.isEmpty(serializedDocId)) {
                                    arrayList10.add(serializedDocId!!)
                                }
                                if (i4 > 0) {
                                    arrayList6.add((productDetailsParamsList[i4] as ProductDetailsParams).mProductDetails.productId)
                                    arrayList7.add((productDetailsParamsList[i4] as ProductDetailsParams).mProductDetails.productType)
                                }
                                i4++
                            }
                            // The offer token list is always written on this path, even when it
                            // holds no values, so the offer-token support check below always
                            // applies to ProductDetails purchases.
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList9)
                            if (!arrayList8.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", arrayList8)
                            }
                            if (!arrayList10.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList10)
                            }
                            if (!arrayList6.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", arrayList6)
                                bundle.putStringArrayList("additionalSkuTypes", arrayList7)
                            }
                        }
                        // The offer-token key is present only on the ProductDetails path, so
                        // SKU-only requests never reach this rejection.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenSupported) {
                            val zzl: BillingResult = BillingResults.offerTokenNotSupported
                            client.eventLogger.A(k_2.j(21, 2, zzl))
                            client.sendResult(zzl)
                            return
                        }
                        val firstDetails: ProductDetails = firstParams.mProductDetails
                        val hasSkuPackageName: Boolean
                        // optString returns "" for a missing key, so a product JSON without
                        // packageName leaves hasSkuPackageName false. That flag feeds the
                        // responseType choice below.
                        if (!TextUtils.isEmpty(firstDetails.json.optString("packageName"))) {
                            bundle.putString("skuPackageName", firstDetails.json.optString("packageName"))
                            hasSkuPackageName = true
                        } else {
                            hasSkuPackageName = false
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null)
                        }
                        // A null launching intent is only logged and the flow continues. A
                        // non-empty PROXY_PACKAGE extra adds that package and its installed
                        // versionName to the Bundle.
                        val intent: Intent? = activity.intent
                        if (intent == null) {
                            zzb.zzj("BillingClient", "Activity's intent is null.")
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            val stringExtra: String? = intent.getStringExtra("PROXY_PACKAGE")
                            bundle.putString("proxyPackage", stringExtra)
                            try {
                                bundle.putString(
                                        "proxyPackageVersion",
                                        client.applicationContext.packageManager.getPackageInfo(stringExtra!!, 0).versionName
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                // A proxy package that is not installed still launches; its
                                // version is recorded as the literal "package not found".
                                bundle.putString("proxyPackageVersion", "package not found")
                            }
                        }
                        // The first matching rule wins. With productDetailsSupported true and a
                        // non-empty list the value is 17, whatever else holds. Without that,
                        // priceChangeSupported plus a packageName gives 15. After that,
                        // pendingPurchasesEnabled gives 9, and otherwise the value is 6.
                        val responseType: Int =
                                if (client.productDetailsSupported && !productDetailsParamsList.isEmpty()) 17
                                else if (client.priceChangeSupported && hasSkuPackageName) 15
                                else if (client.pendingPurchasesEnabled) 9
                                else 6
                        future = client.executeAsync(
                                LaunchRunnable(client, responseType, productId, productType, flowParams, bundle),
                                5000L,
                                null,
                                handler
                        )
                    } else {
                        future = client.executeAsync(
                                BillingRunnable(client, productId, productType, 2),
                                5000L,
                                null,
                                handler
                        )
                    }
                    // get blocks the calling thread for up to 5000 ms. A null future makes the
                    // non-null assertion throw, and that exception lands in the generic catch
                    // below, which reports notReady.
                    try {
                        val resultBundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                        val responseCode: Int = zzb.zzb(resultBundle, "BillingClient")
                        val debugMessage: String? = zzb.zzf(resultBundle, "BillingClient")
                        // Any non-zero code becomes a BillingResult that carries the service's own
                        // code and debug message, so callers see the real failure reason rather
                        // than a fixed constant.
                        if (responseCode != 0) {
                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode")
                            val builder = BillingResult.newBuilder()
                            builder.responseCode = responseCode
                            builder.debugMessage = debugMessage
                            val result: BillingResult = builder.build()
                            client.eventLogger.A(k_2.j(3, 2, result))
                            client.sendResult(result)
                            return
                        }
                        // Success path: the PendingIntent under "BUY_INTENT" is handed to
                        // ProxyBillingActivity, which the activity starts. The purchase outcome
                        // then returns through onPurchasesUpdated, not here.
                        val intent2 = Intent(activity, ProxyBillingActivity::class.java)
                        intent2.putExtra("BUY_INTENT", resultBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                        activity.startActivity(intent2)
                    } catch (e5: TimeoutException) {
                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e5)
                        val e3: BillingResult = BillingResults.timeout
                        client.eventLogger.A(k_2.j(4, 2, e3))
                        client.sendResult(e3)
                        return
                    } catch (e5: CancellationException) {
                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e5)
                        val e4: BillingResult = BillingResults.timeout
                        client.eventLogger.A(k_2.j(4, 2, e4))
                        client.sendResult(e4)
                        return
                    } catch (e5: Exception) {
                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e5)
                        val catch5: BillingResult = BillingResults.notReady
                        client.eventLogger.A(k_2.j(5, 2, catch5))
                        client.sendResult(catch5)
                        return
                    }
                    val okResult: BillingResult = BillingResults.ok
                }
            }
        }
    }

    /**
     * Acts only on response code 0 with a non-empty list. Code 1 only logs a cancellation, and
     * every other code, or an empty or null list, is silently ignored. Each non-null purchase is
     * checked, and acknowledgement is requested only for those whose JSON says they are not yet
     * acknowledged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<*>?) {
        if (billingResult.responseCode == 0) {
            val collection = purchaseList as Collection<*>?
            if (collection != null && !collection.isEmpty()) {
                productDetailsState.update(purchaseList)
                @Suppress("UNCHECKED_CAST")
                for (purchase in purchaseList as List<Purchase?>) {
                    if (purchase != null) {
                        val json: JSONObject = purchase.c
                        // Acknowledge purchases that are not acknowledged yet
                        if (!json.optBoolean("acknowledged", true)) {
                            // Prefers "token" and falls back to "purchaseToken". If neither key
                            // exists the result is "", which the isEmpty check below rejects with
                            // invalidPurchaseToken.
                            val token: String? = json.optString("token", json.optString("purchaseToken"))
                            if (token == null) {
                                throw IllegalArgumentException("Purchase token must be set")
                            }
                            // Each purchase gets its own params and ResultCallback. The callback
                            // holds the purchase and this manager, so every outcome for that
                            // purchase, success or failure, is delivered to it.
                            val params = ConsumeParams(1, 0)
                            params.token = token
                            val listener = ResultCallback(16, purchase, this)
                            val client = billingClient
                            // Failure checks use continue rather than return, so one unready or
                            // invalid purchase does not stop the remaining purchases from being
                            // processed.
                            if (!client.isReady()) {
                                val billingResult2 = BillingResults.notReady
                                client.eventLogger.A(k_2.j(2, 3, billingResult2))
                                listener.onResult(billingResult2)
                                continue
                            }
                            if (TextUtils.isEmpty(params.token)) {
                                zzb.zzj("BillingClient", "Please provide a valid purchase token.")
                                val a4 = BillingResults.invalidPurchaseToken
                                client.eventLogger.A(k_2.j(26, 3, a4))
                                listener.onResult(a4)
                                continue
                            }
                            // Acknowledgement is gated on pendingPurchasesEnabled here; without it
                            // the listener gets acknowledgeNotSupported.
                            if (!client.pendingPurchasesEnabled) {
                                val a5 = BillingResults.acknowledgeNotSupported
                                client.eventLogger.A(k_2.j(27, 3, a5))
                                listener.onResult(a5)
                                continue
                            }
                            // Runs with a 30000 ms timeout on the main handler. A null return from
                            // executeAsync is turned into client.errorResult and delivered to the
                            // same listener, so each purchase gets exactly one result on this
                            // path.
                            if (client.executeAsync(
                                            BillingRunnable(client, params, listener, 1),
                                            30000L,
                                            android.support.v4.media.i(client, listener, 2),
                                            client.mainHandler()
                                    ) == null
                            ) {
                                val zza = client.errorResult()
                                client.eventLogger.A(k_2.j(25, 3, zza))
                                listener.onResult(zza)
                            }
                        }
                    }
                }
                // Returning here skips the cancellation check, which only matters for non-zero
                // codes anyway.
                return
            }
        }
        if (billingResult.responseCode == 1) {
            Timber.tag("BillingClient").e("User has cancelled")
        }
    }

    /**
     * Builds a product details query for the given ids, all sharing type2. Invalid input throws
     * IllegalArgumentException before any client call, including an empty productIds list or type
     * "first_party". Client-side failures instead reach the BillingResponseHandler with an empty
     * ArrayList, so callers always get a response rather than an exception.
     */
    fun setProductType(type2: String, productIds: List<String>) {
        val builder = h_2(null as Any?)
        val queryProductDetailsParamsList = ArrayList<ProductEntry>()
        for (productId in productIds) {
            val request = ProductRequest()
            request.productId = productId
            request.productType = type2
            // The "first_party" rejection sits inside the loop, so an empty productIds list
            // reaches the empty-list check instead.
            if ("first_party" == type2) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (request.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (request.productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            queryProductDetailsParamsList.add(ProductEntry(request))
        }
        if (queryProductDetailsParamsList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // "play_pass_subs" entries are left out of the type set, so they never count toward the
        // single-type rule.
        val zza2 = HashSet<String?>()
        for (product in queryProductDetailsParamsList) {
            if ("play_pass_subs" != product.productType) {
                zza2.add(product.productType)
            }
        }
        if (zza2.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        builder.d = zzu.zzj(queryProductDetailsParamsList)
        Timber.tag("BillingClient").i("queryProductDetailsAsync $type2")
        val queryParams = QueryProductDetailsParams(builder)
        // The handler is keyed by type2, so it knows which product type its response belongs to.
        val responseHandler = BillingResponseHandler(type2, this)
        val client = billingClient
        // The checks run in order: readiness, then ProductDetails support, then scheduling. The
        // first failure sends its result and the remaining checks are skipped.
        if (!client.isReady()) {
            val a2 = BillingResults.notReady
            client.eventLogger.A(k_2.j(2, 7, a2))
            responseHandler.onProductDetailsResponse(a2, ArrayList())
        } else if (!client.productDetailsSupported) {
            zzb.zzj("BillingClient", "Querying product details is not supported.")
            val a = BillingResults.productDetailsNotSupported
            client.eventLogger.A(k_2.j(20, 7, a))
            responseHandler.onProductDetailsResponse(a, ArrayList())
        } else if (client.executeAsync(
                        BillingRunnable(client, queryParams, responseHandler, 0),
                        30000L,
                        android.support.v4.media.i(client, responseHandler, 1),
                        client.mainHandler()
                ) == null
        ) {
            val a = client.errorResult()
            client.eventLogger.A(k_2.j(25, 7, a))
            responseHandler.onProductDetailsResponse(a, ArrayList())
        }
    }

    /**
     * Same pattern as setProductType for owned purchases. Readiness is logged first, then the type
     * is validated and the query is scheduled. Every failure path calls onPurchasesResponse with
     * the list from zzu.zzk(), so the handler always hears back.
     */
    fun queryPurchasesAsync(productType: String) {
        val client = billingClient
        if (!client.isReady()) {
            Timber.tag("BillingClient").e("queryPurchases: BillingClient is not ready")
        }
        val responseHandler = BillingResponseHandler(productType, this)
        if (!client.isReady()) {
            val a = BillingResults.notReady
            client.eventLogger.A(k_2.j(2, 9, a))
            responseHandler.onPurchasesResponse(a, zzu.zzk())
        } else if (TextUtils.isEmpty(productType)) {
            zzb.zzj("BillingClient", "Please provide a valid product type.")
            val zza = BillingResults.invalidProductType
            client.eventLogger.A(k_2.j(50, 9, zza))
            responseHandler.onPurchasesResponse(zza, zzu.zzk())
        } else if (client.executeAsync(
                        BillingRunnable(client, productType, responseHandler, 3),
                        30000L,
                        android.support.v4.media.i(client, responseHandler, 3),
                        client.mainHandler()
                ) == null
        ) {
            val a = client.errorResult()
            client.eventLogger.A(k_2.j(25, 9, a))
            responseHandler.onPurchasesResponse(a, zzu.zzk())
        }
    }
}
