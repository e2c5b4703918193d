/*
 * Confirmation dialog built from fragment arguments. onCreateView inflates the layout and binds
 * views with ButterKnife. onViewCreated then fills in the title, the optional subtitle, the
 * optional button label and the optional no button from the Bundle. Clicks arrive through the
 * @OnClick methods; the call-to-action notifies the callback set by setDismissCallBack before it
 * dismisses.
 */
package it.gallafen.android.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

/**
 * Asks the user to confirm an action. Arguments: EXTRA_TITLE, EXTRA_SUBTITLE (a CharSequence, may
 * be styled; hidden when absent), EXTRA_BUTTON_LABEL and EXTRA_SHOW_NO_BUTTON. Only the
 * call-to-action button reports to the DialogDismissCallBack; "no" and close just dismiss.
 */
public class GenericConfirmationDialog extends DialogFragment {

    private static final String EXTRA_TITLE = "it.retapps.smartbip.ui.EXTRA_TITLE";
    private static final String EXTRA_SUBTITLE = "it.retapps.smartbip.ui.EXTRA_SUBTITLE";
    private static final String EXTRA_BUTTON_LABEL = "it.retapps.smartbip.ui.EXTRA_BUTTON_LABEL";
    private static final String EXTRA_SHOW_NO_BUTTON = "it.retapps.smartbip.ui.EXTRA_SHOW_NO_BUTTON";

    public interface DialogDismissCallBack {
        void onDismissed();
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.call_to_action_button)
    MaterialButton callToActionButton;
    @BindView(R.id.no_button)
    MaterialButton noButton;

    /**
     * Held only in this field, not in the arguments, so on a fragment recreated by the system it
     * is null and the call-to-action just dismisses.
     */
    private DialogDismissCallBack dismissCallBack;

    public void setDismissCallBack(DialogDismissCallBack dismissCallBack) {
        this.dismissCallBack = dismissCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform title bar, since the layout draws its own title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Base_SfFloatingDialogStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The transparent window background lets the layout's own shape show instead of the
            // theme's dialog frame; the null checks cover a fragment that has no dialog window.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.generic_popup_confirmation_screen, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments an empty Bundle is used, so the title and subtitle get null text, the
        // subtitle is hidden and the no button is gone.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        title.setText(args.getString(EXTRA_TITLE));
        CharSequence subtitleText = args.getCharSequence(EXTRA_SUBTITLE);
        subtitle.setText(subtitleText);
        // TextUtils.isEmpty treats a missing key (null) and an empty text the same way.
        subtitle.setVisibility(TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE);
        // containsKey keeps the layout's default label when no label is passed; a key mapped to
        // null still clears the text.
        if (args.containsKey(EXTRA_BUTTON_LABEL)) {
            callToActionButton.setText(args.getString(EXTRA_BUTTON_LABEL));
        }
        // getBoolean defaults to false, so the no button appears only when the flag is passed as
        // true.
        noButton.setVisibility(args.getBoolean(EXTRA_SHOW_NO_BUTTON) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.call_to_action_button)
    void onCallToActionButtonClicked() {
        // The callback runs before dismiss(), while the dialog is still showing.
        if (dismissCallBack != null) {
            dismissCallBack.onDismissed();
        }
        dismiss();
    }

    @OnClick(R.id.no_button)
    void onNoButtonClicked() {
        dismiss();
    }

    @OnClick(R.id.close_dialog_button)
    void onCloseDialogButtonClicked() {
        dismiss();
    }
}
