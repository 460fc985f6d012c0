/*
 * Callback told which SectionFragment has been shown.
 */
package listeners

import app.ui.fragments.SectionFragment

interface SectionListener {
    fun onSectionShown(fragment: SectionFragment)
}
