// Stand-in for the Yandex Mobile Ads request, not served here: carries nothing.
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
