// Stand-in for the Google Play Billing client, not served here: connects at once and owns no purchases (unpaid).
package com.android.billingclient.api

import android.content.Context

open class BillingClient {
    object BillingResponseCode {
        const val OK = 0
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        fun setListener(listener: PurchasesUpdatedListener) = this
        fun enablePendingPurchases() = this
        fun build() = BillingClient()
    }

    open fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    open fun endConnection() {}

    open fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        // Always gives an empty list here, whereas the real client returns the purchases the user
        // owns.
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), mutableListOf())
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
