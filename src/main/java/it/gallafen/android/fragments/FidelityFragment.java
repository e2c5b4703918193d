/*
 * Shows the user's loyalty card screen. If the stored profile has no card or no principal card
 * barcode, it shows a registration panel instead. Otherwise it fills in the name, card code,
 * credits, background and barcode image. It then chains three asynchronous requests — birthday
 * check, card gifts, fidelity notifications — each started from the previous listener's onSuccess.
 * Views are bound in onCreateView, so all work on them starts in onActivityCreated. The gift list
 * gathered by the chain is handed to GiftsFragment when the gifts panel is tapped.
 */
package it.gallafen.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.miroto.codelibrary.BarCodeGenerator;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.adapters.notification.NotificationsFidelityAdapter;
import it.gallafen.android.barcode.BarcodeEncoder;
import it.gallafen.android.fragments.gifts.GiftsFragment;
import it.gallafen.android.fragments.profile.ProfileScreen;
import it.gallafen.android.helpers.FormatterHelper;
import it.gallafen.android.models.NotificationModel;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.models.profile.ProfileCard;
import it.gallafen.android.models.profile.ProfileFidelityGift;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.analytics.FirebaseAnalyticsService;
import it.gallafen.android.services.cms.CmsService;
import it.gallafen.android.services.notifications.NotificationService;
import it.gallafen.android.services.profile.ProfileService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FidelityFragment extends Fragment {

    /**
     * Services are taken from Manager's service factory when the fragment is constructed, so the
     * factory must be usable before any instance is created.
     */
    private final ProfileService profileService = Manager.getServiceFactory().getProfileService();
    private final CmsService cmsService = Manager.getServiceFactory().getCmsService();
    private final NotificationService notificationService = Manager.getServiceFactory().getNotificationService();
    private final FirebaseAnalyticsService firebaseAnalyticsService =
            Manager.getServiceFactory().getFirebaseAnalyticsService();

    /**
     * The bound views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.fidelity_barcode)
    ImageView cardBarcode;
    @BindView(R.id.fidelity_card)
    TextView fidelityCard;
    @BindView(R.id.go_to_profile_button)
    Button go_to_profile_button;
    @BindView(R.id.username_info)
    TextView usernameInfo;
    @BindView(R.id.notifications_list)
    RecyclerView notificationsList;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.credits_text)
    TextView creditsText;
    @BindView(R.id.exclusive_gifts_container)
    LinearLayout exclusiveGiftsContainer;
    @BindView(R.id.birthday_cake_container)
    LinearLayout birthdayCakeContainer;
    @BindView(R.id.user_fidelity_container)
    NestedScrollView userFidelityContainer;
    @BindView(R.id.fidelity_card_register_container)
    LinearLayout fidelityCardRegisterContainer;
    @BindView(R.id.fidelity_card_container)
    LinearLayout fidelityCardContainer;
    @BindView(R.id.message_tv)
    TextView message_tv;
    /**
     * Set from the profile service in onActivityCreated and read by fillUI.
     */
    private Profile mProfile;
    private ProfileCard mProfileCard;
    private BaseActivity mActivity;
    private Context mContext;
    /**
     * Starts empty, so tapping the gifts panel before the gift request returns passes an empty
     * list. Only a non-empty result replaces it.
     */
    private List<ProfileFidelityGift> mAvailableGifts = new ArrayList<>();
    private NotificationsFidelityAdapter notificationsAdapter;

    public FidelityFragment() {
        // Required empty public constructor
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the barcode generator and the notifications adapter, which need a Context after
        // attach.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fidelity_card_layout, container, false);

        // Binding must happen before anything touches the annotated view fields.
        ButterKnife.bind(this, view);
        Bundle bundle = new Bundle();
        // The analytics bundle carries the first card's code only when there is at least one card.
        // Otherwise the event is sent with an empty bundle.
        if (profileService.getProfile().cards != null && profileService.getProfile().cards.size() > 0) {
            bundle.putString("cartamica_code", profileService.getProfile().cards.get(0).code);
        }
        firebaseAnalyticsService.sendEvent("carta_amica_screen_click_event", bundle);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must be a BaseActivity, or this cast throws.
        mActivity = (BaseActivity) getActivity();
        mProfile = profileService.getProfile();

        // Without a card or its barcode, show the card registration view
        if (profileService.getProfile().cards == null || profileService.getProfile().cards.size() <= 0 || profileService.getProfile().principalCardBarcode == null) {
            fidelityCardRegisterContainer.setVisibility(View.VISIBLE);
            fidelityCardContainer.setVisibility(View.GONE);
            userFidelityContainer.setVisibility(View.GONE);
            background.setImageResource(R.drawable.fidelity_card_no_bg);
            // This is still the no-card case. When principalCard is also null, the message and
            // button text switch to updating the profile; otherwise the layout's own texts stay.
            if (mProfile.principalCard == null) {
                message_tv.setText(getString(R.string.no_principle_card_message));
                go_to_profile_button.setText(R.string.aggiorna_profilo);
            }
        } else {
            // The UI is filled before the birthday check starts the chain of service calls.
            fillUI();
            profileService.checkBirthday(birthdayListener);
        }
    }

    @OnClick(R.id.go_to_profile_button)
    void onGoToProfileButtonClicked() {
        ((BaseActivity) getActivity()).popToContent(new ProfileScreen(), null);
    }

    @OnClick(R.id.exclusive_gifts_container)
    void onExclusiveDealsContainerClicked() {
        Bundle bundle = new Bundle();
        // GiftsFragment reads the list under this key. The list object itself is passed as
        // Serializable.
        bundle.putSerializable("it.gallafen.android.fragments.gifts.EXTRA_GIFTS_LIST", (Serializable) mAvailableGifts);
        mActivity.popToContent(new GiftsFragment(), bundle);
    }

    /**
     * Fill user card information
     */
    private void fillUI() {
        usernameInfo.setText(mProfile.firstName + " " + mProfile.lastName);
        // Safe to take index 0 here: fillUI runs only after onActivityCreated confirmed that cards
        // is non-empty.
        mProfileCard = profileService.getProfile().cards.get(0);
        fidelityCard.setText(String.valueOf(mProfileCard.code));
        String principalCardBarcode = profileService.getProfile().principalCardBarcode;

        // Credits up to 4999 are shown formatted, 5000 or more hide the text, and null shows a
        // formatted 0. For example, 1200 is shown, while 5000 leaves the view gone.
        if (mProfileCard.credits != null && mProfileCard.credits <= 4999) {
            creditsText.setText(getString(R.string.credits_title, FormatterHelper.formatCredits(mProfileCard.credits.intValue())));
        } else if (mProfileCard.credits != null) {
            creditsText.setVisibility(View.GONE);
        } else {
            creditsText.setText(getString(R.string.credits_title, FormatterHelper.formatCredits(0)));
        }

        // Only a card type of exactly "ORO" gets the gold background; null or any other type gets
        // the standard one.
        if (mProfileCard.cardType != null && mProfileCard.cardType.equals("ORO")) {
            background.setImageResource(R.drawable.fidelity_card_gold_bg);
        } else {
            background.setImageResource(R.drawable.fidelity_card_bg);
        }

        // Fallback barcodes are as wide as the screen and 90 dp tall; at density 2.0 that is 90 ×
        // 2 = 180 pixels.
        DisplayMetrics display = getResources().getDisplayMetrics();

        try {
            // A non-empty barcode string is first rendered as GS1. If that yields no bitmap, the
            // same string is encoded as CODE_128. Since fillUI runs only when principalCardBarcode
            // is non-null, the else branch is reached only for an empty string, and it encodes
            // principalCard instead.
            if (principalCardBarcode != null && !principalCardBarcode.isEmpty()) {
                BarCodeGenerator.with(mContext, principalCardBarcode, " ").generateGs1((barcodeBitmap, error) -> {
                    if (barcodeBitmap == null) {
                        // A checked WriterException cannot leave the lambda, so the fallback
                        // encoding handles it here. On failure the image view is left as it was.
                        try {
                            cardBarcode.setImageBitmap(BarcodeEncoder.encodeAsBitmap(principalCardBarcode,
                                    BarcodeFormat.CODE_128,
                                    display.widthPixels,
                                    (int) (90 * display.density)));
                        } catch (WriterException e11) {
                            e11.printStackTrace();
                        }
                    } else {
                        cardBarcode.setImageBitmap(barcodeBitmap);
                    }
                });
            } else {
                cardBarcode.setImageBitmap(BarcodeEncoder.encodeAsBitmap(mProfile.principalCard,
                        BarcodeFormat.CODE_128,
                        display.widthPixels,
                        (int) (90 * display.density)));
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the chain: a true result reveals the cake panel. The gift fetch starts whether
     * or not it is the user's birthday.
     */
    private final ServiceListener<Boolean> birthdayListener = new ServiceListener<Boolean>() {
        @Override
        public void onSuccess(Boolean isBirthday) {
            if (isBirthday) {
                birthdayCakeContainer.setVisibility(View.VISIBLE);
            }
            cmsService.fetchProfileCardGifts(giftsListener);
        }
    };

    /**
     * Second step: a null or empty gift list leaves the panel as the layout has it and keeps the
     * previous list. The notifications fetch runs in both cases.
     */
    private final ServiceListener<List<ProfileFidelityGift>> giftsListener = new ServiceListener<List<ProfileFidelityGift>>() {
        @Override
        public void onSuccess(List<ProfileFidelityGift> gifts) {
            if (gifts != null && !gifts.isEmpty()) {
                mAvailableGifts = gifts;
                exclusiveGiftsContainer.setVisibility(View.VISIBLE);
            }
            notificationService.getAllNotificationsByFidelity(notificationsListener);
        }
    };
    /**
     * Last step: an adapter is created only for a non-empty result; otherwise the list is left
     * without one.
     */
    private final ServiceListener<List<NotificationModel>> notificationsListener = new ServiceListener<List<NotificationModel>>() {
        @Override
        public void onSuccess(List<NotificationModel> result) {
            if (result != null && !result.isEmpty()) {
                notificationsAdapter = new NotificationsFidelityAdapter(mContext, result);
                notificationsList.setAdapter(notificationsAdapter);
            }
        }
    };
}
