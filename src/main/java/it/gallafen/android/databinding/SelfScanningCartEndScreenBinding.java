/*
 * Holds typed references to the views of the self_scanning_cart_end_screen layout, so callers read
 * fields instead of searching the view tree. Either inflate overload builds the tree and hands its
 * root to bind, which finds each required child by ID and passes them all to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. The toolbar child is
 * wrapped in its own ServiceActionbarBinding, so that binding is built as part of this one. No
 * field is reassigned after construction.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class SelfScanningCartEndScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cartQrcode;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final CoordinatorLayout contentMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView screenImage;

  @NonNull
  public final RelativeLayout sfCartEndBaseContainer;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Holds the nested binding built from the toolbar View, not the View itself.
   */
  @NonNull
  public final ServiceActionbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private SelfScanningCartEndScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cartQrcode, @NonNull MaterialButton closeButton,
      @NonNull CoordinatorLayout contentMain, @NonNull ProgressBar progressBar,
      @NonNull ImageView screenImage, @NonNull RelativeLayout sfCartEndBaseContainer,
      @NonNull TextView summary, @NonNull TextView title, @NonNull ServiceActionbarBinding toolbar) {
    this.rootView = rootView;
    this.cartQrcode = cartQrcode;
    this.closeButton = closeButton;
    this.contentMain = contentMain;
    this.progressBar = progressBar;
    this.screenImage = screenImage;
    this.sfCartEndBaseContainer = sfCartEndBaseContainer;
    this.summary = summary;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfScanningCartEndScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfScanningCartEndScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies matching
    // layout params, and the addView below does the attaching. With attachToRoot true the inflater
    // would return the parent instead of the layout's root, and the cast in bind expects the
    // layout's root.
    View root = inflater.inflate(R.layout.self_scanning_cart_end_screen, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfScanningCartEndScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "cartQrcode";
      ImageView cartQrcode = rootView.findViewById(R.id.cart_qrcode);
      if (cartQrcode == null) {
        break missingId;
      }

      missingId = "closeButton";
      MaterialButton closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "contentMain";
      CoordinatorLayout contentMain = rootView.findViewById(R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "screenImage";
      ImageView screenImage = rootView.findViewById(R.id.screen_image);
      if (screenImage == null) {
        break missingId;
      }

      missingId = "sfCartEndBaseContainer";
      RelativeLayout sfCartEndBaseContainer = rootView.findViewById(R.id.sf_cart_end_base_container);
      if (sfCartEndBaseContainer == null) {
        break missingId;
      }

      missingId = "summary";
      TextView summary = rootView.findViewById(R.id.summary);
      if (summary == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ServiceActionbarBinding binding_toolbar = ServiceActionbarBinding.bind(toolbar);

      // The cast expects the layout's top view to be a FrameLayout. Passing any other root to bind
      // throws ClassCastException here, even after all lookups succeed.
      return new SelfScanningCartEndScreenBinding((FrameLayout) rootView, cartQrcode, closeButton,
          contentMain, progressBar, screenImage, sfCartEndBaseContainer, summary, title,
          binding_toolbar);
    }
    // Reached only through a break, so missingId names the first absent view. For example, with
    // close_button absent the message ends in closeButton, and no later lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
