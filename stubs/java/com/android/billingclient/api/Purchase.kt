// Stand-in for a Google Play Billing purchase, not served here: its products and state.
package com.android.billingclient.api

class Purchase(val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}
