/*
 * Holds typed references to the self_scanning_cart_actionbar layout, whose root is a Toolbar. The
 * binding exposes a cart icon container, a logo ImageView, a MaterialButton and a Toolbar found by
 * id. Both inflate overloads end in bind. bind resolves the four views in order and either returns
 * the binding or throws a NullPointerException naming the first view that was not found.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class SelfScanningCartActionbarBinding implements ViewBinding {
  /**
   * bind casts the view it receives to Toolbar, so the layout's top element must be a Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout cartIconContainer;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final MaterialButton sfCartDeleteButton;

  @NonNull
  public final Toolbar toolbar;

  private SelfScanningCartActionbarBinding(@NonNull Toolbar rootView,
      @NonNull RelativeLayout cartIconContainer, @NonNull ImageView homeLogo,
      @NonNull MaterialButton sfCartDeleteButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartIconContainer = cartIconContainer;
    this.homeLogo = homeLogo;
    this.sfCartDeleteButton = sfCartDeleteButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfScanningCartActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the Toolbar is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfScanningCartActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the Toolbar root and not the parent;
    // addView attaches it only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.self_scanning_cart_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfScanningCartActionbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // The lookups run in order and the first null one breaks to the throw. For example, a layout
    // lacking sf_cart_delete_button reports "sfCartDeleteButton" after the container and the logo
    // were found.
    missingId: {
      id = R.id.cart_icon_container;
      missingName = "cartIconContainer";
      RelativeLayout cartIconContainer = rootView.findViewById(id);
      if (cartIconContainer == null) {
        break missingId;
      }

      id = R.id.home_logo;
      missingName = "homeLogo";
      ImageView homeLogo = rootView.findViewById(id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.sf_cart_delete_button;
      missingName = "sfCartDeleteButton";
      MaterialButton sfCartDeleteButton = rootView.findViewById(id);
      if (sfCartDeleteButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // findViewById also checks the view it is called on, so if the root Toolbar carries
      // R.id.toolbar, this field refers to the same object as getRoot.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to Toolbar only after all four lookups succeed.
      return new SelfScanningCartActionbarBinding((Toolbar) rootView, cartIconContainer, homeLogo,
          sfCartDeleteButton, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
