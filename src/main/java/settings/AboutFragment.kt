/*
 * Shows an information screen with a version label, a token label and a feedback icon.
 * onCreateView inflates the layout and stores the three views in lateinit fields.
 * onActivityCreated runs after it, fills both labels and makes the icon send feedback, so this
 * order of calls must be kept.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R
import ru.dorvevik.debt.ui.custom.NunitoTextView
import app.utils.AppUtils
import app.utils.AppVersionInfo

class AboutFragment : Fragment() {

    private lateinit var app_ver: NunitoTextView

    private lateinit var token: NunitoTextView

    private lateinit var letter_icon: ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(getString(R.string.information))
        // The version text joins a fixed string with the version code and a trailing space, so a
        // version code of 42 shows "3.3 (42) ".
        app_ver.text = "3.3" + " (" + AppVersionInfo.versionCode() + ") "
        token.text = "(" + App.pref.token + ")"
        letter_icon.setOnClickListener {
            AppUtils.sendFeedback(requireContext(), getString(R.string.subject_feedback))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_info, container, false)
        // These lateinit fields must be set before onActivityCreated reads them, or that call
        // throws.
        app_ver = view.findViewById(R.id.app_ver)
        token = view.findViewById(R.id.token)
        letter_icon = view.findViewById(R.id.letter_icon)
        return view
    }
}
