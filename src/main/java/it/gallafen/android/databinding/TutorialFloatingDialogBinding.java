/*
 * Binds tutorial_floating_dialog, exposing its RelativeLayout root, an ImageView, a
 * WormDotsIndicator, a TextView and a ViewPager as final fields. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind looks up all four children and returns the
 * binding, or throws NullPointerException naming the first one absent. The binding holds
 * references only and connects none of the views to each other.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import it.gallafen.android.R;

public final class TutorialFloatingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView even though the name says button; bind casts to ImageView, so the layout
   * must declare that type under R.id.close_button.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WormDotsIndicator tutorialCardsDotsViewpager;

  @NonNull
  public final TextView tutorialTitle;

  @NonNull
  public final ViewPager tutorialsPager;

  private TutorialFloatingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull WormDotsIndicator tutorialCardsDotsViewpager,
      @NonNull TextView tutorialTitle, @NonNull ViewPager tutorialsPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tutorialCardsDotsViewpager = tutorialCardsDotsViewpager;
    this.tutorialTitle = tutorialTitle;
    this.tutorialsPager = tutorialsPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFloatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFloatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_floating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFloatingDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // closeButton is checked first and tutorialsPager last. With both missing, the error names
    // closeButton because the block is left at the first null.
    missingId: {
      missingId = "closeButton";
      ImageView closeButton = (ImageView) rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "tutorialCardsDotsViewpager";
      WormDotsIndicator tutorialCardsDotsViewpager =
          (WormDotsIndicator) rootView.findViewById(R.id.tutorial_cards_dots_viewpager);
      if (tutorialCardsDotsViewpager == null) {
        break missingId;
      }

      missingId = "tutorialTitle";
      TextView tutorialTitle = (TextView) rootView.findViewById(R.id.tutorial_title);
      if (tutorialTitle == null) {
        break missingId;
      }

      missingId = "tutorialsPager";
      ViewPager tutorialsPager = (ViewPager) rootView.findViewById(R.id.tutorials_pager);
      if (tutorialsPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new TutorialFloatingDialogBinding((RelativeLayout) rootView, closeButton,
          tutorialCardsDotsViewpager, tutorialTitle, tutorialsPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
