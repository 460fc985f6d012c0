/*
 * Writes raw keys into the default SharedPreferences and reads the derived flags back through
 * App.pref; Robolectric gives each test a fresh app, so every test starts from empty preferences.
 */
package ru.dorvevik.debt

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.utils.AppUtils
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the settings and lock rest on: PIN, full version, vote prompt, locale. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesRulesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val p get() = App.pref

    @Test
    fun pinNeedsSwitchAndCode() {
        prefs.edit().putBoolean("use_pin", true).commit()
        // use_pin alone is not enough without a stored key_pin_string.
        assertFalse(p.isPinEnabled)
        prefs.edit().putString("key_pin_string", "1234").putBoolean("use_pin", false).commit()
        // A code alone is not enough either.
        assertFalse(p.isPinEnabled)
        prefs.edit().putBoolean("use_pin", true).commit()
        assertTrue(p.isPinEnabled)
    }

    @Test
    fun fullVersionFromEitherKey() {
        assertFalse(p.isFullVersion)
        prefs.edit().putBoolean("NoUnPayPref", true).commit()
        assertTrue(p.isFullVersion)
        prefs.edit().putBoolean("NoUnPayPref", false).commit()
        p.setFullVersion(true)
        assertTrue(p.isFullVersion)
    }

    @Test
    fun voteAskedFirstThenWhenDueUnlessNever() {
        // The first check answers true and the immediate second one false.
        assertTrue(p.shouldAskToVote)
        assertFalse(p.shouldAskToVote)
        // A last-vote date eight days back makes the prompt due again.
        prefs.edit().putLong("dateLastVote", AppUtils.daysFromNow(-8)).commit()
        assertTrue(p.shouldAskToVote)
        // neverVotingAgain overrides a due date.
        p.setBoolean("neverVotingAgain", true)
        assertFalse(p.shouldAskToVote)
    }

    @Test
    fun localeFromCodesElseConfiguration() {
        val fallback = AppUtils.getLocale(app)
        assertEquals(fallback, p.locale)
        p.setLocale(Locale("pt", "PT"))
        assertEquals(Locale("pt", "PT"), p.locale)
        // pt-BR is not kept: the locale falls back to the configuration's.
        p.setLocale(Locale("pt", "BR"))
        assertEquals(fallback, p.locale)
    }
}
