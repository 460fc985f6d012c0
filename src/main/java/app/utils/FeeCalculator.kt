/*
 * Rewrites debts of type -10 in place. Each such debt gets type 1, -1 or 0 from the sign of its
 * total fees, and its type-3 fees are adjusted. The changes land in the passed objects, so the
 * caller's lists carry them on into storage.
 */
package app.utils

import ru.dorvevik.debt.dataClases.DebtData
import ru.dorvevik.debt.dataClases.Fee
import app.utils.AppUtils.absValue

fun applyFees(debts: MutableList<DebtData>, fees: MutableList<Fee>) {
	applyFeesToDebts(debts, fees)
}

private fun applyFeesToDebts(debts: MutableList<DebtData>, fees: MutableList<Fee>) {
	for (debt in debts) {
		// debts of type -10 take their type from the sign of their fees
		if (debt.type == -10) {
			val feesFiltered: MutableList<Fee> = fees.filter {
				it.debtId == debt.id
			}.toMutableList()
			// The sign is taken before the fees are adjusted. For example, fees of -50 and 20 sum
			// to -30, giving type -1. Afterwards a type-3 fee of -50 becomes 50, and a type-3 fee
			// of 20 becomes type 2.
			debt.type = sumFees(feesFiltered)
			val debtFees = fees.filter {
				it.debtId == debt.id
			}.toMutableList()
			for (fee in debtFees) {
				if (fee.summary < 0 && fee.typeFee == 3) {
					fee.summary = absValue(fee.summary)
				} else if (fee.summary > 0 && fee.typeFee == 3) {
					fee.typeFee = 2
				}
			}
		}
	}
}

fun sumFees(listFee: MutableList<Fee>): Int {
	val cash = listFee.fold(0f) { sum, fee ->
		sum + fee.summary
	}
	// Only an exact Float zero gives 0.
	return if (cash == 0f) {
		0
	} else if (cash > 0) {
		1
	} else {
		-1
	}
}
