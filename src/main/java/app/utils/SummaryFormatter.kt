/*
 * Formats money totals for display. buildSummary sums non-zero balances per currency and renders
 * each absolute total with its currency symbol. setSummaryText splits one amount into a
 * whole-number view and a cents-and-currency view. Both use AppUtils formatters, so the output
 * follows the default locale.
 */
package app.utils

import android.widget.TextView

import app.store.DebtDao

import kotlin.math.round
import kotlin.math.roundToInt

import ru.dorvevik.debt.dataClases.DebtData
import app.utils.AppUtils.absValue
import app.utils.AppUtils.formatDecimal
import app.utils.AppUtils.formatThousands

object SummaryFormatter {

fun buildSummary(items: MutableList<DebtData>, isCents: Boolean): String {
	val summaryByCurrency = mutableMapOf<Long, Float>()

	items.forEach { item ->
		val currencyId = item.currency.id
		// A currency whose balances are all zero doesn't appear, but one whose balances cancel out
		// to zero still does.
		if (item.balance == 0F) {
			return@forEach
		}

		if (!summaryByCurrency.containsKey(currencyId)) {
			summaryByCurrency[currencyId] = 0F
		}

		summaryByCurrency[currencyId] = (summaryByCurrency[currencyId]?: 0F) + item.balance
	}

	// Entries keep the order in which each currency first appeared, and each entry calls DebtDao
	// for its symbol. For example, 10.5 and -30 give 19.5, shown as "19.50" with cents or "20"
	// without.
	return summaryByCurrency.entries.fold("") { acc, entry ->
		val summaryValue = absValue(entry.value)
		val digitString = if (isCents) formatDecimal(summaryValue) else formatThousands(round(summaryValue).toInt())
		acc + " $digitString${DebtDao().getCurrency(entry.key).unicode} "
	}
}

fun setSummaryText(tSummary: TextView, tHundredth: TextView, digit: Float, currency: String, isCents: Boolean) {
	val justDigit = digit.toInt()
	val summaryText = formatThousands(justDigit)
	// For example, 12.5 gives a whole part of 12 and a hundredth of 50. The % 100 turns a fraction
	// that rounds up to 100, such as 0.999, into 0.
	val hundredth = ((digit % 1) * 100).roundToInt() % 100
	val summaryTextHundredth = when (isCents) {
		true -> ",%02d ".format(hundredth)
		false -> " "
	}
	tSummary.text = summaryText // Summary without cents
	tHundredth.text = summaryTextHundredth + currency // Cents & currency
}
}
