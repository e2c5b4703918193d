/*
 * Lists the gifts passed in the arguments under EXTRA_GIFTS_LIST, above a description text taken
 * from the app configuration and rendered as HTML. onCreateView binds the views and reads the
 * list. onViewCreated sets the description and fills a GiftsAdapter. Tapping a gift makes the
 * adapter call back, which opens a GiftDetailFragment for that gift through the hosting
 * BaseActivity.
 */
package it.gallafen.android.fragments.gifts

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.GiftsAdapter
import it.gallafen.android.helpers.PreferencesHelper
import it.gallafen.android.models.AppConfiguration
import it.gallafen.android.models.profile.ProfileFidelityGift

class GiftsFragment : Fragment() {

    @BindView(R.id.gifts_description_text)
    lateinit var giftsDescriptionText: TextView

    @BindView(R.id.gifts_list)
    lateinit var giftsList: ListView

    private lateinit var giftsAdapter: GiftsAdapter

    private lateinit var mContext: Context
    private lateinit var mPreferencesHelper: PreferencesHelper

    private lateinit var mGiftsList: MutableList<ProfileFidelityGift>

    private var mAppConfiguration: AppConfiguration? = null

    private val configurationService = Manager.getServiceFactory().getConfigurationService()

    private lateinit var mActivity: BaseActivity

    /**
     * This runs on a user tap, after onActivityCreated has set mActivity. The gift is passed
     * serialized under the key that GiftDetailFragment reads back.
     */
    private val mCouponActionCallBack = GiftsAdapter.GiftAdapterCallBack { profileFidelityGift ->
        val bundle = Bundle()
        bundle.putSerializable(GiftDetailFragment.EXTRA_GIFT_OBJECT, profileFidelityGift)
        mActivity.popToContent(GiftDetailFragment(), bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.gifts_layout, container, false)

        ButterKnife.bind(this, view)

        // Throws if the fragment was created without arguments.
        mGiftsList = this.arguments!!.getSerializable(EXTRA_GIFTS_LIST) as MutableList<ProfileFidelityGift>
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPreferencesHelper = PreferencesHelper(mContext)

        // The configuration must be non-null here, since the !! below throws otherwise. A null or
        // empty description becomes an empty string.
        mAppConfiguration = configurationService.appConfiguration
        // The overload of fromHtml that takes flags exists only from API 24, so older devices use
        // the single-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            giftsDescriptionText.text = Html
                    .fromHtml(
                            if (!mAppConfiguration!!.gallafenSectionCardGiftDescription.isNullOrEmpty())
                                mAppConfiguration!!.gallafenSectionCardGiftDescription
                            else "",
                            Html.FROM_HTML_MODE_LEGACY)
        } else {
            giftsDescriptionText.text = Html
                    .fromHtml(
                            if (!mAppConfiguration!!.gallafenSectionCardGiftDescription.isNullOrEmpty())
                                mAppConfiguration!!.gallafenSectionCardGiftDescription
                            else "")
        }

        // The adapter is filled before it is attached, so the list shows every gift on its first
        // layout.
        giftsAdapter = GiftsAdapter(mContext, mCouponActionCallBack)
        giftsAdapter.addAll(mGiftsList)
        giftsList.adapter = giftsAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as BaseActivity
    }

    companion object {
        /**
         * This is the fully qualified key for the serialized gift list, which the caller must
         * supply.
         */
        const val EXTRA_GIFTS_LIST = "it.gallafen.android.fragments.gifts.EXTRA_GIFTS_LIST"
    }
}
