/*
 * Receives a backup file shared to the app or opened with it, checks and copies it, and offers to
 * restore it, with no layout of its own and only dialogs shown. In onCreate a send intent takes
 * its stream from EXTRA_STREAM and a view intent from its data URI. Each passes the same filter
 * and is copied to backup_import.debt in filesDir, then read back and decrypted. The text is
 * decoded as a DataExport and shown in a confirm dialog or an error dialog. Every dialog button
 * ends the activity, so each import runs in a fresh instance.
 */
package ru.dorvevik.debt

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.utils.BackupExporter
import app.utils.CryptoUtil
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.serialization.json.Json
import ru.dorvevik.debt.export.DataExport
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

class ImportActivity : AppCompatActivity() {

    companion object {
        /**
         * Maps a dialog button to its callback; any other button code, such as neutral, does
         * nothing, and a null negative callback makes the negative button a no-op.
         */
        private fun handleDialogClick(
            onPositive: () -> Unit,
            onNegative: (() -> Unit)?,
            di: DialogInterface,
            which: Int
        ) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> onPositive.invoke()
                DialogInterface.BUTTON_NEGATIVE -> onNegative?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isSendIntent = intent?.action == Intent.ACTION_SEND
        // The send and view actions differ, so at most one of the two blocks below runs, and any
        // other action shows nothing.
        val importSucceed = if (isSendIntent) importFromSendIntent(intent) else false
        if (isSendIntent) {
            // A failed copy passes an empty string, which fails to decode, so the user sees the
            // error dialog and not a silent exit.
            val debtExportString = if (importSucceed) readBackupFile() else ""
            handleBackupContent(debtExportString)
        }

        val isViewIntent = intent?.action == Intent.ACTION_VIEW
        val linkImportStatus = if (isViewIntent) importFromViewIntent(intent) else false
        if (isViewIntent) {
            val debtExportString = if (linkImportStatus) readBackupFile() else ""
            handleBackupContent(debtExportString)
        }
    }

    private fun handleBackupContent(jsonString: String) {
        // Any decode failure, including the empty string from a rejected file, becomes null and
        // leads to the error dialog.
        val export: DataExport? = try {
            Json.decodeFromString(DataExport.serializer(), jsonString)
        } catch (e: Exception) {
            null
        }

        if (export != null) {
            showDialog(
                getString(R.string.import_activity_import_title),
                getString(R.string.import_activity_import_message, export.exportDate),
                getString(R.string.yes),
                getString(R.string.no),
                {
                    // The restore runs only after the user confirms; the toast message follows the
                    // returned flag.
                    val successful = restoreData(export)
                    val resId = when {
                        successful -> R.string.import_activity_import_successfully_message
                        else -> R.string.import_activity_import_unsuccessfully_message
                    }
                    Toast.makeText(
                        this, this.getString(resId), Toast.LENGTH_LONG
                    ).show()
                    finish()
                },
                { finish() }
            )
        } else {
            showDialog(
                getString(R.string.import_activity_error_title),
                getString(R.string.import_activity_error_message),
                getString(R.string.import_activity_error_positive_btn),
                null,
                { finish() },
                null
            )
        }
    }

    /**
     * Hands the three lists to BackupExporter as mutable copies and reports success as long as the
     * call does not throw.
     */
    private fun restoreData(export: DataExport): Boolean {
        BackupExporter.importData(export.debtList.toMutableList(), export.feeList.toMutableList(), export.currencyList.toMutableList())
        return true
    }

    private fun showDialog(
        title: String?, message: String?,
        positiveText: String?, negativeText: String?,
        onPositive: () -> Unit, onNegative: (() -> Unit)?
    ) {

        val listener = object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
                handleDialogClick(onPositive, onNegative, di, which)
            }
        }

        val dialog = AlertDialog.Builder(this).apply {
            // The dialog cannot be cancelled by back or an outside tap, so a button press is the
            // only way out, and every button path calls finish.
            setTitle(title).setMessage(message).setPositiveButton(positiveText, listener)
                .setCancelable(false)
            if (negativeText != null) {
                setNegativeButton(negativeText, listener)
            }
        }.create()

        dialog.show()

    }

    private fun importFromSendIntent(intent: Intent): Boolean {
        // From Android 13 the typed getParcelableExtra overload is used; older versions use the
        // untyped one and a safe cast, so a non-Uri extra becomes null.
        val uri = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            }

            else -> intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri

        }

        if (uri != null) {
            if (!isImportableUri(uri)) {
                return false
            }

            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                // The same name is used by importFromViewIntent and readBackupFile; they must stay
                // in step or the read finds no file.
                val importedFileName = "backup_import.debt"
                inputStream.use { copyToFile(it, importedFileName) }
                return true
            }
        }
        return false

    }

    private fun reportError(message: String) {
        Firebase.crashlytics.recordException(Exception(message))
    }

    /**
     * Rejects contacts and calendar URIs and any file known to exceed 4,000,000 bytes, reporting
     * each rejection to Crashlytics. A file of 5,000,000 bytes is refused, while a provider that
     * gives no size lets the file through.
     */
    private fun isImportableUri(uri: Uri): Boolean {
        val isContact = uri.toString().contains("content://com.android.contacts/")
        val isCalendar = uri.toString().contains("content://com.android.calendar/")
        val isContactOrCalendar = isCalendar || isContact
        if (isContactOrCalendar) {
            reportError("is calendar or contact crash $uri")
            return false
        }

        val fileSize = querySize(uri)
        if (fileSize != null) {
            if (fileSize > 4_000_000) {
                reportError("File: ${uri.path} size: $fileSize")
                return false
            }
        }

        return true
    }

    private fun importFromViewIntent(intent: Intent): Boolean {

        val uri = intent.data
        if (uri != null) {
            if (!isImportableUri(uri)) {
                return false
            }

            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                val importedFileName = "backup_import.debt"
                inputStream.use { copyToFile(it, importedFileName) }
                return true
            }

        }
        return false

    }

    /**
     * The lint warning is suppressed because getColumnIndex can return -1; that case is checked
     * before the column is read.
     */
    @SuppressLint("Range")
    private fun querySize(uri: Uri): Long? {
        // Returns null when the provider gives no cursor, has no SIZE column, or has no rows, so
        // the size check is skipped.
        val cursor: Cursor = contentResolver.query(uri, null, null, null, null) ?: return null

        return cursor.use {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex != -1 && it.moveToFirst()) {
                it.getLong(sizeIndex)
            } else {
                null
            }
        }
    }

    private fun copyToFile(inputStream: InputStream, fileName: String) {
        val outputFile = File(filesDir, fileName)
        // The output stream is closed by use; the caller closes the input. An earlier import file
        // with the same name is overwritten.
        FileOutputStream(outputFile).use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }

    /**
     * Reads the copied file line by line and appends a newline after each line, so the text ends
     * with one. It then passes the whole text to CryptoUtil.decrypt.
     */
    private fun readBackupFile(): String {

        val filename = "backup_import.debt"
        val file = File(filesDir, filename)
        val text = StringBuilder()
        try {
            val fis = FileInputStream(file)
            val isr = InputStreamReader(fis)
            val br = BufferedReader(isr)
            var line: String? = null
            // The lambda assigns the next line and returns it, so the loop stops once readLine
            // returns null at end of stream.
            while ({ line = br.readLine(); line }() != null) {
                text.append(line)
                text.append("\n")
            }
            br.close()
            isr.close()
            fis.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return CryptoUtil.decrypt(text.toString())
    }

}
