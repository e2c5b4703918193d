package it.gallafen.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import it.gallafen.android.R;
import it.gallafen.android.camera.CameraSourcePreview;
import it.gallafen.android.helpers.ActivityHelper;
import it.gallafen.android.helpers.BarcodeHelper;
import it.gallafen.android.models.ScannerCode;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * To use the google's barcode api.
 *
 * <p>When a barcode is found the result is sent to parent activity in an intent extra. To retrieve
 * it use onActivityResult with the fields: {@link #EXTRA_QRCODE} for qr codes and {@link
 * #EXTRA_BARCODE} for the barcodes. To specify which kind of scan to do from parent activity use
 * extra fields. Note that qr codes are scanned only if {@link #EXTRA_SCAN_FOR_QRCODE} set to true
 * and barcodes are scanned only if {@link #EXTRA_SCAN_FOR_FIDELITY} or {@link
 * #EXTRA_SCAN_FOR_BARCODE} set to true.
 *
 * <p>Extra fields: {@link #EXTRA_QRCODE}, {@link #EXTRA_BARCODE}, {@link
 * #EXTRA_SCAN_FOR_FIDELITY}, {@link #EXTRA_SCAN_FOR_QRCODE}, {@link #EXTRA_SCAN_FOR_BARCODE},
 * {@link #EXTRA_HELP_TOP_STRING}, {@link #EXTRA_PRODUCT_BARCODE}
 */
public class ScannerActivity extends AppCompatActivity {

    /** If set to true scanner activity return a barcode. */
    public static final String EXTRA_SCAN_FOR_FIDELITY = "EXTRA_SCAN_FOR_FIDELITY";

    /** If set to true scanner activity return a QR code. */
    public static final String EXTRA_SCAN_FOR_QRCODE = "EXTRA_SCAN_FOR_QRCODE";

    /**
     * If set to true scanner activity return a barcode in product availability mode (the top help
     * message for the camera is changed).
     */
    public static final String EXTRA_SCAN_FOR_BARCODE = "EXTRA_SCAN_FOR_BARCODE";

    /** To set the string shown in the help on the top of the camera preview. */
    public static final String EXTRA_HELP_TOP_STRING = "EXTRA_HELP_TOP_STRING";
    public static final String EXTRA_HELP_BOTTOM_STRING = "EXTRA_HELP_BOTTOM_STRING";

    /** Passed back unchanged together with the scanned barcode. */
    public static final String EXTRA_PRODUCT_BARCODE = "EXTRA_PRODUCT_BARCODE";

    /**
     * Scanned qr code is returned via this field. Context: the user scan for qr code and a qr code is
     * found, the result is stored in this field. NOTE: checks if EXTRA_SCAN_FOR_QRCODE is set to
     * true.
     */
    public static final String EXTRA_QRCODE = "EXTRA_QRCODE";

    /**
     * Scanned barcode is returned via this field. Context: the user scan for barcodes and a barcode is
     * found, the result is stored in this field. NOTE: checks if either EXTRA_SCAN_FOR_BARCODE or
     * EXTRA_SCAN_FOR_FIDELITY is set to true.
     */
    public static final String EXTRA_BARCODE = "EXTRA_BARCODE";

    private static final Logger LOGGER = LoggerFactory.getLogger(ScannerActivity.class);

    @BindView(R.id.camera_preview)
    CameraSourcePreview mCameraPreview;

    @BindView(R.id.barcode_line)
    View barcodeLineView;

    @BindView(R.id.qrcode_line)
    ImageView qrCodeLine;

    @BindView(R.id.scanner_help_top_textview)
    TextView helpTopTextview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private CameraSource mCameraSource;
    private boolean scanForQRCodes;
    private boolean scanForBarcodes;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Set content view and bind views.
        setContentView(R.layout.scanner_activity);
        // Called after setContentView and before the views are bound.
        ActivityHelper.INSTANCE.setDarkMode(this, AppCompatDelegate.MODE_NIGHT_NO);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow, null));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Back arrow behaves like the system back, so no result is set and the caller gets
        // RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Manage bundle extra data specified from parent activity.
        manageBundleExtraData();
    }

    @Override
    protected void onResume() {
        // A new detector and camera source are built on every resume, because onPause stops the
        // preview.
        super.onResume();
        // Now we can initialize and start the camera source.
        initCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCameraPreview != null)
            mCameraPreview.stop();
    }

    /** Manage bundle extra data. */
    private void manageBundleExtraData() {
        // Missing booleans read as false, so without extras nothing is scanned for.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getBoolean(EXTRA_SCAN_FOR_FIDELITY)) {
                scanForBarcodes = true;
                barcodeLineView.setVisibility(View.VISIBLE);
            }

            // Runs after the fidelity check, so the product availability text replaces the default
            // help text.
            if (extras.getBoolean(EXTRA_SCAN_FOR_BARCODE)) {
                scanForBarcodes = true;
                helpTopTextview.setText(getString(R.string.product_availability_camera_top_help_title));
                barcodeLineView.setVisibility(View.VISIBLE);
            }

            // Checked after the barcode flags, so a QR request hides the barcode line even when
            // barcode flags are also set.
            if (extras.getBoolean(EXTRA_SCAN_FOR_QRCODE)) {
                scanForQRCodes = true;
                qrCodeLine.setVisibility(View.VISIBLE);
                barcodeLineView.setVisibility(View.GONE);
            }

            // Checked last, so a caller-supplied help text wins over the product availability
            // text.
            if (extras.containsKey(EXTRA_HELP_TOP_STRING)) {
                helpTopTextview.setText(extras.getString(EXTRA_HELP_TOP_STRING));
            }
        }
    }

    /** Initialize camera source. */
    private void initCameraSource() {

        // Create detector builder.
        BarcodeDetector.Builder builder = new BarcodeDetector.Builder(this);

        // Set barcode formats specified from parent activity in extra data.
        int formats = 0;
        if (scanForBarcodes) {
            formats |=
                    Barcode.CODE_128 | Barcode.CODE_39 | Barcode.EAN_13 | Barcode.EAN_8 | Barcode.UPC_A | Barcode.UPC_E;
        }
        if (scanForQRCodes) {
            formats |= Barcode.QR_CODE;
        }
        builder.setBarcodeFormats(formats);

        // Setup detector.
        BarcodeDetector detector = builder.build();
        // MultiProcessor gives each detected barcode its own BarcodeTracker.
        detector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());
        // A detector that is not operational yet still gets a camera source, so the preview runs
        // even before detection can work.
        if (!detector.isOperational()) {
            LOGGER.warn("Detector dependencies are not yet available.");

            // Check for low storage.
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Passing a null receiver only reads the current sticky low-storage broadcast. It
            // registers nothing, and a non-null result means storage is low.
            boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                LOGGER.warn(getString(R.string.low_storage_error));
            }
        }

        // Get device metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Create the camera source passing the context.
        mCameraSource = new CameraSource.Builder(getApplicationContext(), detector)
                .setAutoFocusEnabled(true)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(metrics.heightPixels, metrics.widthPixels)
                .build();

        // Start camera source
        startCameraSource();
    }

    /**
     * Starts the camera source, if it exists. On failure the camera source is released.
     */
    private void startCameraSource() {
        // mCameraSource is null after a failed start, and then nothing is attempted.
        if (mCameraSource != null) {
            try {
                mCameraPreview.start(mCameraSource);
            } catch (IOException e) {
                LOGGER.error("Unable to start camera source.", e);
                // Released and cleared so the failed source is not reused. The next onResume
                // builds a new one.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    /** Create barcode tracker factory. */
    final MultiProcessor.Factory<Barcode> barcodeFactory = barcode -> new BarcodeTracker();

    /** When a barcode is found this method is called using google api. */
    private void barcodeFound(Barcode barcode) {
        Intent intent = new Intent();

        // Scanning for barcodes, send barcode info back to parent activity.
        if (scanForBarcodes && barcode.format != Barcode.QR_CODE) {
            BarcodeHelper bh = new BarcodeHelper();
            it.gallafen.android.models.Barcode b = bh.createFromVisionBarcode(barcode);

            // Echoes the caller's value, null when the caller did not set it.
            intent.putExtra(
                    EXTRA_PRODUCT_BARCODE,
                    getIntent().getStringExtra(ScannerActivity.EXTRA_PRODUCT_BARCODE));
            intent.putExtra(EXTRA_BARCODE, b);
            returnActivity(intent);
        }

        // Barcode is a QR code as specified from parent activity in extra data.
        if (scanForQRCodes && barcode.format == Barcode.QR_CODE) {
            ScannerCode scannerCode = new ScannerCode(barcode.rawValue, ScannerCode.DataType.QR_CODE);
            intent.putExtra(EXTRA_QRCODE, scannerCode.data);
            returnActivity(intent);
        }
    }

    /**
     * This method must be called instead of the usual finish to return to parent activity.
     * The extra data "intent" is added to parent activity as described in the class description.
     *
     * @param intent to add to parent activity.
     */
    private void returnActivity(Intent intent) {
        // Return to parent activity.
        runOnUiThread(
                () -> {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
    }

    /** Tracker that reports each newly detected barcode. */
    class BarcodeTracker extends Tracker<Barcode> {

        /** Called when a new barcode is detected. */
        @Override
        public void onNewItem(int id, Barcode item) {
            barcodeFound(item);
        }
    }
}
