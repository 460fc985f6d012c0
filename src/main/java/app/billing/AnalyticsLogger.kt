/*
 * Sends a parameterless "new_debt" event to Firebase Analytics.
 */
package app.billing

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(private val analytics: FirebaseAnalytics) {
    fun logNewDebt() = analytics.logEvent("new_debt", null)
}
