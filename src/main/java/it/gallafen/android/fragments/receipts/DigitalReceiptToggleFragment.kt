/*
 * Shows and changes whether the profile receives digital receipts, using one switch backed by
 * ProfileService. After the view is inflated and bound, the content is hidden while
 * getDigitalReceiptStatus runs, and its listener sets the switch from the reply and shows the
 * content again. A tap hides the content and calls setDigitalReceiptStatus, whose listener syncs
 * the switch, sends an analytics event and shows a confirmation toast. Both listeners check view
 * before touching bound widgets, because a reply can arrive after onDestroyView has unbound them.
 */
package it.gallafen.android.fragments.receipts

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.models.DigitalReceiptResponse
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.analytics.FirebaseAnalyticsService
import it.gallafen.android.services.profile.ProfileService

class DigitalReceiptToggleFragment : Fragment() {

    @BindView(R.id.contentMain)
    lateinit var contentMain: ConstraintLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.contact_email_tv)
    lateinit var contact_email_tv: TextView

    @BindView(R.id.toggle_switch)
    lateinit var toggle_switch: SwitchCompat

    /**
     * Set in onAttach and used for every toast, so messages can still be shown after the view is
     * gone.
     */
    private lateinit var mContext: Context
    private var mActivity: BaseActivity? = null
    /**
     * Created in onCreateView and released in onDestroyView, so the bound widget fields are valid
     * only between those two calls.
     */
    private lateinit var mUnBinder: Unbinder

    /**
     * Both services are taken once, when the fragment is constructed, from the shared service
     * factory.
     */
    private val profileService: ProfileService = Manager.getServiceFactory().profileService
    private val firebaseAnalyticsService: FirebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_digital_receipt_toggle, container, false)
        mUnBinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contact_email_tv.text = Html.fromHtml("Per qualsiasi problema, puoi contattare il nostro Servizio Clienti al numero verde <a href=\"tel:800-555555\">800-555555</a> oppure all’indirizzo mail <a href=\"mailto:assistenza@negozio.example\">assistenza@negozio.example</a>")
        // Without LinkMovementMethod the anchors are drawn as links, but taps on them do nothing;
        // with it, a tap opens the tel or mailto target.
        contact_email_tv.movementMethod = LinkMovementMethod.getInstance()

        // The switch stays hidden until the server reply, so the user never acts on the layout's
        // default checked state.
        hideContent()
        profileService.getDigitalReceiptStatus(digitalReceiptStatusListener)

        // The request carries no on/off value. After the reply, the checked state is always the
        // one the server returns, not the one the tap produced; an error returns it to the state
        // before the tap.
        toggle_switch.setOnClickListener {
            hideContent()
            profileService.setDigitalReceiptStatus(digitalReceiptStatusChangeListener)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = requireActivity() as BaseActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUnBinder.unbind()
    }

    /**
     * Handles the first status read started in onViewCreated.
     */
    private val digitalReceiptStatusListener = object : ServiceListener<DigitalReceiptResponse>() {
        override fun onSuccess(result: DigitalReceiptResponse) {
            // A null view means the bound widgets were released in onDestroyView, so the reply is
            // dropped.
            if (view == null) return
            toggle_switch.isChecked = result.gallafenDigitalReceipt
            showContent()
        }

        override fun onError(message: String) {
            // The toast comes before the view check because it needs only mContext. On error the
            // switch keeps its layout default.
            Toast.makeText(
                    mContext,
                    message,
                    Toast.LENGTH_SHORT
            ).show()
            if (view == null) return
            showContent()
        }

    }

    /**
     * Handles the reply to a tap on the switch.
     */
    private val digitalReceiptStatusChangeListener = object : ServiceListener<DigitalReceiptResponse>() {
        override fun onSuccess(result: DigitalReceiptResponse) {
            // Only the widget update depends on the view; the analytics event and the toast below
            // run even after the view is destroyed.
            if (view != null) {
                toggle_switch.isChecked = result.gallafenDigitalReceipt
                showContent()
            }

            // Send event to Firebase
            val bundle = Bundle()
            bundle.putString("userId", profileService.profileUsername)
            // Sent as the text "true" or "false", taken from the server's reply rather than the
            // switch.
            bundle.putString("active", result.gallafenDigitalReceipt.toString())
            firebaseAnalyticsService.sendEvent("digital_receipt_click_event", bundle)

            // The message follows the state the server reports. For example, a reply with
            // gallafenDigitalReceipt false gives the deactivation message even if the user meant
            // to turn it on.
            if (result.gallafenDigitalReceipt)
                Toast.makeText(
                        mContext,
                        "Hai attivato lo scontrino digitale con successo!",
                        Toast.LENGTH_LONG
                ).show()
            else
                Toast.makeText(
                        mContext,
                        "Hai disattivato lo scontrino digitale con successo!",
                        Toast.LENGTH_LONG
                ).show()
        }

        override fun onError(message: String) {
            Toast.makeText(
                    mContext,
                    message,
                    Toast.LENGTH_SHORT
            ).show()
            if (view == null) return
            // The tap flipped the switch before the request, so inverting it restores the earlier
            // value: off, tapped to on, then an error sets it back to off.
            toggle_switch.isChecked = !toggle_switch.isChecked
            showContent()
        }

    }

    /**
     * GONE also frees the container's layout space; only the content container's visibility
     * changes here.
     */
    fun hideContent() {
        contentMain.visibility = View.GONE
    }

    fun showContent() {
        contentMain.visibility = View.VISIBLE
    }

}
