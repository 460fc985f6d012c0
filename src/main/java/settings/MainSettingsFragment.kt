/*
 * Builds the top settings page in code rather than from XML. onCreatePreferences makes a new
 * screen and creates eight preferences, each with a title, an icon and usually a click action,
 * then adds them in a fixed order. The money, security, language and information items open
 * subpages in the secondary pane through navigateToPage. The other items start a share chooser,
 * restore purchases through BillingManager, or open external links. The base class applies the
 * page title on resume.
 */
package settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import app.billing.BillingManager
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R
import app.utils.AppUtils
import app.utils.ExternalLinks

class MainSettingsFragment : BasePreferenceFragment() {

    /**
     * Sends plain text made of the shared-app message, a space and the store path. The chooser
     * lets the user pick the target app.
     */
    private fun shareApp() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.text_shared_app) + " " +
                getString(R.string.path_in_google_play))
        startActivity(Intent.createChooser(sendIntent, "Shared App:"))
    }

    override val screenTitle: String
        get() = getString(R.string.main_settings_page)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val category = preferenceManager.createPreferenceScreen(context)
        preferenceScreen = category
        // Falls back to the activity when the fragment's context is null; this value is used only
        // to load icons.
        val context = context ?: activity as Context

        val moneyPreference = Preference(getContext())
        moneyPreference.summary = resources.getString(R.string.money_settings_page)
        moneyPreference.title = getString(R.string.money_settings_page_title)
        moneyPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.currency_usd)
        moneyPreference.setOnPreferenceClickListener {
            // isAdsEnabled is read on each click, after onActivityCreated has set it. With ads on,
            // the flag passed is false and the page replaces this one with no back-stack entry;
            // with ads off, the flag is true and Back returns here.
            navigateToPage(MoneySettingsFragment(), !isAdsEnabled, true)
            true
        }

        val securityPreference = Preference(getContext())
        securityPreference.summary = getString(R.string.security_settings_page)
        securityPreference.title = getString(R.string.security_settings_page_title)
        securityPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.security)
        securityPreference.setOnPreferenceClickListener {
            navigateToPage(SecuritySettingsFragment(), !isAdsEnabled, true)
            true
        }


        val languagePreference = Preference(getContext())
        languagePreference.summary = getString(R.string.language_settings_page)
        languagePreference.title = getString(R.string.language_settings_page_title)
        languagePreference.icon = AppUtils.getDrawableCompat(context, R.drawable.language)
        languagePreference.setOnPreferenceClickListener {
            navigateToPage(LanguageSettingsFragment(), !isAdsEnabled, true)
            true
        }


        val noAdsPreference = Preference(getContext())
        noAdsPreference.title = getString(R.string.remove_ads)
        // For the full version, only the unavailable icon is set and no click listener is added,
        // so tapping the item does nothing.
        if (App.pref.isFullVersion) {
            noAdsPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.no_ads_not_available_icon)
        } else {
            noAdsPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.remove_ads)
            noAdsPreference.setOnPreferenceClickListener {
                // Each tap creates a new BillingManager tied to the current activity and asks it
                // to restore subscriptions.
                BillingManager(requireActivity()).restoreSubscriptions()
                true
            }
        }

        val shareAppPreference = Preference(getContext())
        shareAppPreference.summary = getString(R.string.with_friends)
        shareAppPreference.title = getString(R.string.shared_app)
        shareAppPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.ic_share)
        shareAppPreference.setOnPreferenceClickListener {
            shareApp()
            true
        }

        val starAppPreference = Preference(getContext())
        starAppPreference.summary = getString(R.string.this_app)
        starAppPreference.title = getString(R.string.vote_app)
        starAppPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.star_box)
        starAppPreference.setOnPreferenceClickListener {
            ExternalLinks.openUrl()
            true
        }

        val infoPreference = Preference(getContext())
        infoPreference.summary = getString(R.string.about_app)
        infoPreference.title = getString(R.string.information)
        infoPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.information)
        infoPreference.setOnPreferenceClickListener {
            navigateToPage(AboutFragment(), !isAdsEnabled, true)
            true
        }

        val privacyPolicyPreference = Preference(getContext())
        privacyPolicyPreference.summary = ""
        privacyPolicyPreference.title = getString(R.string.privacy_policy)
        privacyPolicyPreference.icon = AppUtils.getDrawableCompat(context, R.drawable.privacy_policy)
        privacyPolicyPreference.setOnPreferenceClickListener {
            ExternalLinks.openPrivacyPolicy()
            true
        }

        // The order of these calls sets the order in which the items appear on screen.
        category.addPreference(moneyPreference)
        category.addPreference(securityPreference)
        category.addPreference(languagePreference)
        category.addPreference(noAdsPreference)
        category.addPreference(shareAppPreference)
        category.addPreference(starAppPreference)
        category.addPreference(infoPreference)
        category.addPreference(privacyPolicyPreference)
    }
}
