/*
 * Drives backup export and import the way a user does. Export takes two taps in the settings
 * screen: they write an encrypted file into the files dir and hand its content URI to a share
 * chooser. Import starts ImportActivity with a SEND or VIEW intent and is confirmed or refused
 * through the dialog it shows. Each test seeds the store, then compares snapshot strings taken
 * before and after to show the database was restored, replaced or left alone. Steps must run in
 * order: idle follows every click so posted work has run, and import keeps the activity in act so
 * a test can check that it finished.
 */
package ru.dorvevik.debt

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import app.store.DebtDao
import app.utils.CryptoUtil
import app.utils.applyFees
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.serialization.json.Json
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import ru.dorvevik.debt.export.DataExport
import ru.dorvevik.debt.preference.PreferenceActivity
import java.io.File

/** Export and import: backup file, FileProvider, ImportActivity. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val dao = DebtDao()
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Runs the tasks queued on the main looper, so work that a click posts, such as showing a
     * dialog or finishing, has happened before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    // FileProvider keeps its root per process, but each test has its own files dir.
    init { (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear() }

    /**
     * Builds two debts on currencies 1 and 2 with sums 100 and -50, so one gets type 1 and the
     * other -1. Each gets a "first" fee of the full sum with type 1 and a "more" fee of half the
     * sum with type 2: four fees in all, the count the export test checks. The fees take d.id
     * after saveDebt, so they point at the stored debt.
     */
    private fun seed() = listOf(1L to 100f, 2L to -50f).forEach { (cur, sum) ->
        val d = DebtData(payer = "P$cur", closeDate = 20000L + cur, currency = dao.getCurrency(cur), type = if (sum > 0) 1 else -1)
        dao.saveDebt(d)
        dao.saveFee(Fee(-1, d.id, "first", 1000L, sum, 1))
        dao.saveFee(Fee(-1, d.id, "more", 2000L, sum / 2, 2))
    }

    /**
     * Renders the whole store as one string so states can be compared with assertEquals.
     * Currencies are cut to id, code and usage, as in "2USDtrue", so only those three currency
     * fields take part in the comparison.
     */
    private fun snapshot() = listOf(dao.getDebtsByType(null), dao.getFees(), dao.getCurrencies().map { "${it.id}${it.code}${it.usage}" }).toString()

    private fun PreferenceActivity.tapRow(title: Int) {
        val f = supportFragmentManager.findFragmentById(R.id.container) as PreferenceFragmentCompat
        // The list is measured and laid out by hand, tall enough for the rows, because
        // findViewHolderForAdapterPosition finds only rows that have been laid out.
        f.listView.run { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Picks the row by its shown title and takes the first match; first throws if no
        // preference has that title.
        val pos = (0 until f.preferenceScreen.preferenceCount).first { f.preferenceScreen.getPreference(it).title == getString(title) }
        f.listView.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }

    /**
     * Opens settings, enters the security page and taps the export row. The activity that tap
     * starts is the share chooser, which is returned for inspection.
     */
    private fun export(): Intent {
        val a = Robolectric.buildActivity(PreferenceActivity::class.java).setup().get()
        idle()
        a.tapRow(R.string.security_settings_page_title)
        a.tapRow(R.string.export_data_title)
        return shadowOf(a).nextStartedActivity
    }

    private lateinit var act: ImportActivity
    private fun import(intent: Intent): AlertDialog {
        // Kept in act so tests can check isFinishing after pressing a dialog button.
        act = Robolectric.buildActivity(ImportActivity::class.java, intent).setup().get()
        idle()
        // This is the first dialog ImportActivity shows: the confirmation for a readable backup,
        // or the error message otherwise.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun click(d: AlertDialog, which: Int) { d.getButton(which).performClick(); idle() }

    @Test
    fun exportRowWritesEncryptedBackupAndOffersItByChooser() {
        seed()
        val chooser = export()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("ru.dorvevik.debt.contentprovider", uri.authority)
        // The name is backup_export_ plus 19 digits or underscores; single also asserts that
        // exactly one such file exists.
        val file = app.filesDir.listFiles()!!.single { it.name.matches(Regex("backup_export_[0-9_]{19}\\.debt")) }
        // Reading through the content resolver must give the file's own text, which shows the URI
        // maps to that file.
        assertEquals(file.readText(), app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
        // Decrypting and decoding the file must give back the seeded debts, fees and reduced
        // currencies exactly as snapshot renders them.
        val data = Json.decodeFromString(DataExport.serializer(), CryptoUtil.decrypt(file.readText()))
        assertEquals(snapshot(), listOf(data.debtList, data.feeList, data.currencyList.map { "${it.id}${it.code}${it.usage}" }).toString())
        assertEquals(4, data.feeList.size)
    }

    @Test
    fun importBySendRestoresTheExportedDatabase() {
        seed()
        val send = export().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The SEND intent from the chooser must resolve to ImportActivity, so sharing the file to
        // this app lands in the importer.
        assertEquals(ImportActivity::class.java.name, app.packageManager.resolveActivity(send, 0)!!.activityInfo.name)
        val before = snapshot()
        // Three kinds of change: a deleted debt, an extra fee and a currency marked unused.
        // Restoring must therefore put back debts, fees and currencies alike.
        dao.deleteDebt(1)
        dao.saveFee(Fee(-1, 2, "x", 3000L, 5f, 2))
        dao.saveCurrency(dao.getCurrency(3).apply { usage = false })
        assertNotEquals(before, snapshot())
        val d = import(send)
        click(d, BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.import_activity_import_successfully_message), ShadowToast.getTextOfLatestToast())
        assertEquals(before, snapshot())
    }

    /**
     * Writes raw text to b.debt and returns a file URI to it; each call overwrites the same file.
     */
    private fun file(text: String) = Uri.fromFile(File(app.filesDir, "b.debt").apply { writeText(text) })
    private fun backup(json: String) = file(CryptoUtil.encrypt(json))

    @Test
    fun importByViewAsksWithDateAndNoKeepsDatabase() {
        seed()
        val before = snapshot()
        // The backup holds a debt of type -10 with a type-1 fee of -100 and a type-3 fee of 40.
        // After import the debt must read type -1 and fee 9 type 2, the same result applyFees
        // gives below for such a debt.
        val json = """{"exportDate":"2020-01-02 03:04:05","debtList":[{"id":5,"payer":"Old","closeDate":1,"currency":{"id":2,"name":"USD","code":"USD","unicode":"${'$'}"},"type":-10}],
            "feeList":[{"id":8,"debtId":5,"description":"a","payDate":1,"summary":-100.0,"typeFee":1},{"id":9,"debtId":5,"description":"b","payDate":2,"summary":40.0,"typeFee":3}],
            "currencyList":[{"id":2,"name":"USD","code":"USD","unicode":"${'$'}","usage":true}]}"""
        val view = Intent(Intent.ACTION_VIEW, backup(json))
        var d = import(view)
        // The confirmation names the backup's exportDate. No finishes the activity without
        // touching the store, so the same intent can be imported again.
        assertTrue(shadowOf(d).message.contains("2020-01-02 03:04:05"))
        click(d, BUTTON_NEGATIVE)
        assertTrue(act.isFinishing)
        assertEquals(before, snapshot())
        d = import(view)
        click(d, BUTTON_POSITIVE)
        // Yes replaces everything. The seeded debts, their fees and the other currencies are gone,
        // leaving only the backup's rows.
        assertEquals("[[id:5#payer:Old#closeDate:1#currency:USD#type:-1|], [id:8#debtId:5#description:a#payDate:1#summary:-100.0#typeFee:1|, id:9#debtId:5#description:b#payDate:2#summary:40.0#typeFee:2|], [2USDtrue]]", snapshot())
    }

    @Test
    fun undecodableOrRefusedFilesGiveErrorDialog() {
        seed()
        val before = snapshot()
        // Reported exceptions pile up in one list, so only those after index n belong to this
        // test.
        val reported = Firebase.crashlytics.exceptions
        val n = reported.size
        val big = Uri.parse("content://big.test/b.debt")
        // A cursor that answers any column with 4,000,001, so the importer reads that as the size
        // of this URI's file.
        shadowOf(app.contentResolver).setCursor(big, object : BaseCursor() {
            override fun getColumnIndex(c: String) = 0
            override fun moveToFirst() = true
            override fun getLong(i: Int) = 4_000_001L
            override fun close() {}
        })
        // Five files that must be refused: text that is not Base64, encrypted {} with no backup
        // fields, a contacts URI, a calendar URI, and the oversized file.
        val uris = listOf(file("@@not base64"), backup("{}"),
            Uri.parse("content://com.android.contacts/contacts/1"), Uri.parse("content://com.android.calendar/events/1"), big)
        for (uri in uris) {
            val d = import(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri))
            assertEquals(app.getString(R.string.import_activity_error_message), shadowOf(d).message)
            click(d, BUTTON_POSITIVE)
            assertTrue(act.isFinishing)
        }
        // All five show the error dialog, but only three are reported, in this order: the two
        // foreign URIs and the size. mapIndexed yields null wherever a message lacks its expected
        // text, so a missing or wrong report fails the check.
        val said = listOf("${uris[2]}", "${uris[3]}", "size: 4000001")
        assertEquals(said, reported.drop(n).mapIndexed { i, e -> said[i].takeIf { it in e.message!! } })
        assertEquals(before, snapshot())
    }

    @Test
    fun cryptoRoundTripsAndGivesEmptyOnBadInput() {
        // Non-ASCII text, braces, quotes and a newline must all survive encryption unchanged.
        val text = "Долг €5 {\"a\":1}\n"
        val enc = CryptoUtil.encrypt(text)
        assertFalse(enc.contains("Долг"))
        assertEquals(text, CryptoUtil.decrypt(enc))
        // Bad input yields an empty string rather than an exception. This holds both for text that
        // is not Base64 and for seven zero bytes that are.
        assertEquals("", CryptoUtil.decrypt("@@not base64"))
        assertEquals("", CryptoUtil.decrypt(Base64.encodeToString(ByteArray(7), Base64.DEFAULT)))
    }

    @Test
    fun applyFeesTypesMinusTenDebtsByTheSignOfTheirFees() {
        fun fee(id: Long, debt: Long, sum: Float, type: Int) = Fee(id, debt, "", 0, sum, type)
        // Debts 1 to 4 start at type -10 and debt 5 at type 1; debt 4 has no fees.
        val debts = listOf(-10, -10, -10, -10, 1).mapIndexed { i, t -> DebtData(i + 1L, currency = DebtCurrency.createEmpty(), type = t) }.toMutableList()
        val fees = mutableListOf(fee(1, 1, 100f, 1), fee(2, 1, -30f, 3), fee(3, 2, -100f, 1), fee(4, 2, 40f, 3), fee(5, 3, 50f, 1), fee(6, 3, -50f, 3), fee(7, 5, -20f, 3))
        // Debt 1 (first fee 100) becomes type 1, debt 2 (first fee -100) becomes -1, and debt 3
        // (50 and -50) and fee-less debt 4 become 0, while debt 5 keeps 1. On the -10 debts,
        // type-3 fees end positive: -30 and -50 stay type 3 as 30 and 50, while 40 becomes type 2.
        // Debt 5's fee is left as it was.
        applyFees(debts, fees)
        assertEquals(listOf(1, -1, 0, 0, 1), debts.map { it.type })
        assertEquals("1 100.0, 3 30.0, 1 -100.0, 2 40.0, 1 50.0, 3 50.0, 3 -20.0", fees.joinToString { "${it.typeFee} ${it.summary}" })
    }

    @Test
    fun replaceAllKeepsIdsSoFeesMatchTheirDebts() {
        seed()
        val usd = dao.getCurrency(2)
        val debts = mutableListOf(DebtData(7, "A", 1, usd, 1), DebtData(9, "B", 2, usd, -1))
        // Fees name their debts by the ids 7 and 9 given here, so replaceAll must keep those ids
        // for the links to hold. Debt 7 gets fees 12 and 13 with balance 6 + 2 = 8, and debt 9
        // gets fee 11 at -5. A null currency list leaves the seeded RUB, USD and EUR in place.
        dao.replaceAll(debts, mutableListOf(Fee(11, 9, "f", 1, -5f, 1), Fee(12, 7, "g", 1, 6f, 1), Fee(13, 7, "h", 2, 2f, 2)), null)
        assertEquals(listOf("7 [12, 13] 8.0 USD", "9 [11] -5.0 USD"), dao.getDebtsByType(null).map { "${it.id} ${it.feeList.map { f -> f.id }} ${it.balance} ${it.currency.code}" })
        assertEquals(listOf("RUB", "USD", "EUR"), dao.getCurrencies().map { it.code })
        // A non-null currency list replaces the currencies outright, and an empty fee list still
        // keeps both debts.
        dao.replaceAll(debts, mutableListOf(), mutableListOf(DebtCurrency(4, "GBP", "GBP", "£", true)))
        assertEquals(listOf(4L), dao.getCurrencies().map { it.id })
        assertEquals(listOf(7L, 9L), dao.getDebtsByType(null).map { it.id })
    }
}
