/*
 * Shows one onlus section (logo, name and HTML description) and lets the user donate points to it,
 * either a chosen amount or all of them. The point balance comes from the OnlusMainFragment found
 * by tag in onActivityCreated, and fillPointsUi resets the amount field and buttons from it. The
 * plus, minus and Enter handlers keep the amount and the visibility of the step buttons within
 * 1..mPoints. A confirmed donation hides the content, calls onlusService.donatePointsToSection
 * with one of two listeners, then shows a result dialog, logs an analytics event and lowers the
 * local balance. Dismissing the success dialog makes the main fragment fetch its points again.
 */
package it.gallafen.android.fragments.onlus

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.KeyboardHelper
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.OnlusSection
import it.gallafen.android.services.SimpleServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.configuration.ConfigurationService
import it.gallafen.android.services.onlus.OnlusService

class OnlusSectionDetailFragment: Fragment() {

    /**
     * All three services come from Manager's service factory when the fragment is constructed, so
     * that factory must be ready before this fragment is created.
     */
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService
    private val onlusService: OnlusService = Manager.getServiceFactory().onlusService
    private val configurationService: ConfigurationService = Manager.getServiceFactory().configurationService

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.contentMain)
    lateinit var contentMain: NestedScrollView

    @BindView(R.id.onlus_section_logo)
    lateinit var onlusSectionLogo: ImageView

    @BindView(R.id.onlus_section_name)
    lateinit var onlusSectionName: TextView

    @BindView(R.id.onlus_section_detail_filler_text)
    lateinit var onlusSectionDetailFillerText: TextView

    @BindView(R.id.donation_amount)
    lateinit var donationAmount: TextView

    @BindView(R.id.donate_button)
    lateinit var donateButton: MaterialButton

    @BindView(R.id.donate_all_button)
    lateinit var donateAllButton: MaterialButton

    @BindView(R.id.donation_minus_button)
    lateinit var donationMinusButton: ImageButton

    @BindView(R.id.donation_plus_button)
    lateinit var donationPlusButton: ImageButton

    @BindView(R.id.gallafenEnabledOnlusPointsRedemptionDescription_tv)
    lateinit var gallafenEnabledOnlusPointsRedemptionDescriptionTv: TextView

    @BindView(R.id.donation_container)
    lateinit var donationContainer: LinearLayout

    /**
     * Set in onAttach. Reading it earlier throws, because the property is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Set in onActivityCreated together with mOnlusMainFragment. Clicks and callbacks that use
     * them assume that step has run.
     */
    private lateinit var mActivity: BaseActivity
    private val mPicasso: Picasso
    private var mAppConfiguration: AppConfiguration? = null
    private lateinit var mSection: OnlusSection
    private lateinit var mOnlusMainFragment: OnlusMainFragment
    /**
     * Local copy of the user's points. It is read from the main fragment and lowered here after
     * each successful donation, so the UI updates before the server value is fetched again.
     */
    private var mPoints: Int = 0

    /**
     * Handles a donation of a chosen amount. The amount is read again from donationAmount when the
     * callback runs, so the field is not changed between the request and the reply. For example,
     * with mPoints = 12 and "5" in the field, success leaves mPoints = 7 and the field reset to
     * "1".
     */
    private val pointDonationListener = object : SimpleServiceListener {
        override fun onSuccess() {
            showContent()
            // A single point uses its own singular message string.
            if (donationAmount.text.toString() == "1")
                DialogHelper.showDialog(mActivity, "", mContext.getString(R.string.onlus_donation_one_success_message),
                        DialogInterface.OnClickListener { di, _ ->
                            di.dismiss()
                            // Refreshing the main fragment's points on dismiss keeps its balance
                            // in step with the server.
                            mOnlusMainFragment.fetchOnlusPoints()
                        })
            else
                DialogHelper.showDialog(mActivity, "", mContext.getString(R.string.onlus_donation_success_message, donationAmount.text.toString()),
                        DialogInterface.OnClickListener { di, _ ->
                            di.dismiss()
                            mOnlusMainFragment.fetchOnlusPoints()
                        })
            val bundle = Bundle()
            bundle.putString("reason_id", mSection.code)
            bundle.putString("donation_amount", donationAmount.text.toString())
            firebaseAnalyticsService.sendEvent("onlus_donation_event", bundle)
            // toIntOrNull with a fallback of 0 means text that is not a number subtracts nothing.
            mPoints -= donationAmount.text.toString().toIntOrNull() ?: 0
            fillPointsUi()
        }

        // On failure the balance and field are left as they were. The user only sees the message.
        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(mActivity, message,
                    DialogInterface.OnClickListener { di, _ ->
                        di.dismiss()
                    })
        }
    }

    /**
     * Handles "donate all". The message and the analytics amount both use mPoints before it is set
     * to zero.
     */
    private val pointsAllDonationListener = object : SimpleServiceListener {
        override fun onSuccess() {
            showContent()
                DialogHelper.showDialog(mActivity, "", mContext.getString(R.string.onlus_donation_success_message, mPoints.toString()),
                        DialogInterface.OnClickListener { di, _ ->
                            di.dismiss()
                            mOnlusMainFragment.fetchOnlusPoints()
                        })
            val bundle = Bundle()
            bundle.putString("reason_id", mSection.code)
            bundle.putString("donation_amount", mPoints.toString())
            firebaseAnalyticsService.sendEvent("onlus_donation_event", bundle)
            // Zeroing mPoints makes fillPointsUi disable every donation control.
            mPoints = 0
            fillPointsUi()
        }

        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(mActivity, message,
                    DialogInterface.OnClickListener { di, _ ->
                        di.dismiss()
                    })
        }
    }

    /**
     * Uses Picasso's shared instance.
     */
    init {
        mPicasso = Picasso.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.onlus_section_detail_layout, container, false)
        // Fills the @BindView fields. None of the views can be used before this call.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The section must be passed in the arguments under EXTRA_SECTION. The non-null cast fails
        // if it is missing.
        mSection = arguments?.getSerializable(EXTRA_SECTION) as OnlusSection
        mAppConfiguration = configurationService.appConfiguration
        // With no configuration loaded, neither the donation controls nor the description is made
        // visible here.
        if (mAppConfiguration != null) {
            // When redemption is enabled, the donation controls are shown. Otherwise the
            // configured HTML text is shown in their place.
            if (mAppConfiguration!!.gallafenEnabledOnlusPointsRedemption) {
                donationContainer.visibility = View.VISIBLE
            } else {
                gallafenEnabledOnlusPointsRedemptionDescriptionTv.visibility = View.VISIBLE
                // The Html.fromHtml overload with flags exists only from API 24. Older devices use
                // the deprecated one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    gallafenEnabledOnlusPointsRedemptionDescriptionTv.text = Html.fromHtml(mAppConfiguration?.gallafenEnabledOnlusPointsRedemptionDescription, Html.FROM_HTML_MODE_LEGACY)
                else
                    @Suppress("DEPRECATION")
                    gallafenEnabledOnlusPointsRedemptionDescriptionTv.text = Html.fromHtml(mAppConfiguration?.gallafenEnabledOnlusPointsRedemptionDescription)
            }
        }
        // centerInside together with fit scales the image to the logo view's bounds without
        // cropping.
        mPicasso
                .load(mSection.imageUrl)
                .centerInside()
                .fit()
                .into(onlusSectionLogo)
        onlusSectionName.text = mSection.name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            onlusSectionDetailFillerText.text = Html.fromHtml(mSection.description, Html.FROM_HTML_MODE_LEGACY)
        else
            @Suppress("DEPRECATION")
            onlusSectionDetailFillerText.text = Html.fromHtml(mSection.description)
        // Lets the user type an amount and commit it with Enter. Other keys go through unchanged.
        donationAmount.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // If the event is a key-down event on the "enter" button
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter normalises the typed amount: "0" or an empty field becomes "1", and
                    // any value at or above mPoints is clamped to mPoints. With mPoints = 10,
                    // typing 25 shows 10 with plus hidden.
                    if (donationAmount.text.toString() == "0" || donationAmount.text.isEmpty()) {
                        donationAmount.text = "1"
                        donationMinusButton.visibility = View.INVISIBLE
                        donationPlusButton.visibility = View.VISIBLE
                    } else {
                        if (Integer.parseInt(donationAmount.text.toString()) >= mPoints) {
                            donationAmount.text = mPoints.toString()
                            donationPlusButton.visibility = View.INVISIBLE
                            donationMinusButton.visibility = View.VISIBLE
                        } else {
                            donationPlusButton.visibility = View.VISIBLE
                            donationMinusButton.visibility = View.VISIBLE
                        }
                    }

                    // Hides the keyboard and drops focus so the amount reads as committed.
                    KeyboardHelper.hideActivitySoftKeyboard(mActivity)

                    // Clear editText focus
                    donationAmount.clearFocus()

                    // Returning true consumes Enter so the field handles it no further. Returning
                    // false for other keys keeps normal typing.
                    return true
                }
                return false
            }
        })
    }

    /**
     * The host activity must be a BaseActivity, and the main fragment must be registered under the
     * tag "OnlusMainScreen". Both casts fail otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as BaseActivity
        mOnlusMainFragment = mActivity.supportFragmentManager
                .findFragmentByTag("OnlusMainScreen") as OnlusMainFragment
        // The balance is loaded here rather than in onViewCreated because it depends on
        // mOnlusMainFragment.
        mPoints = mOnlusMainFragment.getOnlusPoints()
        fillPointsUi()
    }

    /**
     * Plus and minus step the amount by one through updateAmount.
     */
    @OnClick(R.id.donation_plus_button)
    fun onDonationPlusButtonPressed(){
        updateAmount(1)
    }

    @OnClick(R.id.donation_minus_button)
    fun onDonationMinusButtonPressed(){
        updateAmount(-1)
    }

    /**
     * Clamps the typed amount into the range 1..mPoints before asking for confirmation. With
     * mPoints = 10, "25" becomes 10 and an empty field becomes 0 and then 1.
     */
    @OnClick(R.id.donate_button)
    fun onDonateButtonClicked() {
        val typedAmount = donationAmount.text.toString().toIntOrNull() ?: 0
        donationAmount.text = typedAmount.coerceAtMost(mPoints).coerceAtLeast(1).toString()
        if (donationAmount.text.toString() == "1") {
            DialogHelper.showDialog(mActivity, "", mContext.getString(R.string.onlus_donation_one_question_message),
                    getString(R.string.yes), getString(R.string.no),
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            hideContent()
                            // mSection.id must be non-null for any donation request.
                            onlusService.donatePointsToSection(mSection.id!!, 1, pointDonationListener)
                        }
                    })
        } else {
            DialogHelper.showDialog(mActivity, "", mContext.getString(R.string.onlus_donation_question_message, donationAmount.text.toString()),
                    getString(R.string.yes), getString(R.string.no),
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            hideContent()
                            // Parses the clamped text written above, so the value sent matches the
                            // confirmation message.
                            onlusService.donatePointsToSection(mSection.id!!, Integer.parseInt(donationAmount.text.toString()), pointDonationListener)
                        }
                    })
        }
    }

    /**
     * Offers to donate the whole balance in one request, handled by pointsAllDonationListener.
     */
    @OnClick(R.id.donate_all_button)
    fun onDonateAllButtonClicked() {
        DialogHelper.showDialog(mActivity, "", mContext.getString(R.string.onlus_donation_all_question_message, mPoints.toString()),
                getString(R.string.yes), getString(R.string.no),
                DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        hideContent()
                        // Sends mPoints as it stands when the user confirms.
                        onlusService.donatePointsToSection(mSection.id!!, mPoints, pointsAllDonationListener)
                    }
                })
    }

    /**
     * Resets the donation controls from mPoints. At zero, the field and both donate buttons are
     * disabled and greyed out, and both step buttons are hidden.
     */
    private fun fillPointsUi() {
        donationMinusButton.visibility = View.INVISIBLE
        if (mPoints == 0) {
            donationAmount.text = "0"
            donateButton.isEnabled = false
            donateButton.backgroundTintList = mContext.resources.getColorStateList(R.color.gray)
            donateAllButton.isEnabled = false
            donateAllButton.backgroundTintList = mContext.resources.getColorStateList(R.color.gray)
            donationAmount.isEnabled = false
            donationPlusButton.visibility = View.INVISIBLE
            donationMinusButton.visibility = View.INVISIBLE
        } else {
            // With a balance, the amount restarts at 1, minus stays hidden, and plus shows only if
            // more than one point is available.
            donationAmount.text = "1"
            donationPlusButton.visibility = if (mPoints > 1) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Steps the amount and sets step-button visibility for the result. The first branch must come
     * before the range check because 1 also lies in 1 until mPoints. For example, with mPoints =
     * 5, going from "4" to 5 hides plus, and going from "2" to 1 hides minus.
     */
    private fun updateAmount(amount: Int) {
        val newAmount: Int = (donationAmount.text.toString().toIntOrNull() ?: 0) + amount
        when {
            newAmount == 1 -> {
                donationMinusButton.visibility = View.INVISIBLE
            }
            // Values strictly between 1 and mPoints keep both directions open.
            newAmount in 1 until mPoints -> {
                donationMinusButton.visibility = View.VISIBLE
                donationPlusButton.visibility = View.VISIBLE
            }
            else -> {
                donationPlusButton.visibility = View.INVISIBLE
                donationMinusButton.visibility = View.VISIBLE
            }
        }
        donationAmount.text = newAmount.toString()
    }

    /**
     * Called before each donation request. showContent runs in every listener callback to restore
     * the view.
     */
    fun hideContent() {
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Argument key under which the caller passes the OnlusSection.
         */
        const val EXTRA_SECTION = "it.gallafen.android.fragments.onlus.EXTRA_SECTION"
    }
}
