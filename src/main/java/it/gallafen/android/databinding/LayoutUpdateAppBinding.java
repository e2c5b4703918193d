/*
 * Binds R.layout.layout_update_app to five required children under a RelativeLayout root: three
 * TextViews, an ImageView and a MaterialButton from the Material Components library. Inflation
 * goes through inflate, which delegates to bind. bind checks each child by ID and type, then
 * either returns a binding whose public final fields are all non-null or throws before any object
 * is built.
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

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class LayoutUpdateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appUpdateMsg;

  @NonNull
  public final TextView appUpdateTitle;

  @NonNull
  public final TextView appUpdateTitle2;

  @NonNull
  public final ImageView gallafenLogo;

  /**
   * Declared as MaterialButton, so a plain Button under R.id.update fails in bind with
   * ClassCastException instead of being bound.
   */
  @NonNull
  public final MaterialButton update;

  private LayoutUpdateAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView appUpdateMsg,
      @NonNull TextView appUpdateTitle, @NonNull TextView appUpdateTitle2,
      @NonNull ImageView gallafenLogo, @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.appUpdateMsg = appUpdateMsg;
    this.appUpdateTitle = appUpdateTitle;
    this.appUpdateTitle2 = appUpdateTitle2;
    this.gallafenLogo = gallafenLogo;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the inflater returns the
    // layout's own root rather than parent, which bind needs in order to cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.layout_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateAppBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.app_update_msg;
      missingName = "appUpdateMsg";
      TextView appUpdateMsg = rootView.findViewById(id);
      if (appUpdateMsg == null) {
        break missingId;
      }

      id = R.id.app_update_title;
      missingName = "appUpdateTitle";
      TextView appUpdateTitle = rootView.findViewById(id);
      if (appUpdateTitle == null) {
        break missingId;
      }

      // app_update_title2 is checked separately from app_update_title; both must be present, and
      // whichever is missing is reported by its own field name.
      id = R.id.app_update_title2;
      missingName = "appUpdateTitle2";
      TextView appUpdateTitle2 = rootView.findViewById(id);
      if (appUpdateTitle2 == null) {
        break missingId;
      }

      id = R.id.gallafen_logo;
      missingName = "gallafenLogo";
      ImageView gallafenLogo = rootView.findViewById(id);
      if (gallafenLogo == null) {
        break missingId;
      }

      id = R.id.update;
      missingName = "update";
      MaterialButton update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      return new LayoutUpdateAppBinding((RelativeLayout) rootView, appUpdateMsg, appUpdateTitle,
          appUpdateTitle2, gallafenLogo, update);
    }
    // For example, a layout lacking gallafen_logo produces "Missing required view with ID:
    // gallafenLogo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
