/*
 * Holds one entry in a debt's fee history, linked to its debt by debtId. typeFee decides how
 * DebtData.balance counts summary (1, 2 and 4 add, 3 subtracts) and which string resource
 * getTypeLabel returns. DebtData.applyFee and updateFirstFee change summary and payDate on the
 * object itself.
 */
package ru.dorvevik.debt.dataClases

import android.content.Context
import kotlinx.serialization.Serializable
import ru.dorvevik.debt.R

@Serializable
class Fee(
    var id: Long,
    var debtId: Long,
    var description: String,
    var payDate: Long,
    var summary: Float,
    var typeFee: Int
) {
    /**
     * Maps typeFee to a localized label through the given Context; any other code yields an empty
     * string.
     */
    fun getTypeLabel(context: Context): String {

        return when (this.typeFee) {
            1 -> {
                context.getString(R.string.create_debt)
            }
            4 -> {
                context.getString(R.string.close_date)
            }
            2 -> {
                context.getString(R.string.incr_fee)
            }
            3 -> {
                context.getString(R.string.decr_fee)
            }
            else -> ""
        }
    }

    /**
     * All six fields take part, so two fees that share an id but differ in date or amount are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fee) return false

        if (this.id != other.id) return false
        if (this.debtId != other.debtId) return false
        if (this.description != other.description) return false
        if (this.payDate != other.payDate) return false
        if (this.summary.compareTo(other.summary) != 0) return false
        if (this.typeFee != other.typeFee) return false
        return true
    }

    /**
     * Mixes the same six fields that equals checks, multiplying by 31 at each step. Because
     * summary and payDate are mutable, changing them after a fee is put in a hashed collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.debtId.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.payDate.hashCode()
        result = 31 * result + this.summary.hashCode()
        result = 31 * result + this.typeFee
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Uses the same "#"-separated, "|"-terminated layout as DebtData.toString.
        sb.append("id:").append(this.id).append("#")
            .append("debtId:").append(this.debtId).append("#")
            .append("description:").append(this.description).append("#")
            .append("payDate:").append(this.payDate).append("#")
            .append("summary:").append(this.summary).append("#")
            .append("typeFee:").append(this.typeFee).append("|")
        return sb.toString()
    }
}
