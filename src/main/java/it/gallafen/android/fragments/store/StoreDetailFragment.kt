/*
 * Shows the details of one Store passed in the fragment arguments, and lets the user act on them.
 * ButterKnife binds the views in onCreateView, and onViewCreated installs empty pager adapters
 * before calling fillUi. fillUi reads the store into mStore, fills the text fields, shows optional
 * rows only when their data is present, and starts an async leaflet fetch whose listener fills the
 * leaflet pager. Click handlers read mStore, and the webcam handler also needs mActivity from
 * onActivityCreated. The handlers open maps, the dialer, mail, a browser or WebViewActivity, or
 * push the webcam fragment.
 */
package it.gallafen.android.fragments.store

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.activities.WebViewActivity
import it.gallafen.android.adapters.StoreLeafletsPagerAdapter
import it.gallafen.android.adapters.StoreServicesPagerAdapter
import it.gallafen.android.helpers.FormatterHelper
import it.gallafen.android.models.Leaflet
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.Store
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.cms.CmsService
import org.apache.commons.lang3.StringUtils

class StoreDetailFragment : Fragment() {

    @BindView(R.id.store_image_banner)
    lateinit var storeImageBanner : ImageView
    @BindView(R.id.store_text_banner)
    lateinit var storeTextBanner : TextView

    @BindView(R.id.store_address_distance)
    lateinit var storeAddressDistance : TextView
    @BindView(R.id.store_address)
    lateinit var storeAddress : TextView
    @BindView(R.id.store_phone_number)
    lateinit var storePhoneNumber : TextView
    @BindView(R.id.store_email)
    lateinit var storeEmail : TextView
    @BindView(R.id.store_link)
    lateinit var storeLink : TextView
    @BindView(R.id.store_schedule_container)
    lateinit var storeScheduleContainer : LinearLayout
    @BindView(R.id.store_schedule)
    lateinit var storeSchedule : TextView
    @BindView(R.id.store_special_schedule_container)
    lateinit var storeSpecialScheduleContainer : LinearLayout
    @BindView(R.id.store_special_schedule)
    lateinit var storeSpecialSchedule : TextView
    @BindView(R.id.store_infos)
    lateinit var storeInfo : TextView
    @BindView(R.id.store_infos_container)
    lateinit var storeInfoContainer : LinearLayout


    @BindView(R.id.store_location_button)
    lateinit var storeLocationButton : MaterialButton
    @BindView(R.id.store_webcam_button)
    lateinit var storeWebCamButton : MaterialButton
    @BindView(R.id.store_gallery_button)
    lateinit var storeGalleryButton : MaterialButton


    @BindView(R.id.services_viewpager)
    lateinit var servicesPager : ViewPager
    @BindView(R.id.services_dots_viewpager)
    lateinit var servicesDotsViewPager : WormDotsIndicator
    @BindView(R.id.store_services_container)
    lateinit var storeServicesContainer : LinearLayout

    @BindView(R.id.leaflets_viewpager)
    lateinit var leafletsPager : ViewPager
    @BindView(R.id.leaflets_dots_viewpager)
    lateinit var leafletsDotsViewPager : WormDotsIndicator
    @BindView(R.id.store_leaflets_container)
    lateinit var storeLeafletsContainer : LinearLayout

    /**
     * Assigned in onActivityCreated; only the webcam handler uses it, to push a new fragment
     * through popToContent.
     */
    private lateinit var mActivity : BaseActivity
    /**
     * Assigned at the start of fillUi from the arguments, so every click handler reads the store
     * set during onViewCreated.
     */
    private lateinit var mStore : Store

    /**
     * Captured in onAttach, which runs before onCreateView, so it is ready when onViewCreated
     * builds the adapters.
     */
    private lateinit var mContext : Context

    /**
     * Resolved from the service factory during construction, before any lifecycle callback runs.
     */
    private val cmsService : CmsService = Manager.getServiceFactory().getCmsService()
    private val picasso : Picasso = Picasso.get()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        val v : View = inflater.inflate(R.layout.store_detail_layout, container, false)
        // Must run before any lateinit view field is touched; onViewCreated and fillUi depend on
        // these bindings.
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters start empty. fillUi and leafletsListener later cast pager.adapter back to
        // these exact types to fill them, so changing the adapter class breaks those casts.
        servicesPager.adapter = StoreServicesPagerAdapter(mContext)
        servicesDotsViewPager.setViewPager(servicesPager)

        leafletsPager.adapter = StoreLeafletsPagerAdapter(mContext, leafletItemListener)
        leafletsDotsViewPager.setViewPager(leafletsPager)

        // Called only after both adapters exist, because fillUi casts servicesPager.adapter and
        // starts the leaflet fetch that fills leafletsPager.
        fillUi()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = activity as BaseActivity
    }


    /**
     * Opens the tapped leaflet's PDF URL in WebViewActivity; a null leaflet or an empty pdf field
     * is ignored.
     */
    private val leafletItemListener = StoreLeafletsPagerAdapter.LeafletItemListener { leaflet : Leaflet? ->
        if(leaflet != null && StringUtils.isNotEmpty(leaflet.pdf)) {
            val i = Intent(mContext, WebViewActivity::class.java)
            // The gallery handler passes its URL under this same key.
            i.putExtra("EXTRA_URL_STRING", leaflet.pdf)
            startActivity(i)
        }
    }


    @OnClick(R.id.store_webcam_button) fun onStoreWebCamButtonClicked() {
        val mArgs = Bundle()
        // The store goes in under this fully qualified key, not under EXTRA_STORE_OBJECT;
        // putSerializable here implies Store is Serializable.
        mArgs.putSerializable("it.gallafen.android.fragments.store.EXTRA_STORE", mStore)
        mActivity.popToContent(StoreDetailWebCamFragment(), mArgs)
    }

    @OnClick(R.id.store_location_button) fun onStoreLocationButtonClicked() {
        // Builds a Maps search query from the coordinates, e.g. latitude 45.1 and longitude 9.2
        // give query=45.1,9.2.
        val gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=${mStore.info!!.latitude
            ?.toString()},${mStore.info!!.longitude?.toString()}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Attempt to start an activity that can handle the Intent
        try {
            startActivity(mapIntent)
        } catch (e : ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.store_gallery_button) fun onStoreGalleryButtonClicked() {
        val i = Intent(mContext, WebViewActivity::class.java)
        // The gallery button is made visible only when galleryUrl is non-blank.
        i.putExtra("EXTRA_URL_STRING", mStore.info.galleryUrl)
        startActivity(i)
    }

    @OnClick(R.id.store_address) fun onStoreAddressClicked() {
        // Tapping the address behaves exactly like the location button.
        onStoreLocationButtonClicked()
    }

    @OnClick(R.id.store_phone_number) fun onStorePhoneNumberClicked() {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // The tel: URI carries the phone string unchanged; ACTION_DIAL only opens the dialer with
        // the number filled in.
        callIntent.data = Uri.parse("tel:${mStore.phone}")
        try {
            startActivity(callIntent)
        } catch (e : ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.store_email) fun onStoreEmailClicked() {
        // Build the intent
        val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",mStore.email, null))
        // ACTION_SENDTO with a mailto URI limits the choices to mail apps; the chooser has an
        // empty title.
        startActivity(Intent.createChooser(mailIntent, ""))
    }

    @OnClick(R.id.store_link) fun onStoreLinkClicked() {
        val link : String = mStore.webUrl!!
        // Prefix a scheme when the link has none
        val browserIntent = if (!link.contains("http://") && !link.contains("https://"))
            Intent(Intent.ACTION_VIEW, Uri.parse("http://${mStore.webUrl}"))
        else
            Intent(Intent.ACTION_VIEW, Uri.parse(mStore.webUrl))
        // Attempt to start an activity that can handle the Intent
        try {
            startActivity(browserIntent)
        } catch (e : ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    private fun fillUi() {
        // Throws if the arguments are missing, or if the value under EXTRA_STORE_OBJECT is not a
        // Store.
        mStore = arguments!![EXTRA_STORE_OBJECT] as Store
        storeTextBanner.text = mStore.name
        // The address row is made visible only when the nested address text is non-blank.
        if(!mStore.address?.address.isNullOrBlank()) {
            storeAddress.text = FormatterHelper.formatDescription(mContext, mStore.address)
            storeAddress.visibility = View.VISIBLE
        }

        // Distance is taken as metres, e.g. 850 uses the metre format with 850, and 2500 uses the
        // kilometre format with 2.5.
        if(mStore.distance != null) {
            if(mStore.distance!!.toDouble() < 1000){
                storeAddressDistance.text = mContext.getString(R.string.distance_format_m, mStore.distance)
            } else {
                storeAddressDistance.text = mContext.getString(R.string.distance_format_km, (mStore.distance!!.toDouble()/1000))
            }
        } else {
            storeAddressDistance.visibility = View.GONE
        }

        if(!mStore.phone.isNullOrBlank()) {
            storePhoneNumber.text = mStore.phone
            storePhoneNumber.visibility = View.VISIBLE
        }
        if(!mStore.email.isNullOrBlank()) {
            storeEmail.text = mStore.email
            storeEmail.visibility = View.VISIBLE
        }
        if(!mStore.webUrl.isNullOrBlank()) {
            storeLink.text = mStore.webUrl
            storeLink.visibility = View.VISIBLE
        }

        // hasWebcam is a nullable Boolean; null is treated like false.
        if(mStore.info != null && mStore.info.hasWebcam != null && mStore.info.hasWebcam!!) {
            storeWebCamButton.visibility = View.VISIBLE
        }

        // Each timetable entry is appended, followed by a blank line, except the last, which gets
        // a single newline. E.g. ["Mon 9-18","Tue 9-18"] gives "Mon 9-18\n\nTue 9-18\n". Appending
        // relies on the view starting with empty text.
        if(mStore.timetables != null && mStore.timetables!!.isNotEmpty()) {
            storeScheduleContainer.visibility = View.VISIBLE
            for(i in mStore.timetables!!.indices) {
                val schedule : String = mStore.timetables!![i]
                if(i == mStore.timetables!!.size - 1) {
                    storeSchedule.text = "${storeSchedule.text}$schedule\n"
                } else {
                    storeSchedule.text = "${storeSchedule.text}$schedule\n\n"
                }
            }
        }

        // Same joining as the timetables, for the special openings.
        if(mStore.openings != null && mStore.openings!!.isNotEmpty()) {
            storeSpecialScheduleContainer.visibility = View.VISIBLE
            for(i in mStore.openings!!.indices) {
                val schedule : String = mStore.openings!![i]
                if(i == mStore.openings!!.size - 1) {
                    storeSpecialSchedule.text = "${storeSpecialSchedule.text}$schedule\n"
                } else {
                    storeSpecialSchedule.text = "${storeSpecialSchedule.text}$schedule\n\n"
                }
            }
        }

        // The banner image comes from info.imageUrl when info exists, and from the store's own
        // imageUrl otherwise. With info present but a blank imageUrl, no image is loaded.
        if(mStore.info != null) {
            if(!mStore.info.information.isNullOrBlank()) {
                storeInfo.text = mStore.info.information
                storeInfoContainer.visibility = View.VISIBLE
            }
            if(!mStore.info.galleryUrl.isNullOrBlank()) {
                storeGalleryButton.visibility = View.VISIBLE
            }
            if(mStore.info.latitude != null && mStore.info.longitude != null) {
                storeLocationButton.visibility = View.VISIBLE
            }
            if(!mStore.info.imageUrl.isNullOrBlank()) {
                // fit() makes Picasso wait until the ImageView has been measured before it
                // resizes.
                picasso.load(mStore.info.imageUrl).centerInside().fit().into(storeImageBanner)
            }
        } else {
            picasso.load(mStore.imageUrl).fit().centerInside().into(storeImageBanner)
        }

        // The services pager is filled and shown only for a non-empty list. notifyDataSetChanged
        // must follow setContents so the ViewPager redraws its pages.
        if(mStore.imageServices != null && mStore.imageServices!!.isNotEmpty()) {
            val adapter : StoreServicesPagerAdapter = servicesPager.adapter as StoreServicesPagerAdapter
            adapter.setContents(mStore.imageServices!!)
            servicesPager.adapter!!.notifyDataSetChanged()
            storeServicesContainer.visibility = View.VISIBLE
        }

        // The result arrives asynchronously in leafletsListener, which fills the leaflet pager if
        // any leaflets exist.
        cmsService.fetchLeaflets(mStore.id, leafletsListener)

    }

    /**
     * Shows the leaflet section only when the fetched page has data. onError does nothing, so the
     * section stays as the layout left it.
     */
    private val leafletsListener : ServiceListener<PaginatedList<Leaflet>> = object : ServiceListener<PaginatedList<Leaflet>>() {
        override fun onSuccess(result: PaginatedList<Leaflet>) {
            if(result.data!=null && result.data!!.isNotEmpty()) {
                val adapter : StoreLeafletsPagerAdapter = leafletsPager.adapter as StoreLeafletsPagerAdapter
                adapter.setContents(result.data!!)
                leafletsPager.adapter!!.notifyDataSetChanged()
                storeLeafletsContainer.visibility = View.VISIBLE
            }
        }
        override fun onError(message: String) {

        }
    }


    companion object {
        /**
         * Key under which callers place the Store in the fragment arguments before showing this
         * fragment.
         */
        const val EXTRA_STORE_OBJECT = "EXTRA_STORE_OBJECT"
    }

}
