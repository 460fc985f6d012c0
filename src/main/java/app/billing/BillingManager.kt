/*
 * Restores past purchases of one product type per call: it starts a billing connection, queries
 * owned purchases once setup reports OK, and ends the connection in the query callback. Only the
 * full-version flag in App.pref is written.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import ru.dorvevik.debt.App

/**
 * Asks billing for the purchases the user owns; one owned purchase turns on the full version.
 */
class BillingManager(activity: Activity) {
    /**
     * The purchases-updated listener discards every update; this client only serves restore
     * queries.
     */
    private val client = BillingClient.newBuilder(activity).setListener { _, _ -> }.enablePendingPurchases().build()

    fun restoreInAppPurchases() = restore(BillingClient.SkuType.INAPP)

    fun restoreSubscriptions() = restore(BillingClient.SkuType.SUBS)

    private fun restore(skuType: String) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                // Pending purchases don't count, and the flag is only ever set to true here.
                client.queryPurchasesAsync(skuType) { _, purchases ->
                    if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) App.pref.setFullVersion(true)
                    client.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
