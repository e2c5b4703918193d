/*
 * Shows the user's gift cards in a RecyclerView. onCreate binds views with ButterKnife and sets up
 * the toolbar with a back arrow that calls onBackPressed. prepareUI then attaches the adapter and
 * either requests the list from ProfileService or reuses cards already held in mGiftCards. The
 * listener appends the received cards and pushes the whole list to the adapter, and a failure
 * shows a generic error dialog.
 */
package it.gallafen.android.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.adapters.GiftWalletAdapter
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.GiftCardList
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.profile.ProfileService

class GiftWalletActivity : AppCompatActivity() {
    val profileService: ProfileService = Manager.getServiceFactory().profileService
    private lateinit var giftWalletAdapter: GiftWalletAdapter
    /**
     * Holds the cards fetched by this instance. It starts empty, so a newly created activity
     * always requests the list.
     */
    private var mGiftCards: MutableList<GiftCardList> = ArrayList()

    private lateinit var mUnBinder: Unbinder

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.gift_card_list)
    lateinit var rvGiftCard: RecyclerView

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_wallet)
        mUnBinder = ButterKnife.bind(this)

        //Setup toolbar
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow, null)
        setSupportActionBar(toolbar)
        // The Up indicator is enabled and the title is hidden, so the toolbar shows only the back
        // arrow.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        prepareUI()
    }

    private fun prepareUI() {
        giftWalletAdapter = GiftWalletAdapter(adapterCallBacks)
        rvGiftCard.setHasFixedSize(true)
        rvGiftCard.adapter = giftWalletAdapter
        // The service request runs only while mGiftCards is empty. Otherwise the held list is
        // handed to the adapter directly.
        if (mGiftCards.isEmpty()) profileService.getGiftCardListData(giftCardListListener) else giftWalletAdapter.notifyAdapter(
            mGiftCards
        )
    }

    /**
     * Card taps are received but trigger nothing.
     */
    private val adapterCallBacks = object : GiftWalletAdapter.GiftWalletListAdapterCallBack {
            override fun onGiftWalletCardListClicked(giftCardList: GiftCardList) {
            }
        }

     private val giftCardListListener: ServiceListener<List<GiftCardList>> = object : ServiceListener<List<GiftCardList>>() {
            override fun onSuccess(list: List<GiftCardList>?) {
                // A null or empty result leaves both the list and the adapter untouched, so the
                // screen stays blank and no error is shown.
                if (!list.isNullOrEmpty()) {
                    // New cards are appended to the existing list rather than replacing it.
                    mGiftCards.addAll(list)
                    giftWalletAdapter.notifyAdapter(mGiftCards)
                }
            }

            // The service message is ignored. The user always sees the same Italian text saying an
            // unexpected error occurred and asking them to retry later.
            override fun onError(message: String?) {
                DialogHelper.showDialog(
                    this@GiftWalletActivity,
                    "Si è verificato un errore imprevisto. Riprovare più tardi.",
                    null
                )
            }
        }
}
