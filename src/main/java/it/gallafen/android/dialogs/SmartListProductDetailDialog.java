/*
 * Shows one smart-list product in a dialog where the user picks a quantity, then adds, updates or
 * removes it. onViewCreated reads the product and a State from the arguments, and fillUI lays out
 * the screen for that state; the plus and minus buttons edit the number in productAmount, which
 * the confirm and add handlers parse back. Each service call hides the content and reports to
 * productListener, which shows it again, passes the product to the dismiss listener and closes the
 * dialog, also after a network error once its dialog is answered. A dismiss listener must be set
 * before any request finishes.
 */
package it.gallafen.android.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.helpers.DialogHelper;
import it.gallafen.android.models.smartlist.SmartList;
import it.gallafen.android.models.smartlist.SmartListProduct;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.smartlists.SmartListsService;

import org.apache.commons.lang3.StringUtils;

public class SmartListProductDetailDialog extends DialogFragment {

    /**
     * Argument keys: EXTRA_PRODUCT holds a serializable SmartListProduct and EXTRA_STATE the name
     * of a State constant.
     */
    public static final String EXTRA_PRODUCT = "EXTRA_PRODUCT";
    public static final String EXTRA_STATE = "EXTRA_STATE";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.contentMain)
    LinearLayout contentMain;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_barcode)
    TextView productBarcode;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_amount)
    TextView productAmount;
    @BindView(R.id.add_to_list_container)
    LinearLayout addToListContainer;
    @BindView(R.id.modify_container)
    LinearLayout modifyContainer;
    @BindView(R.id.remove_button)
    RelativeLayout removeButton;
    @BindView(R.id.confirm_button)
    Button confirmButton;

    private Picasso mPicasso;

    private SmartListProduct mProduct;
    private State mState;

    /**
     * Fetched when the dialog object is constructed, so the service factory in Manager must be
     * ready by then.
     */
    private SmartListsService smartListsService = Manager.getServiceFactory().getSmartListsSevice();

    private OnDismissListener dismissListener;

    /**
     * One result handler for add, modify and remove requests; each path ends by notifying
     * dismissListener and closing the dialog.
     */
    private ServiceListener<SmartList> productListener = new ServiceListener<SmartList>() {
        @Override
        public void onSuccess(SmartList object) {
            showContent();
            dismissListener.onDismiss(mProduct);
            dismiss();
        }

        @Override
        public void onError(String errorMessage) {
            showContent();
            // Answering the error dialog also closes this one, after notifying the listener with a
            // product whose amount may already have been replaced.
            DialogHelper.showDialog(getActivity(), getString(R.string.network_error), (dialog, which) -> {
                dismissListener.onDismiss(mProduct);
                dismiss();
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.smartlist_product_detail_dialog, container, false);
        ButterKnife.bind(this, rootView);

        // Low-profile mode dims the system bars while the dialog is shown.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Both keys are required: otherwise mProduct stays null and fillUI throws when it
            // reads the description.
            if (args.containsKey(EXTRA_PRODUCT) && args.containsKey(EXTRA_STATE)) {
                mProduct = (SmartListProduct) args.getSerializable(EXTRA_PRODUCT);
                // valueOf throws if the stored string is not exactly the name of a State constant.
                mState = State.valueOf(args.getString(EXTRA_STATE));
            }
        }

        mPicasso = Picasso.get();

        fillUI();
    }

    @OnClick(R.id.product_remove_button)
    void onProductRemoveButtonClicked() {
        // Minus and plus step the shown amount by one; setAmount enforces the limits.
        setAmount(-1);
    }

    @OnClick(R.id.product_add_button)
    void onProductAddButtonClicked() {
        setAmount(1);
    }

    @OnClick(R.id.exit_button)
    void onExitButtonClicked() {
        dismiss();
    }

    @OnClick(R.id.confirm_button)
    void onConfirmButtonClicked() {
        // Content stays hidden while the request runs; productListener shows it again.
        hideContent();

        int oldAmount = mProduct.amount;
        // The shown text is the source of the new amount; setAmount keeps it a whole number from 0
        // to 99.
        int newAmount = Integer.parseInt(productAmount.getText().toString());

        if (newAmount != oldAmount) {
            // The product is sent with the difference, not the total: a stored 3 changed to 5
            // sends 2, and 5 changed to 2 sends -3. The field is overwritten before the call, so
            // mProduct no longer holds the stored amount.
            mProduct.amount = newAmount - oldAmount;
            smartListsService.addProduct(mProduct, productListener);
        } else {
            // With the amount unchanged nothing is sent and the dismiss listener is not called.
            showContent();
            dismiss();
        }
    }

    @OnClick(R.id.add_to_list_button)
    void onAddToListButtonClicked() {
        hideContent();

        // In addition mode the whole shown amount is sent; it is at least 1 because setAmount
        // never goes below 1 there.
        mProduct.amount = Integer.parseInt(productAmount.getText().toString());
        smartListsService.addProduct(mProduct, productListener);
    }

    @OnClick(R.id.remove_button)
    void onRemoveButtonClicked() {
        hideContent();

        // Removal goes by product id and ignores the shown amount.
        smartListsService.removeProduct(mProduct.id, productListener);
    }

    private void fillUI() {
        productTitle.setText(mProduct.description);

        // The barcode view is made visible only for a non-empty barcode; otherwise it keeps the
        // visibility set in the layout.
        if (mProduct.barcode != null && !mProduct.barcode.isEmpty()) {
            productBarcode.setText(mProduct.barcode);
            productBarcode.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(mProduct.imageUrl)) {
            // The placeholder drawable is shown until the image has loaded.
            mPicasso.load(mProduct.imageUrl).placeholder(R.drawable.ic_gallafen_generic).into(productImage);
        }

        // Addition starts at 1; modify starts at the stored amount and swaps the add container for
        // the modify controls. With any other state the text stays as laid out.
        if (mState == State.PRODUCT_ADDITION) {
            productAmount.setText("1");
        } else if (mState == State.PRODUCT_MODIFY) {
            productAmount.setText(String.valueOf(mProduct.amount));
            addToListContainer.setVisibility(View.GONE);
            modifyContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setAmount(int value) {
        // Parses the current text and adds the step. In addition mode the result may not drop
        // below 1, and in both modes it must stay within 0 to 99, else the text is left unchanged.
        // In modify mode, minus at 1 gives 0: the amount turns red and only the remove button
        // remains.
        int amount = Integer.parseInt(productAmount.getText().toString()) + value;

        if (mState == State.PRODUCT_ADDITION) {
            if (amount < 1) {
                return;
            }
        }

        if (amount >= 0 && amount <= 99) {
            productAmount.setText(String.valueOf(amount));
            highlightDeletePreview(amount == 0);
        }
    }

    /**
     * At zero the confirm button is hidden and the amount turns red; otherwise both buttons show
     * and the amount uses the primary color.
     */
    private void highlightDeletePreview(boolean highlight) {
        if (highlight) {
            removeButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            productAmount.setTextColor(getResources().getColor(R.color.red));
        } else {
            removeButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            productAmount.setTextColor(getResources().getColor(R.color.primary_color));
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    void hideContent() {
        contentMain.setVisibility(View.GONE);
    }

    /**
     * Toggles only contentMain; the progress bar is not changed by these two methods.
     */
    void showContent() {
        contentMain.setVisibility(View.VISIBLE);
    }

    /**
     * Passed by the caller through EXTRA_STATE; decides the starting amount, which container
     * shows, and whether the amount may reach 0.
     */
    public enum State {
        PRODUCT_ADDITION,
        PRODUCT_MODIFY;
    }

    /**
     * Receives the product after a request succeeds or fails; its amount may hold the sent
     * difference or total rather than the stored value.
     */
    public interface OnDismissListener {
        void onDismiss(SmartListProduct product);
    }

}
