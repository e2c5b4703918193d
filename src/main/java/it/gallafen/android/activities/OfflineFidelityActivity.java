/*
 * Shows the stored profile's name, principal card number and a scannable barcode, all read from
 * the profile service in onCreate. fillUI chooses a gold or standard background from the type of
 * the first card. It then draws the barcode: a non-empty principalCardBarcode is tried as GS1 and
 * falls back to CODE_128 in the callback, and an empty one leads to encoding the card number as
 * CODE_128 instead. Encoding errors are printed and leave the image unset.
 */
package it.gallafen.android.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.miroto.codelibrary.BarCodeGenerator;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.barcode.BarcodeEncoder;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.services.profile.ProfileService;

/**
 * Activity responsible for the display
 * of the Fidelity Card information.
 *
 ** @see AppCompatActivity
 **/
public class OfflineFidelityActivity extends AppCompatActivity  {

    @BindView(R.id.username_info)
    TextView usernameInfo;
    @BindView(R.id.fidelity_barcode)
    ImageView cardBarcode;
    @BindView(R.id.fidelity_card)
    TextView fidelityCard;
    @BindView(R.id.background)
    ImageView background;

    private Profile mProfile;
    private final ProfileService profileService = Manager.getServiceFactory().getProfileService();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_fidelity);
        ButterKnife.bind(this);
        // fillUI dereferences the profile without a null check, so this screen needs a stored
        // profile.
        mProfile = profileService.getProfile();
        fillUI();
    }


    private void fillUI() {
        usernameInfo.setText(mProfile.firstName + " " + mProfile.lastName);
        fidelityCard.setText(mProfile.principalCard);
        String barcode = profileService.getProfile().principalCardBarcode;

        // Set different card background (e.g. gold vs basic)
    if ( !(profileService.getProfile().cards.get(0).cardType == null)
                && profileService.getProfile().cards.get(0).cardType.equals("ORO") ) {
            // Only the exact string "ORO" on the first card selects the gold background. A null
            // type or any other value, including a different letter case, gets the standard one.
            background.setImageResource(R.drawable.fidelity_card_gold_bg);
        } else {
            background.setImageResource(R.drawable.fidelity_card_bg);
        }

        Bitmap bitmap = null;
        // The barcode spans the full screen width and is 90 density-independent pixels high; on a
        // screen with density 2.0 that is 180 px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            try {
                if (!barcode.isEmpty()) {
                    // The result arrives through the callback, not a return value. A null bitmap
                    // there means GS1 generation failed.
                    BarCodeGenerator.with(this, barcode, " ").generateGs1(
                            (bitmap1, errorMessage) -> {
                                // If the barcode is not GS1 compliant, fall back to CODE_128.
                                if (bitmap1 == null) {
                                    try {
                                        cardBarcode.setImageBitmap(BarcodeEncoder.encodeAsBitmap(barcode, BarcodeFormat.CODE_128, displayMetrics.widthPixels, (int) (displayMetrics.density * 90)));
                                    } catch (WriterException e1) {
                                        e1.printStackTrace();
                                    }
                                } else {
                                    cardBarcode.setImageBitmap(bitmap1);
                                }
                            }
                    );
                } else {
                    // With no barcode string, the card number itself is encoded, so the image
                    // matches the number shown in fidelityCard.
                    bitmap = BarcodeEncoder.encodeAsBitmap(mProfile.principalCard, BarcodeFormat.CODE_128, displayMetrics.widthPixels, (int) (displayMetrics.density * 90));
                    cardBarcode.setImageBitmap(bitmap);
                }
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }


}
