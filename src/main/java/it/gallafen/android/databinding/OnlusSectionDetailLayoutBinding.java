/*
 * Binds onlus_section_detail_layout to typed references. inflate builds the tree from the
 * resource, can attach it, and hands the root to bind. bind looks up fourteen child views by id in
 * field order: an EditText, two MaterialButtons, two ImageButtons, a ScrollView, a
 * NestedScrollView, two LinearLayouts, an ImageView, three TextViews and a ProgressBar. It stores
 * them with the FrameLayout root in final public fields. The first id not found ends binding with
 * a NullPointerException, so a constructed instance has every reference set.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class OnlusSectionDetailLayoutBinding implements ViewBinding {
  /**
   * FrameLayout root; bind casts the view it receives to this type, so the layout must have a
   * FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the shared id contentMain. ProductAvailabilityLayoutBinding binds a LinearLayout under
   * the same id, so the NestedScrollView type here holds only for this layout's tree.
   */
  @NonNull
  public final NestedScrollView contentMain;

  @NonNull
  public final MaterialButton donateAllButton;

  @NonNull
  public final MaterialButton donateButton;

  /**
   * An EditText, so it holds whatever text is entered; this class applies no parsing or range
   * checks to the amount.
   */
  @NonNull
  public final EditText donationAmount;

  @NonNull
  public final LinearLayout donationContainer;

  @NonNull
  public final ImageButton donationMinusButton;

  @NonNull
  public final ImageButton donationPlusButton;

  @NonNull
  public final ScrollView infoBodyContainer;

  @NonNull
  public final TextView gallafenEnabledOnlusPointsRedemptionDescriptionTv;

  @NonNull
  public final TextView onlusSectionDetailFillerText;

  @NonNull
  public final ImageView onlusSectionLogo;

  @NonNull
  public final TextView onlusSectionName;

  @NonNull
  public final LinearLayout onlusTitleContainer;

  @NonNull
  public final ProgressBar progressBar;

  private OnlusSectionDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView contentMain, @NonNull MaterialButton donateAllButton,
      @NonNull MaterialButton donateButton, @NonNull EditText donationAmount,
      @NonNull LinearLayout donationContainer, @NonNull ImageButton donationMinusButton,
      @NonNull ImageButton donationPlusButton, @NonNull ScrollView infoBodyContainer,
      @NonNull TextView gallafenEnabledOnlusPointsRedemptionDescriptionTv,
      @NonNull TextView onlusSectionDetailFillerText, @NonNull ImageView onlusSectionLogo,
      @NonNull TextView onlusSectionName, @NonNull LinearLayout onlusTitleContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.donateAllButton = donateAllButton;
    this.donateButton = donateButton;
    this.donationAmount = donationAmount;
    this.donationContainer = donationContainer;
    this.donationMinusButton = donationMinusButton;
    this.donationPlusButton = donationPlusButton;
    this.infoBodyContainer = infoBodyContainer;
    this.gallafenEnabledOnlusPointsRedemptionDescriptionTv = gallafenEnabledOnlusPointsRedemptionDescriptionTv;
    this.onlusSectionDetailFillerText = onlusSectionDetailFillerText;
    this.onlusSectionLogo = onlusSectionLogo;
    this.onlusSectionName = onlusSectionName;
    this.onlusTitleContainer = onlusTitleContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlusSectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlusSectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets it build layout params for the
    // parent's type. addView below does the attaching, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.onlus_section_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlusSectionDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its field name.
    int id;
    String missingId;
    // Fourteen lookups run in field order, and missingId is reassigned before each one. The lookup
    // that first returns null decides the message, and no later view is searched.
    missingId: {
      id = R.id.contentMain;
      missingId = "contentMain";
      // findViewById also checks rootView itself, and its result is cast to the declared type on
      // assignment. A view with this id but of another class therefore causes a ClassCastException
      // rather than the missing-view error.
      NestedScrollView contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.donate_all_button;
      missingId = "donateAllButton";
      MaterialButton donateAllButton = rootView.findViewById(id);
      if (donateAllButton == null) {
        break missingId;
      }

      id = R.id.donate_button;
      missingId = "donateButton";
      MaterialButton donateButton = rootView.findViewById(id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.donation_amount;
      missingId = "donationAmount";
      EditText donationAmount = rootView.findViewById(id);
      if (donationAmount == null) {
        break missingId;
      }

      id = R.id.donation_container;
      missingId = "donationContainer";
      LinearLayout donationContainer = rootView.findViewById(id);
      if (donationContainer == null) {
        break missingId;
      }

      id = R.id.donation_minus_button;
      missingId = "donationMinusButton";
      ImageButton donationMinusButton = rootView.findViewById(id);
      if (donationMinusButton == null) {
        break missingId;
      }

      id = R.id.donation_plus_button;
      missingId = "donationPlusButton";
      ImageButton donationPlusButton = rootView.findViewById(id);
      if (donationPlusButton == null) {
        break missingId;
      }

      id = R.id.info_body_container;
      missingId = "infoBodyContainer";
      ScrollView infoBodyContainer = rootView.findViewById(id);
      if (infoBodyContainer == null) {
        break missingId;
      }

      id = R.id.gallafenEnabledOnlusPointsRedemptionDescription_tv;
      // The message carries the field name, not the resource id name, so a failure here reports
      // gallafenEnabledOnlusPointsRedemptionDescriptionTv.
      missingId = "gallafenEnabledOnlusPointsRedemptionDescriptionTv";
      TextView gallafenEnabledOnlusPointsRedemptionDescriptionTv = rootView.findViewById(id);
      if (gallafenEnabledOnlusPointsRedemptionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.onlus_section_detail_filler_text;
      missingId = "onlusSectionDetailFillerText";
      TextView onlusSectionDetailFillerText = rootView.findViewById(id);
      if (onlusSectionDetailFillerText == null) {
        break missingId;
      }

      id = R.id.onlus_section_logo;
      missingId = "onlusSectionLogo";
      ImageView onlusSectionLogo = rootView.findViewById(id);
      if (onlusSectionLogo == null) {
        break missingId;
      }

      id = R.id.onlus_section_name;
      missingId = "onlusSectionName";
      TextView onlusSectionName = rootView.findViewById(id);
      if (onlusSectionName == null) {
        break missingId;
      }

      id = R.id.onlus_title_container;
      missingId = "onlusTitleContainer";
      LinearLayout onlusTitleContainer = rootView.findViewById(id);
      if (onlusTitleContainer == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, all fourteen children are known non-null and the
      // constructor below runs.
      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if every child exists but the root is a LinearLayout, the cast throws
      // ClassCastException here, after all the lookups have succeeded.
      return new OnlusSectionDetailLayoutBinding((FrameLayout) rootView, contentMain,
          donateAllButton, donateButton, donationAmount, donationContainer, donationMinusButton,
          donationPlusButton, infoBodyContainer, gallafenEnabledOnlusPointsRedemptionDescriptionTv,
          onlusSectionDetailFillerText, onlusSectionLogo, onlusSectionName, onlusTitleContainer,
          progressBar);
    }
    // Reached only by a break. The message is the fixed prefix plus the field name, for example
    // Missing required view with ID: donationAmount when that EditText is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
