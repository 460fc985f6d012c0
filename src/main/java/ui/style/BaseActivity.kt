package ui.style

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.utils.LocaleHelper

/**
 * Base of the app's screens: applies the saved locale to each screen's context.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LocaleHelper.applyToWrapper(this)
    }
}
