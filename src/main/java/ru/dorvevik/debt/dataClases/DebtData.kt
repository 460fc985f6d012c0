/*
 * Holds one debt with its fee history, and works out the running balance and last payment date
 * from that history on each read. New fees go in through addFee, which appends them, while stored
 * fees with the same id are replaced in place. applyFee checks a fee against the current balance
 * and may flip its sign. Equality, hashing and the text form use only the header fields, never
 * feeList.
 */
package ru.dorvevik.debt.dataClases

import kotlinx.serialization.Serializable
import app.utils.AppUtils

@Serializable
class DebtData constructor(
    var id: Long = -1,
    var payer: String = "",
    var closeDate: Long = AppUtils.daysFromNow(),
    var currency: DebtCurrency,
    var type: Int
) {
    /**
     * Order matters: lastPayDate and updateFirstFee both treat index 0 as the first fee.
     */
    val feeList: ArrayList<Fee> = ArrayList()

    val balance: Float
        get() {
            // Summed again on every access, and typeFee values other than 1 to 4 are skipped.
            // Example: fees of type 1:100, 2:50 and 3:30 give 120.
            var feeBalance = 0f
            for (fee in feeList) {
                // типы 1, 2 и 4 увеличивают баланс, тип 3 уменьшает
                when (fee.typeFee) {
                    1, 2, 4 -> feeBalance += fee.summary
                    3 -> feeBalance -= fee.summary
                }
            }
            return feeBalance
        }
    val lastPayDate: Long
        get() {
            // An empty list falls back to the current time, so the result changes from call to
            // call.
            val fee = feeList.firstOrNull()
            return fee?.payDate ?: System.currentTimeMillis()
        }

    fun addFee(fee: Fee) {
        // A negative id marks a fee that is not yet stored, so it is appended; a non-negative id
        // that matches no entry adds nothing.
        if (fee.id < 0) {
            feeList.add(fee)
            return
        }
        for (oldFee in feeList) {
            if (oldFee.id == fee.id) {
                val index = feeList.indexOf(oldFee)
                // Setting by index is not a structural change, so the for-loop keeps iterating
                // without a concurrent modification error.
                feeList[index] = fee
            }
        }
    }

    fun resetIfSettled(): Boolean  {
        // Sets type to 0 and returns true only when the derived balance is exactly zero.
        if(this.balance == 0f) {
            this.type = 0
            return true
        }
       return false
    }


    /**
     * The id is not copied, and source fees are appended to the existing list instead of replacing
     * it.
     */
    fun copyFrom(source: DebtData) {
        payer = source.payer
        closeDate = source.closeDate
        currency = source.currency
        type = source.type
        feeList.addAll(source.feeList)
    }


    fun formatCloseDate() = AppUtils.formatDate(this.closeDate)
    fun formatLastPayDate() = AppUtils.formatDate(this.lastPayDate)

    fun findFee(id: Long): Fee? {
        for (fee in feeList) {
            if (fee.id == id) {
                return fee
            }
        }
        return null
    }

    /**
     * Reads balance from the current feeList, and may negate fee.summary in place, so the caller's
     * fee object changes.
     */
    fun applyFee(fee: Fee): Boolean {
        if (fee.typeFee == 3) {
            if (balance > 0) {
                // Example: with a balance of 100, a decrease of 150 would give -50 and is
                // rejected; a decrease of 60 passes unchanged.
                if (balance - fee.summary < 0) return false
            } else if (balance < 0) {
                if (balance + fee.summary > 0) return false
                // Example: with a balance of -100, a decrease of 60 becomes -60, so balance later
                // subtracts it and moves -100 to -40.
                fee.summary *= -1
            }
        } else if (fee.typeFee == 2) {
            // Example: with a balance of -100, an increase of 50 becomes -50, and the balance goes
            // to -150. A zero balance leaves both types unchanged.
            if (balance < 0) fee.summary *= -1
        }
        return true
    }


    //вернет самый первый fee из списка feeList
    fun updateFirstFee(closeDate: Long): Fee?{
        var fee: Fee? = null
        if (feeList.size > 0) {
            // замена конечной даты в первом чеке
            fee = feeList[0]
            // The stored object itself is changed, so the returned fee and the list entry are the
            // same updated instance.
            feeList[0].payDate = closeDate
            addFee(feeList[0])
        }
        return fee
    }



    /**
     * Two debts with different fee lists still compare equal if their header fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebtData) return false

        if (this.id != other.id) return false
        if (this.payer != other.payer) return false
        if (this.closeDate != other.closeDate) return false
        if (this.currency != other.currency) return false
        if (this.type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.payer.hashCode()
        result = 31 * result + this.closeDate.hashCode()
        result = 31 * result + this.currency.hashCode()
        result = 31 * result + this.type
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Fields are separated by "#" and the record ends with "|".
        sb.append("id:").append(this.id).append("#")
            .append("payer:").append(this.payer).append("#")
            .append("closeDate:").append(this.closeDate).append("#")
            .append("currency:").append(this.currency.code).append("#")
            .append("type:").append(this.type).append("|")
        return sb.toString()
    }

    companion object {
        /**
         * Combined with the constructor defaults, this gives id -1 and a closeDate from
         * AppUtils.daysFromNow.
         */
        fun createDefault() : DebtData = DebtData(currency = DebtCurrency.findById(0), type = -10)
    }
}
