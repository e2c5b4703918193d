/*
 * Holds typed references to the self_scanning_cart_creation_screen layout: three info TextViews,
 * four MaterialButtons, a WebView, a ProgressBar, several containers and an included action bar.
 * The inflate overloads inflate the screen and hand its root to bind. bind resolves the thirteen
 * ids in a fixed order and stops at the first one absent, throwing a NullPointerException with
 * that field name. The last id is not kept as a plain view: it is passed to
 * ServiceActionbarBinding.bind, and that nested binding is what the toolbar field holds. Callers
 * reach the included bar's views through it.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class SelfScanningCartCreationScreenBinding implements ViewBinding {
  /**
   * bind casts the root it receives to FrameLayout, so the screen's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cartCreationSummaryTv;

  @NonNull
  public final TextView cartOpenInfoText;

  @NonNull
  public final TextView cartPendingToBePaidText;

  /**
   * Found through the shared R.id.contentMain id, but here the view must be a CoordinatorLayout;
   * the assignment cast in bind fails with ClassCastException if the view under that id is of
   * another type.
   */
  @NonNull
  public final CoordinatorLayout contentMain;

  @NonNull
  public final MaterialButton createNewCartButton;

  @NonNull
  public final MaterialButton createNewCartWRButton;

  @NonNull
  public final MaterialButton faqButton;

  @NonNull
  public final WebView mssWarningMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recoveredCartContainer;

  @NonNull
  public final MaterialButton reviewCartButton;

  @NonNull
  public final RelativeLayout sfCartCreationBaseContainer;

  /**
   * A nested binding and not a View. Its views are reached as toolbar's own fields, and its root
   * stands for the included bar.
   */
  @NonNull
  public final ServiceActionbarBinding toolbar;

  /**
   * Private, so instances come only from bind after every lookup and the nested bind have
   * completed.
   */
  private SelfScanningCartCreationScreenBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cartCreationSummaryTv, @NonNull TextView cartOpenInfoText,
      @NonNull TextView cartPendingToBePaidText, @NonNull CoordinatorLayout contentMain,
      @NonNull MaterialButton createNewCartButton, @NonNull MaterialButton createNewCartWRButton,
      @NonNull MaterialButton faqButton, @NonNull WebView mssWarningMessage,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout recoveredCartContainer,
      @NonNull MaterialButton reviewCartButton,
      @NonNull RelativeLayout sfCartCreationBaseContainer, @NonNull ServiceActionbarBinding toolbar) {
    this.rootView = rootView;
    this.cartCreationSummaryTv = cartCreationSummaryTv;
    this.cartOpenInfoText = cartOpenInfoText;
    this.cartPendingToBePaidText = cartPendingToBePaidText;
    this.contentMain = contentMain;
    this.createNewCartButton = createNewCartButton;
    this.createNewCartWRButton = createNewCartWRButton;
    this.faqButton = faqButton;
    this.mssWarningMessage = mssWarningMessage;
    this.progressBar = progressBar;
    this.recoveredCartContainer = recoveredCartContainer;
    this.reviewCartButton = reviewCartButton;
    this.sfCartCreationBaseContainer = sfCartCreationBaseContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfScanningCartCreationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfScanningCartCreationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root and not the parent; addView
    // attaches it only when asked, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.self_scanning_cart_creation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfScanningCartCreationScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Each lookup sets id and missingName before searching, so the throw below always reports the
    // view whose lookup failed. If mss_warning_message is missing, the first seven views are
    // found, the break fires, and the message names "mssWarningMessage"; progressBar and the views
    // after it are never searched.
    missingId: {
      id = R.id.cart_creation_summary_tv;
      missingName = "cartCreationSummaryTv";
      TextView cartCreationSummaryTv = rootView.findViewById(id);
      if (cartCreationSummaryTv == null) {
        break missingId;
      }

      id = R.id.cart_open_info_text;
      missingName = "cartOpenInfoText";
      TextView cartOpenInfoText = rootView.findViewById(id);
      if (cartOpenInfoText == null) {
        break missingId;
      }

      id = R.id.cart_pending_to_be_paid_text;
      missingName = "cartPendingToBePaidText";
      TextView cartPendingToBePaidText = rootView.findViewById(id);
      if (cartPendingToBePaidText == null) {
        break missingId;
      }

      id = R.id.contentMain;
      missingName = "contentMain";
      CoordinatorLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.create_new_cart_button;
      missingName = "createNewCartButton";
      MaterialButton createNewCartButton = rootView.findViewById(id);
      if (createNewCartButton == null) {
        break missingId;
      }

      id = R.id.create_new_cart_w_r_button;
      missingName = "createNewCartWRButton";
      MaterialButton createNewCartWRButton = rootView.findViewById(id);
      if (createNewCartWRButton == null) {
        break missingId;
      }

      id = R.id.faq_button;
      missingName = "faqButton";
      MaterialButton faqButton = rootView.findViewById(id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.mss_warning_message;
      missingName = "mssWarningMessage";
      // Declaring this as WebView casts the result of findViewById on assignment, so a view of
      // another type under this id fails with a ClassCastException.
      WebView mssWarningMessage = rootView.findViewById(id);
      if (mssWarningMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recovered_cart_container;
      missingName = "recoveredCartContainer";
      LinearLayout recoveredCartContainer = rootView.findViewById(id);
      if (recoveredCartContainer == null) {
        break missingId;
      }

      id = R.id.review_cart_button;
      missingName = "reviewCartButton";
      MaterialButton reviewCartButton = rootView.findViewById(id);
      if (reviewCartButton == null) {
        break missingId;
      }

      id = R.id.sf_cart_creation_base_container;
      missingName = "sfCartCreationBaseContainer";
      RelativeLayout sfCartCreationBaseContainer = rootView.findViewById(id);
      if (sfCartCreationBaseContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // Looked up as a plain View because it is only a handle passed to the nested bind; its
      // concrete type is checked there, not here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ServiceActionbarBinding.bind always receives a view
      // that exists; any failure inside it comes from its own lookups.
      ServiceActionbarBinding binding_toolbar = ServiceActionbarBinding.bind(toolbar);

      // The FrameLayout cast comes last, after every view and the nested binding were obtained, so
      // a wrong root type cannot be reported as a missing view.
      return new SelfScanningCartCreationScreenBinding((FrameLayout) rootView,
          cartCreationSummaryTv, cartOpenInfoText, cartPendingToBePaidText, contentMain,
          createNewCartButton, createNewCartWRButton, faqButton, mssWarningMessage, progressBar,
          recoveredCartContainer, reviewCartButton, sfCartCreationBaseContainer, binding_toolbar);
    }
    // Reached only through a break, never after a successful return; missingName then holds the
    // field name of the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
