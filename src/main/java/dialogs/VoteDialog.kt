package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.utils.ExternalLinks
import ru.dorvevik.debt.App
import ru.dorvevik.debt.R

/**
 * Asks the user to rate the app: rate opens the store page, later records the date of this
 * request, never stops asking.
 */
class VoteDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.vote_app)
            .setMessage(R.string.vote_message)
            .setPositiveButton(R.string.vote_app) { _, _ -> ExternalLinks.openUrl() }
            .setNeutralButton(R.string.vote_later) { _, _ -> App.pref.setLastRequestDate() }
            .setNegativeButton(R.string.vote_never) { _, _ -> App.pref.setBoolean("neverVotingAgain", true) }
            .create()
}
