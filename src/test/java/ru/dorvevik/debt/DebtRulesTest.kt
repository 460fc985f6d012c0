/*
 * Checks the debt rules below the screens: how DebtData accepts, signs and adds fees and computes
 * its balance, how DebtDao stores debts and reads them by type, and how SummaryFormatter writes
 * per-currency totals. The helper debts are built in memory with type 1, with fees appended
 * straight to feeList. Only the database test saves anything.
 */
package ru.dorvevik.debt

import app.store.DebtDao
import app.utils.SummaryFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dorvevik.debt.dataClases.DebtCurrency
import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee

/** The rules the debt jobs rest on: balance and fees, the database, the toolbar summary. */
@RunWith(RobolectricTestRunner::class)
class DebtRulesTest {
    private val dao = DebtDao()
    private fun fee(type: Int, sum: Float, id: Long = -1) = Fee(id, 0, "", 0, sum, type)
    private fun debt(cur: Long, vararg f: Pair<Int, Float>) =
        DebtData(currency = dao.getCurrency(cur), type = 1).apply { f.forEach { feeList.add(fee(it.first, it.second)) } }

    @Test
    fun applyFeeOnPositiveAndNegativeBalances() {
        val pos = debt(1, 1 to 100f)
        // A type-3 fee above the balance of 100 is refused, while 100 and a type-2 fee of 5 are
        // accepted with positive sums. These fees are only tested, not added, so the balance stays
        // 100.
        assertFalse(pos.applyFee(fee(3, 100.5f)))
        for (f in listOf(fee(3, 100f), fee(2, 5f))) { assertTrue(pos.applyFee(f)); assertTrue(f.summary > 0) }
        val neg = debt(1, 1 to -100f)
        // On a balance of -100, accepted fees take a negative sign: 30 becomes -30, and adding it
        // leaves -70.
        assertFalse(neg.applyFee(fee(3, 100.5f)))
        fee(3, 30f).let { assertTrue(neg.applyFee(it)); assertEquals(-30f, it.summary); neg.addFee(it) }
        assertEquals(-70f, neg.balance)
        fee(2, 20f).let { assertTrue(neg.applyFee(it)); assertEquals(-20f, it.summary) }
    }

    @Test
    fun balanceByFeeTypeAddFeeByIdAndResetIfSettled() {
        // The balance is 100 + 20 + 5 - 25 = 100; the type-7 fee is not counted.
        val d = debt(1, 1 to 100f, 2 to 20f, 4 to 5f, 3 to 25f, 7 to 1000f)
        assertEquals(100f, d.balance)
        d.feeList.forEachIndexed { i, f -> f.id = i + 1L }
        assertFalse(d.resetIfSettled()); assertEquals(1, d.type)
        // Fee id 4 replaces the 25 with 125 in place, which takes the balance to 0. Id 99 matches
        // no fee, and the list stays at five. At 0, resetIfSettled sets type 0, and a new fee with
        // id -1 is then appended.
        d.addFee(fee(3, 125f, 4)); d.addFee(fee(2, 9f, 99))
        assertEquals(listOf(5, 125f), listOf(d.feeList.size, d.feeList[3].summary))
        assertTrue(d.resetIfSettled()); assertEquals(0, d.type)
        d.addFee(fee(2, 1f)); assertEquals(listOf(6, 1f), listOf(d.feeList.size, d.balance))
    }

    @Test
    fun daoRoundTripsAndDebtsByType() {
        val a = DebtData(payer = "A", closeDate = 5L, currency = dao.getCurrency(2), type = 1)
        // A debt saved with currency id -1 reads back with RUB.
        val b = DebtData(payer = "B", closeDate = 6L, currency = DebtCurrency(-1, "X", "XXX", "x"), type = -1)
        listOf(a, b).forEach { dao.saveDebt(it); dao.saveFee(Fee(-1, it.id, "f${it.payer}", 7L, 3.5f, 1)) }
        // loadFees fills a blank debt from the store by id, its own fields as well as its fees.
        val read = { id: Long -> DebtData.createDefault().also { it.id = id; dao.loadFees(it) } }
        read(a.id).run { assertEquals(listOf("A", 5L, "USD", 1, "fA", 7L, 3.5f), listOf(payer, closeDate, currency.code, type, feeList[0].description, feeList[0].payDate, feeList[0].summary)) }
        assertEquals("RUB", read(b.id).currency.code)
        a.type = 0; a.payer = "A2"; dao.saveDebt(a)
        dao.updateFee(read(a.id).feeList[0].also { it.summary = 9f })
        // Saving a changed debt updates it in place: A2 moves to type 0, which leaves type 1
        // empty.
        assertEquals(listOf(listOf("A2"), listOf("B"), listOf()), listOf(0, -1, 1).map { t -> dao.getDebtsByType(t).map { it.payer } })
        assertEquals(listOf(9f, 3.5f), dao.getDebtsByType(null).map { it.balance })
    }

    @Test
    fun summaryPerCurrencyWithAndWithoutCents() {
        val items = mutableListOf(debt(1, 1 to 1000.5f), debt(2, 1 to 4f, 3 to 4f), debt(3, 1 to -10.4f), debt(1, 1 to 234.25f))
        // Per currency: ₽ is 1000.5 + 234.25 = 1234.75, $ is 4 - 4 = 0 and left out, and € is
        // -10.4, shown as 10.40. Without cents the sums are rounded and grouped, giving 1,235 and
        // 10.
        assertEquals(" 1234.75₽  10.40€ ", SummaryFormatter.buildSummary(items, true))
        assertEquals(" 1,235₽  10€ ", SummaryFormatter.buildSummary(items, false))
    }
}
