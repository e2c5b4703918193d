/*
 * Binds the offline fidelity layout: two images, two text views and two LinearLayouts under a
 * RelativeLayout root. inflate loads the layout and passes the root to bind. bind searches
 * background, fidelity_barcode, fidelity_card, fidelity_card_container, footer_container and
 * username_info in that order. The first absent ID stops the search and becomes the
 * NullPointerException message, so a layout missing both fidelity_card and username_info reports
 * only fidelityCard. The object is immutable once built, since its fields are set once in the
 * private constructor.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class ActivityOfflineFidelityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Only an ImageView reference; nothing in this class draws content into it.
   */
  @NonNull
  public final ImageView fidelityBarcode;

  @NonNull
  public final TextView fidelityCard;

  @NonNull
  public final LinearLayout fidelityCardContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView usernameInfo;

  /**
   * Reachable only from bind, which has confirmed every argument is non-null before calling.
   */
  private ActivityOfflineFidelityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView fidelityBarcode,
      @NonNull TextView fidelityCard, @NonNull LinearLayout fidelityCardContainer,
      @NonNull LinearLayout footerContainer, @NonNull TextView usernameInfo) {
    this.rootView = rootView;
    this.background = background;
    this.fidelityBarcode = fidelityBarcode;
    this.fidelityCard = fidelityCard;
    this.fidelityCardContainer = fidelityCardContainer;
    this.footerContainer = footerContainer;
    this.usernameInfo = usernameInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout parameters from any parent.
   */
  @NonNull
  public static ActivityOfflineFidelityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_offline_fidelity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineFidelityBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        missingName = "background";
        break missingId;
      }

      id = R.id.fidelity_barcode;
      ImageView fidelityBarcode = rootView.findViewById(id);
      if (fidelityBarcode == null) {
        missingName = "fidelityBarcode";
        break missingId;
      }

      id = R.id.fidelity_card;
      TextView fidelityCard = rootView.findViewById(id);
      if (fidelityCard == null) {
        missingName = "fidelityCard";
        break missingId;
      }

      id = R.id.fidelity_card_container;
      LinearLayout fidelityCardContainer = rootView.findViewById(id);
      if (fidelityCardContainer == null) {
        missingName = "fidelityCardContainer";
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        missingName = "footerContainer";
        break missingId;
      }

      id = R.id.username_info;
      TextView usernameInfo = rootView.findViewById(id);
      if (usernameInfo == null) {
        missingName = "usernameInfo";
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after all six
      // lookups have succeeded.
      return new ActivityOfflineFidelityBinding((RelativeLayout) rootView, background,
          fidelityBarcode, fidelityCard, fidelityCardContainer, footerContainer, usernameInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
