/*
 * Builds the security page. It has a PIN switch stored as "use_pin", a PIN entry stored as
 * "key_pin_string" that depends on the switch, and items for export and import. When the page is
 * built, the stored PIN string decides the entry's summary. Turning the switch off clears the PIN.
 * PIN entries open PinPreferenceFragment instead of the default dialog. Permission results are
 * passed in through onPermissionsResult, where code 100 stands for export and code 200 for import.
 */
package settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import ru.dorvevik.debt.R
import ru.dorvevik.debt.preference.CustomPinPreference
import app.utils.BackupExporter
import app.utils.ImportDialogs

class SecuritySettingsFragment : BasePreferenceFragment() {

    private var hasPin: Boolean = false
    private lateinit var stringPin: CustomPinPreference

    override val screenTitle: String
        get() = getString(R.string.security_settings_page_title)

    /**
     * Only a Boolean false clears the summary and the stored PIN. It always returns true, so every
     * change is accepted.
     */
    private fun onPinPreferenceChanged(preference: Preference, newValue: Any): Boolean {
        if (newValue is Boolean) {
            if (!newValue) {
                stringPin.summary = getString(R.string.isNotSetPin)
                stringPin.setPinCode("")
            }
        }
        return true
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(context)
        val sharedPreferences = preferenceManager.sharedPreferences
        // A missing or null value counts as empty, so with no stored PIN hasPin is false and the
        // summary reads as not set. The double bang throws if no shared preferences are attached.
        hasPin = !(sharedPreferences!!.getString("key_pin_string", "") ?: "").isEmpty()

        val ctx = ContextThemeWrapper(activity, R.style.Preference_SwitchPreferenceCompat_Material)
        val switchSecurityPreference = SwitchPreferenceCompat(ctx)
        switchSecurityPreference.key = "use_pin"
        switchSecurityPreference.title = getString(R.string.use_pin_title)
        switchSecurityPreference.summary = getString(R.string.use_pin_summary)
        switchSecurityPreference.setDefaultValue(false)
        // The listener asserts that both arguments are non-null and throws if either is null.
        switchSecurityPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue -> onPinPreferenceChanged(preference!!, newValue!!) }

        preferenceScreen!!.addPreference(switchSecurityPreference)

        val context = requireContext()

        stringPin = CustomPinPreference(context)
        stringPin.key = "key_pin_string"
        stringPin.title = getString(R.string.enter_pin_title)
        stringPin.summary =
                getString(if (hasPin) R.string.isSetPin else R.string.isNotSetPin)

        preferenceScreen!!.addPreference(stringPin)
        // This is called after both preferences are on the screen so the key "use_pin" can be
        // found. While the switch is off, the PIN entry is disabled.
        stringPin.setDependency("use_pin")

        val exportPreference = Preference(getContext())
        exportPreference.title = getString(R.string.export_data_title)
        exportPreference.setOnPreferenceClickListener {
            exportData()
            true
        }
        preferenceScreen!!.addPreference(exportPreference)

        val importPreference = Preference(getContext())
        importPreference.title = getString(R.string.import_data_title)
        importPreference.setOnPreferenceClickListener {
            ImportDialogs.showImportDialog(requireContext())
            true
        }
        preferenceScreen!!.addPreference(importPreference)
    }

    private fun exportData() {
        // Both the export item and a granted export permission end up here.
        BackupExporter.exportBackup(requireContext())
    }

    /**
     * PIN preferences open PinPreferenceFragment with their key. The target fragment lets the dialog
     * reach this screen, and other preferences use the default dialog.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is CustomPinPreference) {
            val pinDialogFragment = PinPreferenceFragment.createInstance(preference.key)
            pinDialogFragment.setTargetFragment(this, 0)
            // The fragment must be attached, or the double bang throws. The dialog is shown with
            // no tag.
            pinDialogFragment.show(fragmentManager!!, null)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    /**
     * Code 100 runs the export only when the first result is granted and shows a toast otherwise.
     * An empty result array counts as denied for both codes. Code 200 only warns on denial and
     * starts nothing when access is granted. Any other code goes to the Fragment's own handler.
     */
    fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // export request
            100 ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportData()
                } else {
                    Toast.makeText(activity, R.string.no_permition_access, Toast.LENGTH_LONG).show()
                }

            // import request
            200 ->
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, R.string.no_permition_access, Toast.LENGTH_LONG)
                            .show()
                }

            else ->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


}
