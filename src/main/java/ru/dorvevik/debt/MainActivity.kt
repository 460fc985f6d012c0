/*
 * Shows the main screen: a pager of debt sections linked to tabs, a toolbar whose title sums the
 * records of the current section, and a button that opens the create screen for that section. It
 * also gates entry on a PIN, restores purchases and shows a banner ad unless the app is the full
 * version. The pager adapter's currentPage is the shared state. Page selection sets it, and the
 * toolbar title, the create screen and onSectionShown all read it. setupTabs must run before
 * onResume, which refreshes the title and the adapter's flag for closed debts.
 */
package ru.dorvevik.debt

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.billing.BillingManager
import app.debt.ui.DebtPagerAdapter
import app.store.DebtDao
import app.utils.AppUtils
import app.utils.AppVersionInfo
import app.utils.SummaryFormatter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlinx.coroutines.Job
import ru.dorvevik.debt.customs.MyTextView
import ru.dorvevik.debt.databinding.ActivityMainBinding
import ru.dorvevik.debt.dataClases.DebtData
import app.ui.fragments.SectionFragment
import ru.dorvevik.debt.preference.PreferenceActivity
import ui.style.BaseActivity
import ui.style.AdaptersClickListener
import listeners.SectionListener
import kotlin.math.roundToInt

class MainActivity : BaseActivity(), AdaptersClickListener, SectionListener {
    /**
     * Cancelled in onDestroy.
     */
    private val job: Job = Job()

    private lateinit var binding: ActivityMainBinding

    private lateinit var container: ViewPager
    private lateinit var toolbar: Toolbar
    private lateinit var fab: FloatingActionButton
    private lateinit var tabs: TabLayout
    /**
     * Holds the banner only once the layout pass has created it; it stays null when ads are off.
     */
    private var adContainer: BannerAdView? = null
    private lateinit var tabAdapter: DebtPagerAdapter


    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
        this.setTitle("")

        // Only an intent carrying correct_pin set to true skips the PIN screen.
        checkPinLock(intent.getBooleanExtra("correct_pin", false))

        loadAdsIfNeeded()

        AppUtils.checkSignature(this)
        if (!App.pref.isFullVersion) {
            val manager = BillingManager(this)
            manager.restoreInAppPurchases()
        }

        setSupportActionBar(toolbar)

        setupTabs()

        // The two listeners keep the pager and tab selection in step both ways, in addition to
        // setupWithViewPager in setupTabs.
        container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))

        fab.setOnClickListener { view -> openCreateScreen(view) }
        // remember the installed version on first launch
        if (App.pref.isFirstStart) {
            App.pref.setWhatsNewVersion(AppVersionInfo.currentVersion())
            App.pref.setFirstStart(false)
        }
    }

    private fun setupTabs() {
        tabAdapter = DebtPagerAdapter(this, supportFragmentManager)
        // A limit of 3 keeps pages around the current one alive rather than rebuilt on each swipe.
        container.setOffscreenPageLimit(3)
        container.setAdapter(tabAdapter)
        tabAdapter.listener = PageResetListener(container)
        container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // instantiateItem returns the fragment the adapter already holds for this position.
            // Storing it as currentPage lets the title and the create screen follow the visible
            // section.
            override fun onPageSelected(position: Int) {
                tabAdapter.currentPage = tabAdapter.instantiateItem(container, position) as SectionFragment
                updateToolbarTitle()
            }
        })
        tabs.setupWithViewPager(container)
    }

    private fun bindViews() {
        container = binding.container
        toolbar = binding.toolbar
        fab = binding.fab
        tabs = binding.tabs
    }

    /**
     * Jumps the pager back to the first page whenever the adapter reports that its data changed.
     */
    internal class PageResetListener(private val pager: ViewPager) :
        DebtPagerAdapter.OnTabsChangedListener {
        override fun onDataChanged() {
            pager.setCurrentItem(0)
        }
    }

    private fun setupBannerAd(size: BannerAdSize): BannerAdView {
        val mAdView = binding.adContainerView
        mAdView.setAdSize(size)
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID")
        mAdView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                // Release the banner if the activity is already gone.
                if (isDestroyed) {
                    adContainer?.destroy()
                    return
                }

                Log.d("TAG", "Load")
            }

            override fun onImpression(impressionData: ImpressionData?) {
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                Log.d("TAG", "Fail " + adRequestError.description)
            }

            override fun onAdClicked() {
            }

            override fun onLeftApplication() {
            }

            override fun onReturnedToApplication() {
            }
        })
        // The load is started here, so setupBannerAd must be called only after the size is set.
        mAdView.loadAd(AdRequest.Builder().build())
        return mAdView
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_settings) {
            val intent = Intent(this, PreferenceActivity::class.java)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openCreateScreen(view: View?) {
        val intent = Intent(this, CreateActivity::class.java)
        // The section number of the visible page is sent as type_fee, so the create screen opens
        // for that section.
        tabAdapter.currentPage.getSectionNumber().let {
            intent.putExtra("type_fee", it)
        }
        startActivity(intent)
    }

    override fun onDebtClick(item: DebtData) {
        val intent = Intent(this, EditActivity::class.java)
        intent.putExtra("debt_id", item.id)
        startActivity(intent)
    }

    /**
     * Fragments report when they become visible, and only the current page may change the title,
     * so an offscreen page that loads never overwrites it.
     */
    override fun onSectionShown(fragment: SectionFragment) {
        if (fragment == tabAdapter.currentPage) {
            updateToolbarTitle()
        }
    }

    /**
     * With a PIN set and no correct_pin flag, the PIN screen is started and this activity
     * finishes; onCreate still runs its remaining setup.
     */
    private fun checkPinLock(correctPin: Boolean) {
        if (App.pref.isPinEnabled && !correctPin) {
            val intent = Intent(this, PinActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Maps the current section to a record sign and loads the debts of that type. It formats them
     * into a summary, with hundredths when that preference is set, and puts it in the toolbar's
     * custom title view.
     */
    private fun updateToolbarTitle() {
        val sectionNumber = tabAdapter.currentPage.getSection()
        val recordSign = AppUtils.signOf(sectionNumber)
        val records = DebtDao().getDebtsByType(recordSign)
        val titleView = toolbar.findViewById<MyTextView>(R.id.toolbar_title)
        val title = SummaryFormatter.buildSummary(records, App.pref.useHundredth)
        titleView.setText(title)
    }

    private fun calculateAdSize(): BannerAdSize {
        // Determine the width of the ad based on its parent container or the width of the
        // screen.
        val adWidthPixels = binding.adContainerView.width
        // If the ad hasn't been laid out, default to the full screen width.
        val width = if (adWidthPixels == 0) resources.displayMetrics.widthPixels else adWidthPixels
        // Converts pixels to density-independent units: a width of 1080 px at density 2.75 gives
        // 392.7, which rounds to 393 dp.
        val adWidth =
            (width / resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(this@MainActivity, adWidth)
    }

    private fun loadAdsIfNeeded() {
        val disabledAds = App.pref.isFullVersion
        if (disabledAds) {
            binding.adContainerView.visibility = View.GONE
        } else {
            Log.d("TAG", "Start load")


            val viewTreeObserver = binding.adContainerView.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so the banner is set
                    // up once and the container's width is known by then.
                    binding.adContainerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val adSize = calculateAdSize()
                    adContainer = setupBannerAd(adSize)
                }
            })

        }
    }

    override fun onSaveInstanceState(outstate: Bundle) {
        super.onSaveInstanceState(outstate)
        // The page index is saved so it can be restored; getInt returns 0 if the key is missing.
        outstate.putInt("current_page", container.currentItem)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val position = savedInstanceState.getInt("current_page")
        container.setCurrentItem(position)
    }


    override fun onResume() {
        super.onResume()
        // Refreshing here picks up changes made in the create, edit or settings screens after
        // returning.
        updateToolbarTitle()
        // Sets the adapter's flag from whether any type-zero debts exist.
        tabAdapter.showClosed = DebtDao().hasTypeZeroDebts()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is released with the activity; onAdLoaded covers a load that finishes after
        // this.
        adContainer?.destroy()
        job.cancel()
    }

}
