/*
 * Wraps the app's default SharedPreferences. Getters read values on demand with defaults, and
 * setters write single keys through edit and apply. The vote prompt combines three private
 * readers, and one of them writes as it reads, so the order of evaluation in shouldAskToVote
 * matters. The locale is stored as separate language and country strings and rebuilt on each read.
 */
package app.store

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.locale.Language
import app.utils.AppUtils
import java.util.Locale
import ru.dorvevik.debt.App

class AppPreferences {

    private val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(App.context)

    private val neverVotingAgain: Boolean get() = prefs.getBoolean("neverVotingAgain", false)

    // Reading this flag also clears it
    private val firstRequest: Boolean get() {
        val isFirst = prefs.getBoolean("firstRequest", true)
        clearFirstRequest()
        return isFirst
    }

    /**
     * Due only when the stored value is strictly below daysFromNow(-7). With nothing stored, the
     * default is daysFromNow(1), and setLastRequestDate writes daysFromNow().
     */
    private val voteDue: Boolean get() {
        val lastDay = prefs.getLong("dateLastVote", AppUtils.daysFromNow(1))
        val weekAgo = AppUtils.daysFromNow(-7)
        return (weekAgo - lastDay) > 0
    }

    val isFirstStart: Boolean get() = prefs.getBoolean("first_start", true)

    val isFullVersion: Boolean
        get() = prefs.getBoolean("full_ver", false) || prefs.getBoolean("NoUnPayPref", false)

    val locale : Locale get() {
        val country = prefs.getString("countryLocale", "")
        val lang = prefs.getString("languageLocale", "")
        // When no match comes back as null, the locale from AppUtils.getLocale is used instead.
        return Language.findByCodes(lang, country)?.toLocale() ?: AppUtils.getLocale(App.context)
    }

    val pinCode : String get() = prefs.getString("key_pin_string", "") ?: ""

    val token : String get() = prefs.getString("token_key", "") ?: ""

    val useHundredth : Boolean get() = prefs.getBoolean("use_hundredth", true)

    /**
     * Both the switch and a non-empty PIN are required, so a cleared PIN turns the check off even
     * while use_pin stays true.
     */
    val isPinEnabled : Boolean get() =
        prefs.getBoolean("use_pin", false) &&
        (prefs.getString("key_pin_string", "") ?: "").isNotEmpty()

    /**
     * firstRequest is read first and clears itself. The first call therefore returns true, and
     * later calls depend only on the never-vote flag and voteDue.
     */
    val shouldAskToVote : Boolean get() = firstRequest || (!neverVotingAgain && voteDue)

    fun setBoolean(key: String, value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    fun clearFirstRequest() {
        val editor = prefs.edit()
        editor.putBoolean("firstRequest", false)
        editor.apply()
    }

    fun setFirstStart(value : Boolean) {
        prefs.edit().putBoolean("first_start", value).apply()
    }

    fun setFullVersion(value : Boolean) {
        prefs.edit().putBoolean("full_ver", value).apply()
    }

    fun setLastRequestDate() {
        val editor = prefs.edit()
        editor.putLong("dateLastVote", AppUtils.daysFromNow())
        editor.apply()
    }

    fun setLocale(value : Locale) {
        val editor = prefs.edit()
        editor.putString("countryLocale", value.country)
        editor.putString("languageLocale", value.language)
        editor.apply()
    }

    fun setWhatsNewVersion(value: Int) {
        prefs.edit().putInt("whats_new_version", value).apply()
    }
}
