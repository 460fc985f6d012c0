/*
 * Answers layout and ad questions from the current configuration, read anew on each call, and from
 * the full-version flag.
 */
package app.utils

import android.content.res.Configuration
import ru.dorvevik.debt.App

/**
 * What the screen and the purchase state allow: layout choices and ads.
 */
object AccessState {
    private val configuration: Configuration get() = App.context.resources.configuration

    /**
     * A smallest width of 600 dp counts as a tablet in either orientation.
     */
    fun isTablet() = configuration.smallestScreenWidthDp >= 600

    /**
     * Undefined orientation also counts as portrait.
     */
    fun isPortrait() = configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    fun isLargeLayout() =
        (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isListPreferred() = isPortrait()

    fun isAdsAvailable() = !App.pref.isFullVersion

    fun isPurchased() = App.pref.isFullVersion
}
