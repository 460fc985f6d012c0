/*
 * Holds typed references to the views of the activity_edit layout, all resolved once from the root
 * that inflate creates without a parent. Lookups at construction fail fast: a missing id throws
 * NullPointerException and a mismatched view class throws ClassCastException.
 */
package ru.dorvevik.debt.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.yandex.mobile.ads.banner.BannerAdView
import ru.dorvevik.debt.R
import ru.dorvevik.debt.customs.MyTextView
import ru.dorvevik.debt.ui.custom.NunitoTextView

/** Hand-written view binding of activity_edit. */
class ActivityEditBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    /**
     * NunitoTextView adds nothing beyond TextView's constructors, so these fields act as plain
     * TextViews.
     */
    val titleTw: NunitoTextView = root.findViewById(R.id.title_tw)
    val navPanel: RelativeLayout = root.findViewById(R.id.nav_panel)
    val tvType: NunitoTextView = root.findViewById(R.id.tv_type)
    val twSummary: NunitoTextView = root.findViewById(R.id.tw_summary)
    /**
     * tvCurrency is the one MyTextView, a different custom class.
     */
    val tvCurrency: MyTextView = root.findViewById(R.id.tv_currency)
    val wrapPlusBtn: RelativeLayout = root.findViewById(R.id.wrap_plus_btn)
    val plusBtn: ImageView = root.findViewById(R.id.plus_btn)
    val wrapMinusBtn: RelativeLayout = root.findViewById(R.id.wrap_minus_btn)
    val minusBtn: ImageView = root.findViewById(R.id.minus_btn)
    val wrapDates: RelativeLayout = root.findViewById(R.id.wrap_dates)
    val twDataStart: NunitoTextView = root.findViewById(R.id.tw_data_start)
    val twDataEnd: NunitoTextView = root.findViewById(R.id.tw_data_end)
    val wrapHistoryButton: RelativeLayout = root.findViewById(R.id.wrap_history_button)
    val closeHistoryEdit: ImageView = root.findViewById(R.id.close_history_edit)
    val historyTitle: NunitoTextView = root.findViewById(R.id.history_title)
    val saveHistoryEdit: ImageView = root.findViewById(R.id.save_history_edit)
    /**
     * Banner view of the Yandex Mobile Ads library; this binding only finds it.
     */
    val adContainerView: BannerAdView = root.findViewById(R.id.ad_container_view)

    companion object {
        // root stays unattached until the caller adds it to a window or parent.
        fun inflate(inflater: LayoutInflater) = ActivityEditBinding(inflater.inflate(R.layout.activity_edit, null))
    }
}
