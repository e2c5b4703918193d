/*
 * Shows the onlus landing screen inside the parent onlus fragment. It fills two HTML descriptions
 * and a region list from the stored app configuration, and a ranking button opens a web page in a
 * Custom Tab. Setup is spread over the lifecycle callbacks in order: onAttach creates the
 * preferences helper, onViewCreated loads the configuration and fills the texts, and
 * onActivityCreated uses that configuration to build the list. Pressing a region maps its
 * displayed name back to its key in the configured areas map. It then asks the parent fragment to
 * push the region detail screen with both values.
 */
package it.gallafen.android.fragments.onlus

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.onlus.OnlusRegionsAdapter
import it.gallafen.android.helpers.PreferencesHelper
import it.gallafen.android.models.AppConfiguration

import org.apache.commons.lang3.BooleanUtils

class OnlusDashboardFragment : Fragment() {

    private lateinit var mContext: Context

    private lateinit var mActivity: BaseActivity

    /**
     * Parent that owns the child container; it is found through the activity's fragment manager
     * and used to navigate to region details.
     */
    private lateinit var mOnlusMainFragment: OnlusMainFragment

    @BindView(R.id.onlus_regions_list)
    lateinit var onlusRegionsList: RecyclerView

    @BindView(R.id.onlus_ranking_button)
    lateinit var onlusRankingButton: LinearLayout

    @BindView(R.id.onlus_detail_filler_text)
    lateinit var onlusDetailFillerText: TextView

    @BindView(R.id.onlus_detail_filler_text_two)
    lateinit var onlusDetailFillerTextTwo: TextView

    private lateinit var onlusRegionsAdapter: OnlusRegionsAdapter
    /**
     * Set only when a region is pressed; because it is lateinit, reading it before any press
     * throws.
     */
    private lateinit var mSelectedRegion: String

    private lateinit var mAppConfiguration: AppConfiguration

    private lateinit var mPreferencesHelper: PreferencesHelper

    private val firebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mPreferencesHelper = PreferencesHelper(mContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.onlus_dashboard_layout, container, false)
        ButterKnife.bind(this, view)

        // Sent each time the view is created, so coming back to this screen from the back stack
        // sends it again.
        firebaseAnalyticsService.sendEvent("onlus_screen_click_event", Bundle())

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws if nothing is stored under this key, so the configuration must be saved
        // before this screen opens.
        mAppConfiguration = mPreferencesHelper.getObject("it.gallafen.android.services.configuration.Configuration", AppConfiguration::class.java)

        // FROM_HTML_MODE_LEGACY keeps the parsing of the one-argument form, which is still used
        // below API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            onlusDetailFillerText.text = Html.fromHtml(mAppConfiguration.gallafenSectionOnlusDescription, Html.FROM_HTML_MODE_LEGACY)
            onlusDetailFillerTextTwo.text = Html.fromHtml(mAppConfiguration.gallafenSectionOnlusDescription2, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            onlusDetailFillerText.text = Html.fromHtml(mAppConfiguration.gallafenSectionOnlusDescription)
            @Suppress("DEPRECATION")
            onlusDetailFillerTextTwo.text = Html.fromHtml(mAppConfiguration.gallafenSectionOnlusDescription2)
        }

        // isTrue treats null like false, so a missing flag leaves the button as the layout defines
        // it; this code only ever sets it visible, never hidden.
        if (BooleanUtils.isTrue(mAppConfiguration.gallafenEnabledOnlusRanking)) {
            onlusRankingButton.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so mAppConfiguration is already loaded when the region list is
        // built below.
        mActivity = activity as BaseActivity

        // The parent must be registered under this tag in the activity's fragment manager; if the
        // lookup gives null or another type, the cast throws.
        mOnlusMainFragment = mActivity.supportFragmentManager.findFragmentByTag("OnlusMainScreen") as OnlusMainFragment

        val onlusRegionsNamesList = getOnlusRegionsNamesList()

        onlusRegionsAdapter = OnlusRegionsAdapter(mContext, onlusRegionsNamesList,
                object : OnlusRegionsAdapter.OnlusRegionsAdapterCallBack {
                    override fun onRegionPressed(region: String) {
                        mSelectedRegion = region
                        val data = Bundle()
                        // The name is stored as a Serializable and the code as a String; the code
                        // is an empty string when the name matches no configured area.
                        data.putSerializable("it.gallafen.android.fragments.onlus.EXTRA_REGION_NAME",
                                mSelectedRegion)
                        data.putString("it.gallafen.android.fragments.onlus.EXTRA_REGION_CODE",
                                getOnlusRegionCodeForName(mSelectedRegion))
                        val fragment = OnlusRegionSectionsDetailFragment()
                        // Passing true asks for a back stack entry so Back returns to this
                        // dashboard; the parent skips the entry if this tag is already the current
                        // one.
                        mOnlusMainFragment.pushToOnlusContent(fragment, data, true)
                    }
                })
        onlusRegionsList.adapter = onlusRegionsAdapter
    }

    @OnClick(R.id.onlus_ranking_button)
    fun onOnlusRankingButtonClicked() {
        try {
            val builder = CustomTabsIntent.Builder()

            // Show the title and hide the URL bar on scroll.
            builder.setShowTitle(true)
            builder.enableUrlBarHiding()

            // Set custom enter and exit animations.
            builder.setStartAnimations(mContext, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(mContext, android.R.anim.fade_in, android.R.anim.fade_out)

            // Set the toolbar color.
            builder.setToolbarColor(mContext.resources.getColor(R.color.white))
            val customTabsIntent: CustomTabsIntent = builder.build()

            customTabsIntent.launchUrl(mContext, Uri.parse("https://www.store.example/classifica_onlus/elenco_territori.asp"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Collects the display names, which are the values of the areas map, in HashMap iteration
     * order, which is unspecified rather than sorted. The !! throws if the configuration has no
     * areas map.
     */
    private fun getOnlusRegionsNamesList(): ArrayList<String> {
        val regionsConfigiguration: HashMap<String, String> = mAppConfiguration.gallafenSectionOnlusAreas!!
        val regionNamesList: ArrayList<String> = ArrayList()

        for (regionName in regionsConfigiguration.values) {
            regionNamesList.add(regionName)
        }
        return regionNamesList
    }

    /**
     * Reverse lookup from displayed name to key by a linear scan. If two keys share a name, the
     * first one met in iteration order wins, and with no match it returns an empty string.
     * Example: areas {"LOM"→"Lombardia"} and the name "Lombardia" return "LOM".
     */
    private fun getOnlusRegionCodeForName(regionName: String): String {
        val regionsConfigiguration: HashMap<String, String> = mAppConfiguration.gallafenSectionOnlusAreas!!

        for (regionCode in regionsConfigiguration.keys) {
            if (regionsConfigiguration[regionCode].equals(regionName)) {
                return regionCode
            }
        }
        return ""
    }
}
