// Stand-in for the Yandex Mobile Ads impression data, not served here: never produced.
package com.yandex.mobile.ads.common

interface ImpressionData
