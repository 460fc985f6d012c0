/*
 * Maps debts, fees and currencies between the App.db tables and the data classes. Reads go through
 * three query helpers that append a clause to a SELECT over one table and turn each row into an
 * object. Loading a debt also runs one currency query and one fee query for it, so each debt comes
 * back with its currency and fee list filled. Writes treat an id above zero as an existing row to
 * update and anything else as a new row, and write the generated id back onto the object.
 */
package app.store

import android.content.ContentValues
import android.database.Cursor
import ru.dorvevik.debt.App
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee

class DebtDao {

    /**
     * Inserts every row as given. The converters keep ids above zero, so records come back with
     * their old keys after replaceAll has emptied the tables.
     */
    private fun saveAll(listDebt: List<DebtData>, listFee: List<Fee>, listCurrency: List<DebtCurrency>?) {
        listDebt.forEach {
            App.db.insert("debit_table", null, debtToValues(it))
        }
        listFee.forEach {
            App.db.insert("fee_table", null, feeToValues(it))
        }
        listCurrency?.forEach {
            App.db.insert("currency_table", null, currencyToValues(it))
        }
    }

    private fun readCurrency(c: Cursor): DebtCurrency {
        val id = c.getLong(c.getColumnIndexOrThrow("id"))
        val name = c.getString(c.getColumnIndexOrThrow("currency_name"))
        val iso = c.getString(c.getColumnIndexOrThrow("currency_iso"))
        val unicode = c.getString(c.getColumnIndexOrThrow("currency_unicode"))
        // Only a stored 1 counts as in use; any other number reads as false.
        val use = c.getInt(c.getColumnIndexOrThrow("currency_use")) == 1
        return DebtCurrency(id, name, iso, unicode, use)
    }

    private fun debtToValues(debit: DebtData): ContentValues {
        val values = ContentValues()

        // An id of zero or less is left out so the database assigns one on insert.
        if (debit.id > 0)
            values.put("id", debit.id)
        values.put("payer", debit.payer)
        values.put("closeDate", debit.closeDate)
        // Readers later resolve this id through getCurrency, which falls back to
        // DebtCurrency.createEmpty when no currency row matches.
        values.put("currency", if (debit.currency.id == -1L) 0L else debit.currency.id)
        values.put("type_debt", debit.type)
        return values
    }

    private fun readDebt(c: Cursor): DebtData {
        val id = c.getLong(c.getColumnIndexOrThrow("id"))
        val payer = c.getString(c.getColumnIndexOrThrow("payer"))
        val closeDate = c.getLong(c.getColumnIndexOrThrow("closeDate"))
        val currency = c.getLong(c.getColumnIndexOrThrow("currency"))
        val type = c.getInt(c.getColumnIndexOrThrow("type_debt"))
        // Each debt read runs a separate currency lookup, so reading n debts issues n extra
        // queries here.
        return DebtData(id, payer, closeDate, getCurrency(currency), type)
    }

    private fun feeToValues(feeData: Fee) : ContentValues {
        val values = ContentValues()
        if (feeData.id > 0)
            values.put("id", feeData.id)
        values.put("debt_id", feeData.debtId)
        values.put("payDate", feeData.payDate)
        values.put("description", feeData.description)
        values.put("type_fee", feeData.typeFee)
        values.put("summary", feeData.summary)
        return values
    }

    private fun readFee(c : Cursor) : Fee {
        val id = c.getLong(c.getColumnIndexOrThrow("id"))
        val debtId = c.getLong(c.getColumnIndexOrThrow("debt_id"))
        val description = c.getString(c.getColumnIndexOrThrow("description"))
        val payDate = c.getLong(c.getColumnIndexOrThrow("payDate"))
        val summary = c.getFloat(c.getColumnIndexOrThrow("summary"))
        val type = c.getInt(c.getColumnIndexOrThrow("type_fee"))
        return Fee(id, debtId, description, payDate, summary, type)
    }

    /**
     * The clause is appended after the table name, so an empty string returns every row. A cursor
     * with no rows yields an empty list.
     */
    private fun queryCurrencies(query: String): MutableList<DebtCurrency> {
        val res : MutableList<DebtCurrency> = ArrayList()
        val qSql = "SELECT * FROM currency_table $query"
        val c = App.db.rawQuery(qSql, null)
        val count = c?.count ?: 0
        if (count > 0) {
            c!!.moveToFirst()
            do {
                res.add(readCurrency(c))
            } while (c.moveToNext())
        }
        c.close()
        return res
    }

    private fun queryDebts(query: String): MutableList<DebtData> {
        val res : MutableList<DebtData> = ArrayList()
        val qSql = "SELECT * FROM debit_table $query"
        val c = App.db.rawQuery(qSql, null)
        val count = c?.count ?: 0
        if (count > 0) {
            c!!.moveToFirst()
            do {
                val d = readDebt(c)
                // Fees are loaded per debt by its id, which adds one more query for each row read.
                d.feeList.addAll(queryFees("WHERE debt_id=${d.id}"))
                res.add(d)
            } while (c.moveToNext())
        }
        c.close()
        return res
    }

    private fun queryFees(query : String) : MutableList<Fee> {
        val list = ArrayList<Fee>()
        val qSql = "SELECT * FROM fee_table $query"
        val c = App.db.rawQuery(qSql, null)
        val count = c?.count ?: 0
        if (count > 0) {
            c!!.moveToFirst()
            do {
                list.add(readFee(c))
            } while (c.moveToNext())
        }
        c.close()
        return list
    }

    fun deleteDebt(id: Long): Boolean {
        // The result reflects only the debit_table delete. Matching fees are removed even when no
        // debt row existed.
        val res  = App.db.delete("debit_table", "id=?", arrayOf(id.toString()))
        App.db.delete("fee_table", "debt_id=?", arrayOf(id.toString()))
        return res > 0
    }

    /**
     * null returns every currency, true returns only rows with currency_use=1, and false returns
     * only rows with 0.
     */
    fun getCurrencies(use: Boolean? = null): MutableList<DebtCurrency> {
        return when (use) {
            null -> queryCurrencies("")
            else -> queryCurrencies("WHERE currency_use=${(if (use) 1 else 0)}")
        }
    }

    fun getFees(): MutableList<Fee> = queryFees("")

    fun getCurrency(id: Long): DebtCurrency {
        // A missing id yields an empty currency object rather than null.
        return queryCurrencies("WHERE id=$id").firstOrNull() ?: DebtCurrency.createEmpty()
    }

    fun currencyToValues(currency: DebtCurrency): ContentValues {
        val c = ContentValues()
        if (currency.id > 0)
            c.put("id", currency.id)
        c.put("currency_name", currency.name)
        c.put("currency_iso", currency.code)
        c.put("currency_unicode", currency.unicode)
        c.put("currency_use", if (currency.usage) 1 else 0)
        return c
    }

    fun getDebtsByType(typeDebt : Int?): MutableList<DebtData> {
        val where = if (typeDebt == null) "" else "WHERE type_debt=$typeDebt"
        return queryDebts(where)
    }

    /**
     * Reloads the debt with the same id, including its fees, and copies it into the passed object.
     * If no row matches, the object is left unchanged.
     */
    fun loadFees(debt: DebtData) {
        val d = queryDebts("WHERE id=${debt.id}")
        if (d.isNotEmpty())
            debt.copyFrom(d.first())
    }

    /**
     * Insert returns the new row id, which is written back so later saves take the update path.
     */
    fun saveDebt(debit: DebtData) {
        if (debit.id > 0) {
            updateDebt(debit)
            return
        }
        val id = App.db.insert("debit_table", null, debtToValues(debit))
        debit.id = id
    }

    fun saveFee(feeData: Fee?) {
        if (feeData == null) return
        if (feeData.id > 0) {
            updateFee(feeData)
            return
        }
        val id = App.db.insert("fee_table", null, feeToValues(feeData))
        feeData.id = id
    }

    fun hasTypeZeroDebts() : Boolean = queryDebts("WHERE type_debt = 0").isNotEmpty()

    fun replaceAll(listDebt: MutableList<DebtData>, listFee: MutableList<Fee>, listCurrency: MutableList<DebtCurrency>?) {
        // An empty where clause removes every row. Currencies are cleared only when a replacement
        // list is given, so passing null keeps the existing currencies.
        App.db.delete("debit_table", "", arrayOf())
        App.db.delete("fee_table", "", arrayOf())
        if (listCurrency != null)
            App.db.delete("currency_table", "", arrayOf())
        saveAll(listDebt, listFee, listCurrency)
    }

    fun saveCurrency(currency: DebtCurrency?) {
        if(currency == null) return
        // Existence is checked by querying the id rather than by its sign. A currency not yet
        // stored goes through insert, and one already stored is overwritten by update.
        val checkList = queryCurrencies("WHERE id=${currency.id}")
        if (checkList.isNotEmpty()) {
            App.db.update("currency_table", currencyToValues(currency), "id=?", arrayOf(currency.id.toString()))
        } else {
            App.db.insert("currency_table", null, currencyToValues(currency))
        }
    }

    fun updateDebt(debit: DebtData) {
        // A negative id means the row was never saved, so it is inserted instead. An id of 0 still
        // takes the update path.
        if (debit.id < 0) {
            saveDebt(debit)
            return
        }
        App.db.update("debit_table", debtToValues(debit), "id=?", arrayOf(debit.id.toString()))
    }

    fun updateFee(feeData: Fee?) {
        if (feeData == null) return
        if (feeData.id < 0) {
            saveFee(feeData)
            return
        }
        App.db.update("fee_table", feeToValues(feeData), "id=?", arrayOf(feeData.id.toString()))
    }

}
