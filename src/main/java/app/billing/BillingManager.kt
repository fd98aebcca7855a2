/*
 * Manages in-app and subscription purchases and publishes the premium state through a shared
 * Boolean subject. Building the manager starts a connection. On a success response it resets the
 * retry delay, fills a product-details cache and queries the existing purchases for each product
 * type, while the callback's other path schedules a delayed retry. Purchases from that query and
 * from the update callback both go through processPurchase, which acknowledges them if needed and
 * then records them to preferences and the subject. launchPurchaseFlow only works once the details
 * cache holds the requested product.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.debug.AnalyticsLogger
import app.debug.Logger2
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit
import v3.d_2
import v3.f_2
import v3.g_2
import v3.i_2
import v3.l_2
import v3.m_2
import v3.n_2

class BillingManager(
    private val context: Context,
    val inAppProductIds: Array<String>,
    val subscriptionProductIds: Array<String>,
    private val placeSelection: BehaviorSubject<Boolean>
) : l_2, ObservableSource<Boolean> {
    companion object {
    }

    // Resumed activity that also receives purchase updates
    var listener: l_2? = null

    /**
     * Holds the per-purchase flags written by recordPurchase, opened on first use.
     */
    private val prefs by lazy { context.getSharedPreferences("billing.cache", Context.MODE_PRIVATE) }
    /**
     * Reset to 1000 ms after a connection succeeds; each scheduled retry doubles it.
     */
    private var retryDelayMs = 1_000L
    private val billingClient = d_2.c(context).c(this).b().a()
    /**
     * Two entries keyed "inapp" and "subs"; startConnection passes each key to queryPurchasesAsync
     * as the product type.
     */
    private val productQueries by lazy {
        mapOf(
            "inapp" to inAppProductIds.map { m_2.b_2.a().b(it).c("inapp").a() },
            "subs" to subscriptionProductIds.map { m_2.b_2.a().b(it).c("subs").a() }
        )
    }
    /**
     * Filled only by successful detail responses; a later entry with the same b() key replaces the
     * earlier one.
     */
    private val skuDetails by lazy { LinkedHashMap<String, i_2>() }
    private val purchases by lazy { ArrayList<Purchase>(productQueries.size) }

    val isPremium: Boolean
        /**
         * A subject with no value yet gives null, so this reads false until something is emitted.
         */
        get () = placeSelection.value == true

    init {
        startConnection()
        // Callbacks are registered only for an Application context; otherwise listener changes
        // only when it is assigned directly.
        if (context is Application) context.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is l_2) listener = activity
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity?) {
                // Clears listener only if the stopped activity is the current one, so a newer
                // resumed activity is kept.
                if (activity === listener) listener = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }
        })
    }

    fun startConnection() = billingClient.f(object : f_2 {
        override fun b() {
            scheduleRetry()
        }

        override fun a(billingResult: BillingResult) {
            // Response code 0 is OK in the billing library; any other result leaves the cache and
            // purchases untouched and schedules no retry here.
            if (billingResult.responseCode == 0) {
                retryDelayMs = 1_000L
                productQueries.forEach { (prodType, listOfQueryProduct) ->
                    querySkuDetails(listOfQueryProduct)
                    queryPurchasesAsync(prodType) {
                        Logger2.getInstance().log("Retrieved local purchase ${it.b().joinToString(", ")}")
                        processPurchase(it)
                    }
                }
            }
        }
    })


    fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        oldSku: String? = null
    ) {
        // Unknown or not-yet-loaded products make this return silently without starting a flow.
        val productDetails = skuDetails[sku]
        if (productDetails != null) {
            val productParamsBuilder = g_2.b_2.a().c(productDetails)
            // Only products whose type is "subs" pass oldSku to the params builder.
            if (productDetails.c() == "subs") productParamsBuilder.b(oldSku)
            val productParams = productParamsBuilder.a()
            val flowParams = g_2.a().b(listOf(productParams)).a()
            billingClient.b(activity, flowParams)
        }
    }

    fun querySkuDetails(
        listOfQueryProduct: List<m_2.b_2>
    ) = billingClient.d(m_2.a()
        .b(listOfQueryProduct).a()) { billingResult, list -> onSkuDetailsResponse(billingResult, list) }

    private fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<i_2>
    ) {
        if (billingResult.responseCode == 0) {
            
            list.forEach { skuDetails[it.b()] = it }
        }
    }

    // Reconnects with exponential backoff, capped at 15 minutes
    private fun scheduleRetry() {
        // The first retry fires after 1 s, then 2, 4, 8 … 512 s, after which the doubled 1024 s is
        // capped to 900 s.
        Handler(Looper.getMainLooper()).postDelayed({ onRetryScheduled() }, retryDelayMs)
        
        retryDelayMs = (retryDelayMs * 2).coerceAtMost(TimeUnit.MINUTES.toMillis(15))
    }

    private fun onRetryScheduled() = startConnection()
    /**
     * Called only for purchased, acknowledged purchases.
     */
    private fun recordPurchase(purchase: Purchase) {
        purchases.add(purchase)
        prefs.edit()
            .apply {
                purchase.b()
                    .forEach { putBoolean(it, true) }
            }
            .apply()
        // Since a purchase was just added, this emits true to subscribers.
        placeSelection.onNext(purchases.any())
    }

    /**
     * Observing the manager subscribes straight to the subject, which replays its latest value.
     */
    override fun subscribe(observer: Observer<in Boolean>) = placeSelection.subscribe(observer)

    override fun b(
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        // The resumed activity is notified before the purchases are processed, and it sees every
        // response code.
        listener?.b(billingResult, list)
        // Code 1 is USER_CANCELED, which is only logged as an analytics event.
        if (billingResult.responseCode == 0 && list != null)
            list.forEach { purchase -> Logger2.getInstance().log("New purchase ${purchase.b().joinToString(", ")}")
                .run { processPurchase(purchase) } }
        else if (billingResult.responseCode == 1) AnalyticsLogger.getInstance(context).logEvent("purchase_cancelled", null) // User canceled the purchase
    }

    fun getSkuDetails(sku: String) = skuDetails[sku]
    /**
     * Despite the name, startConnection passes the product type here, not a product id.
     */
    fun queryPurchasesAsync(sku: String, function: (purchase: Purchase) -> Unit) = billingClient.e(n_2.a()
        .b(sku).a()) { billingResult, list -> onPurchasesResponse(function, billingResult, list) }

    private fun onPurchasesResponse(function: (purchase: Purchase) -> Unit, billingResult: BillingResult, list: List<Purchase>) {
        // On a non-zero code, the callback is never invoked and the purchases are dropped.
        if (billingResult.responseCode == 0) list.forEach { purchase ->
            function.invoke(purchase)
        }
    }

    // Only completed purchases (purchase state 1, PURCHASED) are acknowledged and recorded
    private fun processPurchase(purchase: Purchase) = if (purchase.purchaseState != 1) Unit
    else if (!purchase.isAcknowledged) v3.a_2.b()
        .b(purchase.purchaseToken)
        .a().run {
        // Recording waits for the acknowledge response, so a failed acknowledge leaves the
        // purchase unrecorded.
        billingClient.a(this) { onAcknowledgeResponse(purchase, it) }
    } else recordPurchase(purchase)

    private fun onAcknowledgeResponse(
        purchase: Purchase,
        billingResult: BillingResult
    ) {
        if (billingResult.responseCode == 0) recordPurchase(purchase)
    }
}
