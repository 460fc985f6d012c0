/*
 * Base for settings pages built on PreferenceFragmentCompat. onActivityCreated works out the ad
 * flag once, and every onResume writes the subclass's screenTitle into the host activity's
 * toolbar. Subclasses read isAdsEnabled and open further pages through navigateToPage, which hands
 * off to PreferenceActivity.
 */
package settings

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import ru.dorvevik.debt.R
import ru.dorvevik.debt.preference.PreferenceActivity
import app.utils.AccessState

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    private var adsEnabled: Boolean = false

    protected val isAdsEnabled: Boolean
        get() = adsEnabled

    private fun updateToolbarTitle() {
        val toolbar = activity
                ?.findViewById<Toolbar>(R.id.preference_activity_toolbar)
        // If the activity has no such toolbar, the safe call leaves the title unchanged without an
        // error.
        toolbar?.title = screenTitle
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Ads count as enabled only when they are available and not purchased; before this runs,
        // the flag stays false.
        adsEnabled = AccessState.isAdsAvailable() && !AccessState.isPurchased()
    }

    override fun onResume() {
        super.onResume()
        updateToolbarTitle()
    }

    abstract val screenTitle: String

    /**
     * The host activity must be a PreferenceActivity, otherwise the cast throws
     * ClassCastException.
     */
    protected fun navigateToPage(fragment: Fragment, addToBackStack: Boolean, secondary: Boolean) {
        (activity as PreferenceActivity).replaceFragment(fragment, addToBackStack, secondary)
    }
}
