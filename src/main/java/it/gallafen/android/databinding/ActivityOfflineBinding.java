/*
 * Holds the offline screen's four ID views under a LinearLayout root: a text view, a logo image, a
 * MaterialButton and a Toolbar. Callers either inflate the layout or bind an existing tree. bind
 * looks the views up in the order check_network_tv, home_logo, open_cartamica_btn, toolbar. It
 * throws NullPointerException naming the first absent one, so views after it are never searched.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkNetworkTv;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final MaterialButton openCartamicaBtn;

  /**
   * Typed as the AndroidX Toolbar, so the view under this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityOfflineBinding(@NonNull LinearLayout rootView, @NonNull TextView checkNetworkTv,
      @NonNull ImageView homeLogo, @NonNull MaterialButton openCartamicaBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkNetworkTv = checkNetworkTv;
    this.homeLogo = homeLogo;
    this.openCartamicaBtn = openCartamicaBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater receives parent only to build the
   * root's layout parameters.
   */
  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.check_network_tv;
      TextView checkNetworkTv = rootView.findViewById(id);
      if (checkNetworkTv == null) {
        missingName = "checkNetworkTv";
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = rootView.findViewById(id);
      if (homeLogo == null) {
        missingName = "homeLogo";
        break missingId;
      }

      id = R.id.open_cartamica_btn;
      MaterialButton openCartamicaBtn = rootView.findViewById(id);
      if (openCartamicaBtn == null) {
        missingName = "openCartamicaBtn";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingName = "toolbar";
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups pass.
      return new ActivityOfflineBinding((LinearLayout) rootView, checkNetworkTv, homeLogo,
          openCartamicaBtn, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
