/*
 * Shows a web leaflet page inside a WebView and turns barcode messages sent from its JavaScript
 * into products added to one of the user's smart lists. The page URL comes from an intent extra,
 * and the page's scripts reach the activity through the trigger callback. A barcode message leads
 * either to a login prompt or to a list picker, then a barcode lookup, then an add request, each
 * step started from the previous listener's success. The scanned barcode and the picker dialog sit
 * in activity fields between these asynchronous steps.
 */
package it.gallafen.android.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.button.MaterialButton
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.adapters.CustomListViewDialog
import it.gallafen.android.adapters.DataAdapter
import it.gallafen.android.adapters.SmartListQueryAdapter
import it.gallafen.android.helpers.ActionBarHelper
import it.gallafen.android.helpers.ActivityHelper
import it.gallafen.android.helpers.FragmentContentHelper
import it.gallafen.android.models.profile.Profile
import it.gallafen.android.models.smartlist.SmartList
import it.gallafen.android.models.smartlist.SmartListProduct
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.profile.ProfileService
import it.gallafen.android.services.smartlists.SmartListsService
import it.gallafen.android.widgets.CustomDialog
import it.gallafen.android.widgets.CustomWebViewClient
import it.gallafen.android.widgets.WebInterface
import org.json.JSONObject
import org.json.JSONTokener

class WebViewLeaflet:AppCompatActivity(), DataAdapter.RecyclerViewItemClickListener {

    /**
     * Set when a list row is clicked in the picker; the confirm step reads the adapter's selected
     * item instead.
     */
    var smartListID: String?=null
    /**
     * Last barcode parsed from the page; read later when the user confirms a list.
     */
    var scannedBarcode: String?=null
    private var mActionBarHelper: ActionBarHelper? = null

    companion object{
        const val EXTRA_URL_STRING = "EXTRA_URL_STRING"
    }


    @BindView(R.id.webViewLeaflet)
    lateinit var webView: WebView
    private var mFragmentContentHelper: FragmentContentHelper? = null

    /**
     * Read once when the activity object is built, so a login made later does not change it for
     * this instance.
     */
    val mProfile: Profile?
    private val smartListsService: SmartListsService = Manager.getServiceFactory().smartListsSevice
    val profileService: ProfileService = Manager.getServiceFactory().profileService
    private var adapter: SmartListQueryAdapter? = null
    internal var customDialog: CustomListViewDialog? = null

    init {
        mProfile = profileService.profile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_leaflet)
        ActivityHelper.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO)

        ButterKnife.bind(this)

        webView.settings.javaScriptEnabled = true
        // The JavaScript bridge is exposed to page scripts under the name Android.
        webView.webViewClient = CustomWebViewClient()

        webView.addJavascriptInterface(
            WebInterface(trigger()),
            "Android"
        )

        val intent = intent
        // Appends the platform marker to the URL passed in the extra, so a page URL becomes that
        // URL followed by ?platform=ANDROID.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL_STRING) +"?platform=ANDROID")

        //header back button
        mActionBarHelper = ActionBarHelper.create(this)
            .enableActionBarLogo(View.OnClickListener {
                val intent = Intent(this, BaseActivity::class.java)
                // Clearing the task makes BaseActivity the only activity on the back stack before
                // this one finishes.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                this.startActivity(intent)
                this.finish()
            })
    }

   /**
    * Handles raw strings sent from the page; any string without the text barcode is ignored.
    */
   private fun trigger(): (String) -> Unit = {
        if (it.contains("barcode")) {
            // A message that contains barcode but is not a JSON object with a barcode key makes
            // the cast or getString throw.
            val obj = JSONTokener(it).nextValue() as JSONObject
            scannedBarcode = obj.getString("barcode")
            if (mProfile != null) {
                smartListsService.fetchAll(smartListsListener)

            } else {
                // Without a profile, the shared popup is shown and then read back from
                // CustomDialog.dialog to wire its login and close buttons.
                CustomDialog(this).showPopup()
                val dialog = CustomDialog.dialog
                if (dialog != null) {
                    val loginButton = dialog.findViewById<TextView>(R.id.login)
                    loginButton?.setOnClickListener {
                        CustomDialog.dialog?.dismiss()

                        val intent = Intent(this, LoginActivity::class.java)
                        this.startActivity(intent)
                        this.finish()
                    }
                }
                val dialog1 = CustomDialog.dialog
                if (dialog1 != null) {
                    val closeButton = dialog1.findViewById<TextView>(R.id.chiudi)
                    closeButton?.setOnClickListener {
                        CustomDialog.dialog?.dismiss()

                    }
                }
            }
        }
    }

    /**
     * Serves both as the fetch listener and as the row click listener handed to DataAdapter, so
     * row clicks reach its clickOnItem rather than the activity's.
     */
    private val smartListsListener: ServiceListener<List<SmartList>> =
        object : ServiceListener<List<SmartList>>(), DataAdapter.RecyclerViewItemClickListener {
            override fun onSuccess(smartLists: List<SmartList>) {
                val smartListAdapter = DataAdapter(smartLists, this)
                customDialog = CustomListViewDialog(this@WebViewLeaflet, smartListAdapter)
                customDialog!!.show()
                // The picker ignores outside touches and back presses, so it is closed only
                // through its own buttons.
                customDialog!!.setCanceledOnTouchOutside(false)
                customDialog!!.setCancelable(false)
                val confirmButton = customDialog!!.findViewById<MaterialButton>(R.id.yes)

                confirmButton.setOnClickListener {
                    val item = smartListAdapter.selectedItem
                    // With no list selected, confirming just closes the picker without looking up
                    // the barcode.
                    if (item != null) {
                        smartListsService.fetchBarcode(scannedBarcode, barcodeFetchListener(item))
                    }
                    customDialog?.dismiss()
                }
            }

            override fun onError(message: String) {
                showToast(message)
            }

            override fun clickOnItem(data: SmartList) {
                Log.d("clicked Data",data.id)
                smartListID = data.id
                Log.d("clicked Data",smartListID.toString())
            }
        }

    /**
     * The activity's own click handler is empty; the picker's row clicks go to the listener object
     * above.
     */
    override fun clickOnItem(data: SmartList) {
    }

    /**
     * Builds a lookup listener bound to the chosen list, so the product found for the barcode is
     * added to that list.
     */
    private fun barcodeFetchListener(smartList: SmartList): ServiceListener<SmartListProduct> {
        return object : ServiceListener<SmartListProduct>() {
            override fun onSuccess(`object`: SmartListProduct) {
                // A new product is sent rather than the fetched one: for a fetched product with id
                // p1 and a list with id L, itemId becomes p1, id becomes L and amount is 1.
                val smartListProduct = SmartListProduct()
                smartListProduct.itemId=`object`.id
                smartListProduct.amount=1
                smartListProduct.id=smartList.id
                smartListProduct.description=`object`.description
                smartListProduct.detail=`object`.detail
                smartListProduct.brand=`object`.brand
                smartListProduct.type=`object`.type
                smartListsService.addWebProduct(
                    smartListProduct,
                    productListener
                )
            }

            override fun onError(message: String) {
                // Reuses the login popup layout as an error notice: the title shows the
                // failed-lookup text, the login button is relabelled OK and only dismisses, and
                // the close button is hidden while keeping its space.
                CustomDialog(this@WebViewLeaflet).showPopup()
                val dialog = CustomDialog.dialog
                if (dialog != null) {
                    dialog.findViewById<TextView>(R.id.title_message)?.setText(R.string.info_barcode_fetch_failed)
                }
                CustomDialog.dialog?.findViewById<TextView>(R.id.login)?.setText(R.string.ok)
                val okButton = CustomDialog.dialog?.findViewById<TextView>(R.id.login)
                okButton?.setOnClickListener {
                    CustomDialog.dialog?.dismiss()
                }
                CustomDialog.dialog?.findViewById<TextView>(R.id.chiudi)?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * One listener shared by every add request; it reports success or the service's error text as
     * a toast.
     */
    private val productListener: ServiceListener<SmartList> =
        object : ServiceListener<SmartList>() {
            override fun onSuccess(`object`: SmartList) {
                showToast(getString(R.string.info_product_added))
            }

            override fun onError(errorMessage: String) {
                showToast(errorMessage)
            }
        }

    /**
     * Used for success messages as well as errors, despite the parameter name.
     */
    private fun showToast(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()

    }


}
