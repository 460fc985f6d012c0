/*
 * Holds typed references to the activity_main views, resolved once from a parentless inflated
 * root; a missing id throws NullPointerException at construction.
 */
package ru.dorvevik.debt.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.yandex.mobile.ads.banner.BannerAdView
import ru.dorvevik.debt.R

/** Hand-written view binding of activity_main. */
class ActivityMainBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tabs: TabLayout = root.findViewById(R.id.tabs)
    /**
     * A classic androidx ViewPager, not ViewPager2.
     */
    val container: ViewPager = root.findViewById(R.id.container)
    val fab: FloatingActionButton = root.findViewById(R.id.fab)
    /**
     * Yandex Mobile Ads banner view.
     */
    val adContainerView: BannerAdView = root.findViewById(R.id.ad_container_view)

    companion object {
        // root is returned unattached.
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}
