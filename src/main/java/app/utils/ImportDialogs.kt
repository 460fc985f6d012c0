package app.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import ru.dorvevik.debt.R

object ImportDialogs {

fun showImportDialog(context: Context){
    val builder = AlertDialog.Builder(context)
    // setting the title and message
    builder.setTitle(R.string.import_data_title)
    builder.setMessage(R.string.import_data_message)

    // creating the positive button that dismisses the dialog
    builder.setPositiveButton(R.string.import_positive_btn)
    { dialogInterface, _ ->
        dialogInterface.dismiss()
    }
    builder.setCancelable(false) // not cancelable

    // finally the dialog is displayed to users
    builder.show()
}
}
