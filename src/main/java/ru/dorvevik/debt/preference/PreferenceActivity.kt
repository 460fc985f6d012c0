/*
 * Hosts the settings screens in a toolbar activity, starting with MainSettingsFragment. Fragments
 * are swapped through replaceFragment, which uses a secondary pane only on tablets in landscape.
 * Permission results are passed once to the fragment held in permissionCallback, so that field
 * must be set before the request is made.
 */
package ru.dorvevik.debt.preference

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.dorvevik.debt.R
import ru.dorvevik.debt.databinding.ActivityPreferenceBinding
import app.utils.AppUtils
import ui.style.BaseActivity
import settings.MainSettingsFragment
import settings.SecuritySettingsFragment
import app.utils.AccessState

class PreferenceActivity : BaseActivity() {
    private lateinit var binding: ActivityPreferenceBinding
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Gets only the next permission result, then is cleared.
     */
    var permissionCallback: SecuritySettingsFragment? = null

    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        secondary: Boolean = false
    ) {
        fragmentManager.beginTransaction().apply {
            if (addToBackStack) addToBackStack(null)
            // A landscape tablet with secondary=true uses secondary_container; a phone or portrait
            // tablet always uses container.
            val layout = if (AccessState.isTablet() && !AccessState.isPortrait() && secondary)
                R.id.secondary_container else R.id.container
            replace(layout, fragment)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, while tablets may rotate, which changes the pane chosen
        // in replaceFragment.
        if (!AccessState.isTablet()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityPreferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        replaceFragment(MainSettingsFragment())
        binding.toolbar?.setBackgroundColor(AppUtils.getColorCompat(this, R.color.colorPrimaryDark))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionCallback?.onPermissionsResult(requestCode, permissions, grantResults)
        // Cleared so that a later result reaches no fragment unless one is set again.
        permissionCallback = null
    }
}
