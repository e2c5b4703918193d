/*
 * Binds the onlus section detail fragment's views and wires four buttons (plus, minus, donate and
 * donate-all) to the fragment's handlers. The constructor reuses one local view variable for each
 * clickable lookup and stores each view in its own field, so unbind can later detach every
 * listener. Unbind clears the typed fields first, then the four listeners, and throws if the
 * binding was already cleared. Every id must exist in the layout with the expected type, or
 * construction throws.
 */
package it.gallafen.android.fragments.onlus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class OnlusSectionDetailFragment_ViewBinding implements Unbinder {
  private OnlusSectionDetailFragment target;

  /**
   * These four fields hold the same views as the typed button fields and stay set until unbind,
   * after the fragment's own fields are gone.
   */
  private View donationPlusButtonClickView;

  private View donationMinusButtonClickView;

  private View donateButtonClickView;

  private View donateAllButtonClickView;

  public OnlusSectionDetailFragment_ViewBinding(OnlusSectionDetailFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is of another
    // type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.contentMain, "field 'contentMain'", NestedScrollView.class);
    target.onlusSectionLogo = Utils.findRequiredViewAsType(source, R.id.onlus_section_logo, "field 'onlusSectionLogo'", ImageView.class);
    target.onlusSectionName = Utils.findRequiredViewAsType(source, R.id.onlus_section_name, "field 'onlusSectionName'", TextView.class);
    target.onlusSectionDetailFillerText = Utils.findRequiredViewAsType(source, R.id.onlus_section_detail_filler_text, "field 'onlusSectionDetailFillerText'", TextView.class);
    target.donationAmount = Utils.findRequiredViewAsType(source, R.id.donation_amount, "field 'donationAmount'", TextView.class);
    // Plus and minus are ImageButtons while donate and donate-all are MaterialButtons; each cast
    // checks the layout against that type.
    View view = Utils.findRequiredView(source, R.id.donation_plus_button, "field 'donationPlusButton' and method 'onDonationPlusButtonPressed'");
    target.donationPlusButton = Utils.castView(view, R.id.donation_plus_button, "field 'donationPlusButton'",
        ImageButton.class);
    donationPlusButtonClickView = view;
    // Each debounced listener drops a repeat tap that comes before it re-enables on the main
    // thread, so a fast double tap on plus calls onDonationPlusButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonationPlusButtonPressed();
      }
    });
    // The previous button is already stored in donationPlusButtonClickView, so reusing view loses
    // nothing.
    view = Utils.findRequiredView(source, R.id.donation_minus_button, "field 'donationMinusButton' and method 'onDonationMinusButtonPressed'");
    target.donationMinusButton = Utils.castView(view, R.id.donation_minus_button, "field 'donationMinusButton'",
        ImageButton.class);
    donationMinusButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonationMinusButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.donate_button, "field 'donateButton' and method 'onDonateButtonClicked'");
    target.donateButton = Utils.castView(view, R.id.donate_button, "field 'donateButton'", MaterialButton.class);
    donateButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.donate_all_button, "field 'donateAllButton' and method 'onDonateAllButtonClicked'");
    target.donateAllButton = Utils.castView(view, R.id.donate_all_button, "field 'donateAllButton'", MaterialButton.class);
    donateAllButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonateAllButtonClicked();
      }
    });
    target.donationContainer = Utils.findRequiredViewAsType(source, R.id.donation_container, "field 'donationContainer'", LinearLayout.class);
    // The field name matches the id apart from the _tv suffix spelling, so renaming either side
    // must keep them aligned.
    target.gallafenEnabledOnlusPointsRedemptionDescriptionTv = Utils.findRequiredViewAsType(source, R.id.gallafenEnabledOnlusPointsRedemptionDescription_tv, "field 'gallafenEnabledOnlusPointsRedemptionDescriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlusSectionDetailFragment target = this.target;
    // A second unbind throws here because the first nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentMain = null;
    target.onlusSectionLogo = null;
    target.onlusSectionName = null;
    target.onlusSectionDetailFillerText = null;
    target.donationAmount = null;
    target.donationPlusButton = null;
    target.donationMinusButton = null;
    target.donateButton = null;
    target.donateAllButton = null;
    target.donationContainer = null;
    target.gallafenEnabledOnlusPointsRedemptionDescriptionTv = null;

    // Each listener captured the fragment, so clearing all four removes those references; each
    // ClickView field is non-null here because the constructor either set it or threw.
    donationPlusButtonClickView.setOnClickListener(null);
    donationPlusButtonClickView = null;
    donationMinusButtonClickView.setOnClickListener(null);
    donationMinusButtonClickView = null;
    donateButtonClickView.setOnClickListener(null);
    donateButtonClickView = null;
    donateAllButtonClickView.setOnClickListener(null);
    donateAllButtonClickView = null;
  }
}
