/*
 * Exports the debts from getDebtsByType(null), together with all fees and currencies, to an
 * encrypted backup file and offers that file through a share chooser. It also applies fee rules to
 * imported data before storing it. Export runs in a fixed order: read from DebtDao, serialize a
 * DataExport snapshot to JSON, encrypt the JSON with CryptoUtil, write it to app-private storage,
 * then expose the file through a FileProvider content URI. On import, applyFees may change debt
 * types and fee values before DebtDao.replaceAll stores the lists.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import app.store.DebtDao

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.serialization.json.Json

import ru.dorvevik.debt.R
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import ru.dorvevik.debt.export.DataExport

object BackupExporter {
	fun exportBackup(context: Context) {
		val dateNow = Date()
		// Both formats render the same instant. The full one goes inside the backup. The
		// underscore one goes into the file name, so the name has no spaces or colons.
		val dfFull = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		val dfFile = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
		val dateUploadFull = dfFull.format(dateNow)
		val dateUploadFile = dfFile.format(dateNow)
		val debtDao = DebtDao()
		val debtList = debtDao.getDebtsByType(null)
		val feeList = debtDao.getFees()
		val debtCurrenciesList = debtDao.getCurrencies()
		val exportData = DataExport(dateUploadFull, debtList, feeList, debtCurrenciesList)
		val jsonBackup = Json.Default.encodeToString(DataExport.serializer(), exportData)
		// If encryption fails, CryptoUtil returns "", so the file is still written but holds only
		// a line break.
		val backupFileData = CryptoUtil.encrypt(jsonBackup)
		// Two exports within the same second get the same name, and the later one overwrites the
		// earlier.
		val backupFile = File(context.filesDir, "backup_export_$dateUploadFile.debt")
		backupFile.printWriter().use { out ->
			out.println(backupFileData)
		}

		// Send backup to other phone
		val intent = Intent(Intent.ACTION_SEND)
		intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
		// The file is shared as a content URI, not a file path. getUriForFile throws if no
		// provider with this authority covers the file's directory.
		val backupFileUri: Uri = FileProvider.getUriForFile(context, "ru.dorvevik.debt.contentprovider", backupFile)
		intent.type = "application/octet-stream"
		intent.putExtra(Intent.EXTRA_STREAM, backupFileUri)
		val backupFileTitle = context.resources.getString(R.string.save_data_backup)
		val chooser = Intent.createChooser(intent, backupFileTitle)
		// NEW_TASK lets the chooser start when context is not an Activity.
		chooser.flags = chooser.flags + Intent.FLAG_ACTIVITY_NEW_TASK
		context.startActivity(chooser)
	}

	fun importData(debtList: MutableList<DebtData>, feeList: MutableList<Fee>, currencyList: MutableList<DebtCurrency>) {
		// Nothing is written unless both fees and debts are non-empty, so existing data stays in
		// place. The currency list is not checked.
		if (feeList.isNotEmpty() && debtList.isNotEmpty()) {
			applyFees(debtList, feeList)
			DebtDao().replaceAll(debtList, feeList, currencyList)
		}
	}
}
