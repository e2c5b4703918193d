/*
 * Binds onlus_dashboard_layout, whose root is a NestedScrollView holding three TextViews, a
 * LinearLayout and a RecyclerView. The inflate overloads inflate the layout without attaching it,
 * attach it when asked, then hand the root to bind. bind resolves the five ids in a fixed order
 * and returns a binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class OnlusDashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView onlusDashboardTitle;

  @NonNull
  public final TextView onlusDetailFillerText;

  @NonNull
  public final TextView onlusDetailFillerTextTwo;

  /**
   * Typed LinearLayout, so the view under onlus_ranking_button must be a LinearLayout or a
   * subclass, or bind's assignment cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout onlusRankingButton;

  /**
   * Only the RecyclerView is bound; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView onlusRegionsList;

  private OnlusDashboardLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView onlusDashboardTitle, @NonNull TextView onlusDetailFillerText,
      @NonNull TextView onlusDetailFillerTextTwo, @NonNull LinearLayout onlusRankingButton,
      @NonNull RecyclerView onlusRegionsList) {
    this.rootView = rootView;
    this.onlusDashboardTitle = onlusDashboardTitle;
    this.onlusDetailFillerText = onlusDetailFillerText;
    this.onlusDetailFillerTextTwo = onlusDetailFillerTextTwo;
    this.onlusRankingButton = onlusRankingButton;
    this.onlusRegionsList = onlusRegionsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlusDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlusDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the NestedScrollView itself, which bind casts.
    View root = inflater.inflate(R.layout.onlus_dashboard_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlusDashboardLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    String missingId;
    // Example: if both filler texts are missing, the second check breaks first and the message
    // ends in onlusDetailFillerText.
    missingId: {
      missingId = "onlusDashboardTitle";
      TextView onlusDashboardTitle = rootView.findViewById(R.id.onlus_dashboard_title);
      if (onlusDashboardTitle == null) {
        break missingId;
      }

      missingId = "onlusDetailFillerText";
      TextView onlusDetailFillerText = rootView.findViewById(R.id.onlus_detail_filler_text);
      if (onlusDetailFillerText == null) {
        break missingId;
      }

      missingId = "onlusDetailFillerTextTwo";
      TextView onlusDetailFillerTextTwo =
          rootView.findViewById(R.id.onlus_detail_filler_text_two);
      if (onlusDetailFillerTextTwo == null) {
        break missingId;
      }

      missingId = "onlusRankingButton";
      LinearLayout onlusRankingButton = rootView.findViewById(R.id.onlus_ranking_button);
      if (onlusRankingButton == null) {
        break missingId;
      }

      missingId = "onlusRegionsList";
      RecyclerView onlusRegionsList = rootView.findViewById(R.id.onlus_regions_list);
      if (onlusRegionsList == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new OnlusDashboardLayoutBinding((NestedScrollView) rootView, onlusDashboardTitle,
          onlusDetailFillerText, onlusDetailFillerTextTwo, onlusRankingButton, onlusRegionsList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
