/*
 * Shows and hides at most one progress dialog per fragment.
 */
package app.ui.fragments

import androidx.fragment.app.Fragment

/**
 * A fragment that can show ProgressFragment while it waits.
 */
open class BaseFragment : Fragment() {
    private var progress: ProgressFragment? = null

    fun showProgress(show: Boolean) {
        // Needs isAdded because parentFragmentManager fails on a detached fragment.
        if (show && progress == null && isAdded) {
            progress = ProgressFragment().also { it.show(parentFragmentManager, "progress") }
        } else if (!show) {
            // State-loss dismissal still works after state is saved.
            progress?.dismissAllowingStateLoss()
            progress = null
        }
    }
}
