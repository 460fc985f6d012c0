/*
 * Creates the version-1 schema with three tables and seeds currency_table from
 * DebtCurrency.getDefaults through DebtDao.currencyToValues.
 */
package store

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.store.DebtDao
import ru.dorvevik.debt.App
import ru.dorvevik.debt.dataClases.DebtCurrency

/**
 * The app's database: debts, their fees and the currencies, which start with the defaults.
 */
class DebtDbHelper : SQLiteOpenHelper(App.context, "debt.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE debit_table (id INTEGER PRIMARY KEY AUTOINCREMENT, payer TEXT, closeDate INTEGER, currency INTEGER, type_debt INTEGER)")
        // Fees refer to debts only by debt_id; no foreign key is declared.
        db.execSQL("CREATE TABLE fee_table (id INTEGER PRIMARY KEY AUTOINCREMENT, debt_id INTEGER, payDate INTEGER, description TEXT, type_fee INTEGER, summary REAL)")
        db.execSQL("CREATE TABLE currency_table (id INTEGER PRIMARY KEY AUTOINCREMENT, currency_name TEXT, currency_iso TEXT, currency_unicode TEXT, currency_use INTEGER)")
        // Seeding runs only when the database file is first created.
        DebtCurrency.getDefaults().forEach { db.insert("currency_table", null, DebtDao().currencyToValues(it)) }
    }

    /**
     * Empty: raising the version number would leave existing tables as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
