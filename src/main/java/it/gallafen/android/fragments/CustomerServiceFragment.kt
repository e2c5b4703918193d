/*
 * Shows a customer-service form that collects contact details, a chosen store and a message, and
 * sends them as an assistance request. Once the view is bound, profile data fills the fields when
 * the user is logged in, and validation listeners are attached to the send button. When the
 * activity is available, the store list is fetched asynchronously into the spinner. The selected
 * store name lives in mSelectedStoreString, which both the stores callback and spinner selection
 * write, and it is sent as the request title. Sending hides the content until the request listener
 * either shows a toast and goes back, or restores the content and shows an error dialog.
 */
package it.gallafen.android.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.helpers.ValidatorHelper
import it.gallafen.android.models.AssistanceRequest
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.Store
import it.gallafen.android.models.profile.Profile
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.SimpleServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.profile.ProfileService
import it.gallafen.android.services.stores.StoresService
import it.gallafen.android.widgets.CustomEditText

/**
 * Implements OnItemSelectedListener so it can register itself on storesSpinner in onViewCreated.
 */
class CustomerServiceFragment : Fragment(), AdapterView.OnItemSelectedListener {

    /**
     * Assigned in onActivityCreated; requestListener uses it, so callbacks arriving before that
     * point would fail on an uninitialized property.
     */
    private lateinit var mActivity: BaseActivity

    @BindView(R.id.contentMain)
    lateinit var contentMain: ScrollView

    @BindView(R.id.input_number_layout)
    lateinit var inputNumberLayout: TextInputLayout

    @BindView(R.id.input_number)
    lateinit var inputNumber: CustomEditText

    @BindView(R.id.message_body)
    lateinit var messageBody: CustomEditText

    @BindView(R.id.input_fidelity_layout)
    lateinit var inputFidelityLayout: TextInputLayout

    @BindView(R.id.input_fidelity)
    lateinit var inputFidelity: CustomEditText

    @BindView(R.id.input_email_layout)
    lateinit var inputEmailLayout: TextInputLayout

    @BindView(R.id.input_email)
    lateinit var inputEmail: CustomEditText

    @BindView(R.id.input_name_layout)
    lateinit var inputNameLayout: TextInputLayout

    @BindView(R.id.input_name)
    lateinit var inputName: CustomEditText

    @BindView(R.id.input_last_name_layout)
    lateinit var inputLastNameLayout: TextInputLayout

    @BindView(R.id.input_last_name)
    lateinit var inputLastName: CustomEditText

    @BindView(R.id.stores_spinner)
    lateinit var storesSpinner: Spinner

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.send_button)
    lateinit var sendButton: MaterialButton

    @BindView(R.id.privacy_check)
    lateinit var privacyCheck: CheckBox

    @BindView(R.id.privacy_text)
    lateinit var privacyText: TextView

    /**
     * Name of the chosen store; null until the stores callback or a spinner selection sets it, and
     * validation fails while it is null or empty.
     */
    private var mSelectedStoreString: String? = null

    /**
     * Only assigned when the user is logged in, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProfile: Profile

    /**
     * Set in onAttach and used by both listeners for strings, toasts and the spinner adapter.
     */
    private lateinit var mContext: Context

    /**
     * All three services are taken from the Manager factory when the fragment is constructed.
     */
    private val profileService: ProfileService = Manager.getServiceFactory().profileService
    private val storesService: StoresService = Manager.getServiceFactory().storesService
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    private val validatorHelper = ValidatorHelper()

    private val storesListener: ServiceListener<PaginatedList<Store>>
            = object : ServiceListener<PaginatedList<Store>>() {

        override fun onSuccess(result: PaginatedList<Store>) {

            // Names are copied in the same order as result.data, so spinner position i matches
            // store i.
            val items = arrayOfNulls<String>(result.data.size)
            for (i in result.data.indices) {
                items[i] = result.data[i].name
            }
            val adapter = ArrayAdapter(mContext, R.layout.spinner_item_layout, items)
            storesSpinner.adapter = adapter

            // The favorite is matched by name, not by object; the loop does not break, so if
            // several stores share that name the last one is selected. If no name matches, nothing
            // is selected here.
            if (storesService.favoriteStore != null) {
                for (i in 0 until storesSpinner.adapter.count) {
                    if (items[i] == storesService.favoriteStore?.name) {
                        mSelectedStoreString = items[i]
                        storesSpinner.setSelection(i)
                    }
                }
            } else {
                // Without a favorite the first store is used, e.g. names [A, B] give A.
                mSelectedStoreString = items[0]
                storesSpinner.setSelection(0)
            }


        }
    }

    private val requestListener: SimpleServiceListener = object : SimpleServiceListener {
        override fun onSuccess() {
            showContent()

            Toast.makeText(mContext, mContext.getString(R.string.customer_service_request_success_title), Toast.LENGTH_LONG).show()
            firebaseAnalyticsService.sendEvent("customer_service_new_report_sent", Bundle())
            // Closes the form after a successful send.
            mActivity.onBackPressed()
        }

        // The service's message is ignored; a generic network error dialog is shown instead.
        override fun onError(message: String) {
            showContent()
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
         // onAttach is the earliest callback with a Context, so later callbacks can rely on
         // mContext.
         mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.customer_service_layout, container, false)
        // Fills every @BindView field and wires the @OnClick methods; it must run before any view
        // field is touched.
        ButterKnife.bind(this, view)

        firebaseAnalyticsService.sendEvent("customer_service_screen_click_event", Bundle())

        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fillProfileData()
        inputFidelity.requestFocus()
        inputEmail.setInputType(ValidatorHelper.InputValidatorType.EMAIL)

        validatorHelper.addFormValidatorListener(inputNameLayout, inputName)
        validatorHelper.addFormValidatorListener(inputLastNameLayout, inputLastName)
        validatorHelper.addFormValidatorListener(inputEmailLayout, inputEmail)
        validatorHelper.addFormValidatorListener(messageBody)
        // Called only after all fields have been registered with the helper.
        validatorHelper.setFormValidatorListeners(sendButton)

        storesSpinner.onItemSelectedListener = this

        // Renders the markup in the string resource as styled text.
        privacyText.text = Html.fromHtml(mContext.getString(R.string.customer_service_privacy_title))
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = activity as BaseActivity
        // Results arrive asynchronously in storesListener, which fills the spinner.
        storesService.findStores(null, null, storesListener)
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Keeps the stored name in step with the user's spinner choice.
        mSelectedStoreString = parent.getItemAtPosition(position).toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

    private fun fillProfileData() {

        // When logged out, every field stays empty and mProfile stays unassigned.
        if (profileService.isLogged) {
            mProfile = profileService.profile

            // Only the first card's code is used, and the field is disabled so it cannot be
            // edited.
            if (mProfile.cards != null) {
                if (mProfile.cards.size > 0) {
                    inputFidelity.setText(mProfile.cards[0].code.toString())
                    inputFidelity.isEnabled = false
                }
            }

            inputName.setText(mProfile.firstName)
            inputLastName.setText(mProfile.lastName)
            inputNumber.setText(mProfile.mobilePhone)
            inputEmail.setText(mProfile.email)
        }
    }

    @OnClick(R.id.green_number)
    fun onGreenNumberClicked() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:800123456")
        firebaseAnalyticsService.sendEvent("green_number_clicked_event", Bundle())
        // If no app handles the intent, the exception is caught and only its stack trace is
        // printed.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.send_button)
    fun onSendButtonClicked() {
        if (onValidateFields()) {
            val request = AssistanceRequest()

            // The card code is set only when the field has text; otherwise the request keeps its
            // default.
            if (!TextUtils.isEmpty(inputFidelity.text)) {
                request.cardCode = inputFidelity.text.toString()
            }
            request.email = inputEmail.text.toString()
            request.firstName = inputName.text.toString()
            request.lastName = inputLastName.text.toString()
            request.message = messageBody.text.toString()
            request.phone = inputNumber.text.toString()
            // The selected store name is sent as the request title.
            request.title = mSelectedStoreString
            // The form stays hidden while the request is in flight; both listener callbacks call
            // showContent.
            hideContent()
            profileService.sendAssistanceRequest(request, requestListener)

        } else {
            // Uses the nullable activity property rather than mActivity.
            DialogHelper.showDialog(activity, getString(R.string.invalid_form_error), null)
        }
    }

    @OnClick(R.id.privacy_text)
    fun onPrivacyTextClicked() {

        // Opens the privacy page in any app that can view the URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retailer.example/Privacy"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onValidateFields(): Boolean {

        // The privacy box must be checked first; its error is shown on the box and cleared once it
        // is checked.
        if (!privacyCheck.isChecked()) {
            privacyCheck.setError(getString(R.string.validator_mandatory_field))
            return false
        } else {
            privacyCheck.setError(null)
        }

        // Returns true only for a non-null, non-empty store name, e.g. checked with a null store
        // gives false. No text field is checked here.
        return mSelectedStoreString?.isNotEmpty()?: false
    }

    /**
     * GONE also removes the scroll view from the layout, not just from sight.
     */
    fun hideContent() {
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }
}
