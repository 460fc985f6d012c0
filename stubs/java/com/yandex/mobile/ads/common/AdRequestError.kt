// Stand-in for the Yandex Mobile Ads load error, not served here: a description only.
package com.yandex.mobile.ads.common

class AdRequestError(val description: String)
