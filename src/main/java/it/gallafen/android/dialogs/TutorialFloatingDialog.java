/*
 * Floating dialog that shows a Serializable Tutorial taken from its arguments. onCreateView
 * inflates the layout and binds views with ButterKnife. onViewCreated sets the title, a
 * TutorialCardsPagerAdapter over the cards and the dots indicator linked to that pager. The close
 * button only calls dismiss(). That dismissal, like a dismissal by back or an outside touch,
 * reaches the onDismiss override, which forwards it to the listener set with setDismissListener.
 */
package it.gallafen.android.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import it.gallafen.android.R;
import it.gallafen.android.adapters.TutorialCardsPagerAdapter;
import it.gallafen.android.models.Tutorial;

import java.util.ArrayList;

/**
 * Shows one tutorial (argument EXTRA_TUTORIAL_TO_SHOW): its title and its cards in a pager with
 * dots. The DismissListener hears every dismissal, by the close button, back or a touch outside.
 */
public class TutorialFloatingDialog extends DialogFragment {

    private static final String EXTRA_TUTORIAL_TO_SHOW = "it.gallafen.android.dialogs.EXTRA_TUTORIAL_TO_SHOW";

    public interface DismissListener {
        void onDismiss();
    }

    @BindView(R.id.tutorial_title)
    TextView tutorialTitle;
    @BindView(R.id.tutorials_pager)
    ViewPager tutorialsPager;
    @BindView(R.id.tutorial_cards_dots_viewpager)
    WormDotsIndicator tutorialCardsDotsViewPager;

    /**
     * Kept only in this field, so after the system recreates the fragment it is null until set
     * again, and dismissals are not forwarded.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme gives the floating look; STYLE_NO_TITLE leaves the title to tutorialTitle in
        // the layout.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Base_SfFloatingDialogStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Cleared in onResume, when the dialog window exists, so only the layout's own
            // background is drawn.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tutorial_floating_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No arguments or no value under the key gives null. A value of any other Serializable
        // type would throw on the cast.
        Tutorial tutorial = getArguments() != null
                ? (Tutorial) getArguments().getSerializable(EXTRA_TUTORIAL_TO_SHOW) : null;
        if (tutorial == null) {
            // With no tutorial the view stays as inflated: no title set, no pager adapter and no
            // dots bound.
            return;
        }
        tutorialTitle.setText(tutorial.title);
        // The adapter must be set before the dots are bound, since they count its pages.
        tutorialsPager.setAdapter(new TutorialCardsPagerAdapter(
                tutorial.cards != null ? tutorial.cards : new ArrayList<>()));
        // Binds the indicator to the pager that now has its adapter; null cards became an empty
        // list, which gives zero pages.
        tutorialCardsDotsViewPager.setViewPager(tutorialsPager);
    }

    @OnClick(R.id.close_button)
    void onCloseButtonClicked() {
        // The listener is not called here; it is reached through onDismiss below.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the dialog is already dismissed when the listener hears of it.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
