/*
 * Builds the money settings page. It has a switch saved under the key "use_hundredth", which
 * defaults to on, and an item that opens the currency list page. As on the other pages,
 * isAdsEnabled decides whether that page goes on the back stack.
 */
package settings

import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import ru.dorvevik.debt.R
import app.utils.AppUtils

class MoneySettingsFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val category = preferenceManager.createPreferenceScreen(context)

        preferenceScreen = category

        val switchHundredth = SwitchPreferenceCompat(
                ContextThemeWrapper(activity, R.style.Preference_SwitchPreferenceCompat_Material))
        // The key makes the switch store its state in the shared preferences. The default value of
        // true applies only while nothing is stored under this key.
        switchHundredth.key = "use_hundredth"
        switchHundredth.icon = AppUtils.getDrawableCompat(requireContext(), R.drawable.percent_box)
        switchHundredth.title = getString(R.string.use_hundredth_title)
        switchHundredth.setDefaultValue(true)
        switchHundredth.summary = getString(R.string.use_hundredth_summary)
        category.addPreference(switchHundredth)


        val currencySelector = Preference(context)
        currencySelector.title = getString(R.string.use_currency_title)
        currencySelector.icon = AppUtils.getDrawableCompat(requireContext(), R.drawable.coin)
        currencySelector.summary = getString(R.string.use_currency_summary)
        currencySelector.setOnPreferenceClickListener {
            // When ads are off the currency page goes on the back stack; when ads are on it
            // replaces this page with no entry.
            navigateToPage(CurrencyPreferenceFragment(), !isAdsEnabled, true)
            true
        }
        category.addPreference(currencySelector)

    }

    override val screenTitle: String
        get() = getString(R.string.money_settings_page_title)
}
