/*
 * Wraps the content_main_onlus layout, whose root must be a FrameLayout, and exposes one inner
 * frame found by R.id.content_main_onlus. inflate builds the tree and defers to bind, which either
 * returns the binding or throws.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class ContentMainOnlusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentMainOnlus;

  private ContentMainOnlusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentMainOnlus) {
    this.rootView = rootView;
    this.contentMainOnlus = contentMainOnlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainOnlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainOnlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater. Calling
    // with a null parent and true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.content_main_onlus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainOnlusBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "contentMainOnlus";
      FrameLayout contentMainOnlus = rootView.findViewById(R.id.content_main_onlus);
      if (contentMainOnlus == null) {
        break missingId;
      }

      // Reached only when the inner frame was found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ContentMainOnlusBinding((FrameLayout) rootView, contentMainOnlus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
