/*
 * Hosts the onlus section: it holds a child content container, shows the customer's points above
 * it, and offers the navigation method its child screens call. onActivityCreated places the
 * dashboard as the first child, with no back stack entry. Every onResume requests the points again
 * from the onlus service, and the listener updates the label and stores the parsed value. Child
 * fragments call pushToOnlusContent to swap the content, which can also push the target tag onto
 * the activity's fragment content helper stack.
 */
package it.gallafen.android.fragments.onlus

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.onlus.OnlusService

/**
 * Implements the onlus main fragment
 */
class OnlusMainFragment : Fragment() {

    private lateinit var mContext: Context

    private lateinit var mActivity: BaseActivity

    /**
     * Child fragment manager, so pushed screens live inside this fragment; both it and mActivity
     * must be set before pushToOnlusContent runs.
     */
    private lateinit var mFragmentManager: FragmentManager

    private val onlusService: OnlusService = Manager.getServiceFactory().onlusService

    /**
     * Last parsed points value; it stays 0 until the first successful fetch and is left unchanged
     * on error.
     */
    private var mPoints: Int = 0

    @BindView(R.id.onlus_points)
    lateinit var onlusPoints: TextView

    @BindView(R.id.loading_spinner)
    lateinit var loadingSpinner: ProgressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.onlus_main_screen, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.mActivity = activity as BaseActivity
        this.mFragmentManager = childFragmentManager
        val onlusDashboardFragment = OnlusDashboardFragment()
        pushToOnlusContent(onlusDashboardFragment, null, false)
    }

    override fun onResume() {
        super.onResume()
        fetchOnlusPoints()
    }

    /**
     * The tag is chosen by type: region details, section details, or empty for anything else, such
     * as the dashboard. A back stack entry is added only when requested and when the tag differs,
     * ignoring case, from the helper's current tag. Example: pressing a region while the region
     * detail is current replaces it, with no new entry or helper push.
     */
    fun pushToOnlusContent(fragment: Fragment, data: Bundle?, addToBackStack: Boolean) {
        fragment.arguments = data
        fragment.retainInstance = true
        var fragmentTag = ""

        if (fragment is OnlusRegionSectionsDetailFragment) {
            fragmentTag = "OnlusRegionSectionsDetailScreen"
        } else if (fragment is OnlusSectionDetailFragment) {
            fragmentTag = "OnlusSectionDetailScreen"
        }

        val fragmentTransaction = mFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.enter_from_right_anim, R.anim.exit_to_left_anim,
                R.anim.enter_from_left_anim, R.anim.exit_to_right_anim)

        if (!fragmentTag.equals(mActivity.getFragmentContentHelperInstance().currentFragmentTag, ignoreCase = true) && addToBackStack) {
            // commitAllowingStateLoss commits even after state is saved, where commit would throw,
            // but the change can then be lost on restore.
            fragmentTransaction.replace(R.id.content_main_onlus, fragment, fragmentTag).addToBackStack(fragmentTag).commitAllowingStateLoss()
            mActivity.getFragmentContentHelperInstance().stack.push(fragmentTag)
            mActivity.getFragmentContentHelperInstance().currentFragmentTag = fragmentTag
        } else {
            // This path adds no back stack entry and leaves the helper's stack and current tag
            // unchanged.
            fragmentTransaction.replace(R.id.content_main_onlus, fragment).commitAllowingStateLoss()
        }
    }

    private val pointsListener: ServiceListener<String> = object : ServiceListener<String>() {
        override fun onSuccess(result: String) {
            loadingSpinner.visibility = View.GONE

            val builder = SpannableStringBuilder().append(mContext.getString(R.string.onlus_customer_points))
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Start is taken before the append, so the bold span covers the leading space and the
            // value. Example: a label of 7 characters plus result "120" gives 11 characters, with
            // characters 7 to 11 bold.
            val start = builder.length
            builder.append(" $result")
            builder.setSpan(boldSpan,
                    start,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            onlusPoints.text = builder
            onlusPoints.visibility = View.VISIBLE

            // toInt throws NumberFormatException if the service returns non-numeric text; by then
            // the label has already been shown.
            setOnlusPoints(result.toInt())
        }

        override fun onError(error: String) {
            loadingSpinner.visibility = View.GONE
            onlusPoints.text = mContext.getString(R.string.onlus_customer_points_not_available)
            onlusPoints.visibility = View.VISIBLE
        }
    }

    fun fetchOnlusPoints() {
        // The result arrives through pointsListener, which hides the spinner on both success and
        // error.
        onlusService.getCustomerPoints(pointsListener)
    }

    fun getOnlusPoints(): Int {
        return mPoints
    }

    fun setOnlusPoints(points: Int) {
        mPoints = points
    }

}
