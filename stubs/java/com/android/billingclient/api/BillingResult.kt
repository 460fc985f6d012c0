// Stand-in for the Google Play Billing result, not served here: a response code and a message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")
