/*
 * A dialog with no frame that shows only the progress layout and cannot be closed by the user.
 * onCreate sets its style and blocks cancelling; onCreateView inflates the layout with no parent.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.dorvevik.debt.R

class ProgressFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProgressDialogTheme)
        // With this off, neither the back key nor a touch outside dismisses the dialog; only code
        // can close it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_progress, null)
    }
}
