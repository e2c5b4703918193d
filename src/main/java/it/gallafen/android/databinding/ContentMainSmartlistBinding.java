/*
 * Holds the views of the content_main_smartlist layout: a FrameLayout root and one FrameLayout
 * child located by R.id.content_main_smartlist. Both inflate overloads end in bind, and the
 * constructor is private, so every instance has both fields set.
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

public final class ContentMainSmartlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentMainSmartlist;

  private ContentMainSmartlistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentMainSmartlist) {
    this.rootView = rootView;
    this.contentMainSmartlist = contentMainSmartlist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainSmartlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root gets no parent layout
    // params, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainSmartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main_smartlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainSmartlistBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // If the lookup returns null, the labeled block is left early. The NullPointerException below
    // then reports 'contentMainSmartlist', which is the field name rather than the resource id
    // name.
    missingId: {
      missingId = "contentMainSmartlist";
      FrameLayout contentMainSmartlist = rootView.findViewById(R.id.content_main_smartlist);
      if (contentMainSmartlist == null) {
        break missingId;
      }

      return new ContentMainSmartlistBinding((FrameLayout) rootView, contentMainSmartlist);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
