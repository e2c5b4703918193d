/*
 * Binds tutorial_pager_card, exposing its LinearLayout root, an ImageView and a TextView as final
 * fields. inflate creates the tree and hands it to bind, which finds both children and returns the
 * binding or throws NullPointerException naming the missing one.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class TutorialPagerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutorialCardImage;

  @NonNull
  public final TextView tutorialCardSummary;

  private TutorialPagerCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tutorialCardImage, @NonNull TextView tutorialCardSummary) {
    this.rootView = rootView;
    this.tutorialCardImage = tutorialCardImage;
    this.tutorialCardSummary = tutorialCardSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialPagerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialPagerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the root receives layout params from parent yet stays
    // detached. A true flag then calls addView, so parent must not be null.
    View root = inflater.inflate(R.layout.tutorial_pager_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialPagerCardBinding bind(@NonNull View rootView) {
    String missingId;
    // If the image is missing, the block exits before the summary is searched, so only
    // tutorialCardImage is reported even when both are absent.
    missingId: {
      missingId = "tutorialCardImage";
      ImageView tutorialCardImage = (ImageView) rootView.findViewById(R.id.tutorial_card_image);
      if (tutorialCardImage == null) {
        break missingId;
      }

      missingId = "tutorialCardSummary";
      TextView tutorialCardSummary = (TextView) rootView.findViewById(R.id.tutorial_card_summary);
      if (tutorialCardSummary == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new TutorialPagerCardBinding((LinearLayout) rootView, tutorialCardImage,
          tutorialCardSummary);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
