/*
 * Binds nav_header_main. bind finds profile_picture as an ImageButton and title as a TextView
 * under a LinearLayout root. The inflate overloads inflate the layout unattached, optionally add
 * it to a parent, then pass it to bind. A missing view stops binding with a NullPointerException
 * naming its field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton profilePicture;

  @NonNull
  public final TextView title;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton profilePicture, @NonNull TextView title) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    String missingId;
    // profile_picture is checked first, so when both views are missing the message names
    // profilePicture.
    missingId: {
      missingId = "profilePicture";
      ImageButton profilePicture = rootView.findViewById(R.id.profile_picture);
      if (profilePicture == null) {
        break missingId;
      }

      missingId = "title";
      // The id comes from the app's imported R, not android.R.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NavHeaderMainBinding((LinearLayout) rootView, profilePicture, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
