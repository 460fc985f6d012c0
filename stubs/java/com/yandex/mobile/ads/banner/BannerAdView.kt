// Stand-in for the Yandex Mobile Ads banner, not served here: shows nothing; loadAd records the request and reports a failure.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class BannerAdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var lastRequest: AdRequest? = null
        private set
    private var listener: BannerAdEventListener? = null

    fun setAdSize(size: BannerAdSize) {}

    fun setAdUnitId(id: String) {}

    fun setBannerAdEventListener(listener: BannerAdEventListener?) { this.listener = listener }

    fun loadAd(request: AdRequest) {
        lastRequest = request
        listener?.onAdFailedToLoad(AdRequestError("no ad network in this build"))
    }

    fun destroy() { listener = null }
}
