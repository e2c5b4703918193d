/*
 * Binds R.layout.layout_game_contest_dialog to four required children, three TextViews and an
 * ImageView, under a RelativeLayout root. inflate creates the view tree and delegates to bind,
 * which resolves the children by ID in field order and builds the binding. The fields are final
 * and set only by the private constructor, so bind or inflate is the only way to obtain an
 * instance.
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

import it.gallafen.android.R;

public final class LayoutGameContestDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final TextView gamePoints;

  @NonNull
  public final TextView gameResult;

  @NonNull
  public final ImageView imageClosed;

  private LayoutGameContestDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gameDescription, @NonNull TextView gamePoints,
      @NonNull TextView gameResult, @NonNull ImageView imageClosed) {
    this.rootView = rootView;
    this.gameDescription = gameDescription;
    this.gamePoints = gamePoints;
    this.gameResult = gameResult;
    this.imageClosed = imageClosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameContestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root comes back without parameters taken from its XML layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameContestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_contest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameContestDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    // Lookups run in the order game_description, game_points, game_result, image_closed and stop
    // at the first miss, so when several views are absent only the earliest one is named in the
    // exception.
    missingId: {
      id = R.id.game_description;
      missingName = "gameDescription";
      TextView gameDescription = rootView.findViewById(id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.game_points;
      missingName = "gamePoints";
      TextView gamePoints = rootView.findViewById(id);
      if (gamePoints == null) {
        break missingId;
      }

      id = R.id.game_result;
      missingName = "gameResult";
      TextView gameResult = rootView.findViewById(id);
      if (gameResult == null) {
        break missingId;
      }

      id = R.id.image_closed;
      missingName = "imageClosed";
      ImageView imageClosed = rootView.findViewById(id);
      if (imageClosed == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type makes this line
      // throw ClassCastException after all four lookups have succeeded.
      return new LayoutGameContestDialogBinding((RelativeLayout) rootView, gameDescription,
          gamePoints, gameResult, imageClosed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
