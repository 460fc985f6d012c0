/*
 * Builds a preference screen with one checkbox per language plus a feedback entry, all in code.
 * Checking or unchecking any language stores its locale, applies it and restarts the app. Each
 * checkbox's key is its index in Language.getLanguages(), and a boolean under that key records
 * whether the language matches the current locale.
 */
package settings

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import app.locale.Language
import app.utils.AppUtils
import app.utils.LocaleHelper
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R

class LanguageSettingsFragment : BasePreferenceFragment(), Preference.OnPreferenceChangeListener {

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		val screen = preferenceManager.createPreferenceScreen(context)
		preferenceScreen = screen

		val currentLocale = App.pref.locale
		val languages = Language.getLanguages()

		for (language in languages) {
			// The list index is the preference key, and onPreferenceChange maps it back with
			// toInt(). getLanguages() must return the same order both times, and duplicate
			// entries would share the first index.
			val key = languages.indexOf(language).toString()
			// Only the language whose locale equals the saved one gets true; all others get false.
			App.pref.setBoolean(key, language.toLocale() == currentLocale)
			val checkBoxPreference = CheckBoxPreference(context)
			checkBoxPreference.key = key
			checkBoxPreference.title = language.name
			// The flag name is looked up as a drawable in the app package; getIdentifier returns 0
			// when no such drawable exists.
			val icon = requireContext().resources.getIdentifier(language.flag, "drawable", App.context.packageName)
			checkBoxPreference.icon = AppUtils.getDrawableCompat(requireContext(), icon)
			checkBoxPreference.summary = language.toString()
			checkBoxPreference.onPreferenceChangeListener = this
			screen.addPreference(checkBoxPreference)
		}

		val preference = Preference(context)
		preference.summary = getString(R.string.help_with_translate)
		// Returning true marks the click as handled after the feedback is opened.
		preference.setOnPreferenceClickListener {
			AppUtils.sendFeedback(requireContext(), getString(R.string.send_wrong_translate))
			true
		}
		screen.addPreference(preference)
	}

	override val screenTitle: String get() {
		return getString(R.string.language_settings_page_title)
	}

	/**
	 * The new value o is ignored, so toggling a box either way switches to that language; true
	 * lets the change be kept.
	 */
	override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
		if (preference != null) {
			val languages = Language.getLanguages()
			// A key of "2" selects the third language in the list.
			val language = languages[preference.key.toInt()]
			App.pref.setLocale(language.toLocale())
			LocaleHelper.applyLocale(language.toLocale())
			AppUtils.restartApp()
		}
		return true
	}
}
