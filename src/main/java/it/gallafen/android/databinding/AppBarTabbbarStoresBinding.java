package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import it.gallafen.android.R;

/**
 * Typed handle on the app_bar_tabbbar_stores layout, whose root is itself a TabLayout. bind fills
 * storesTabbar or throws; the TabLayout turns its TabItems into tabs and keeps no view of them, so
 * listTabbar and mapTabbar are null once inflated.
 */
public final class AppBarTabbbarStoresBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @Nullable
  public final TabItem listTabbar;

  @Nullable
  public final TabItem mapTabbar;

  @NonNull
  public final TabLayout storesTabbar;

  private AppBarTabbbarStoresBinding(@NonNull TabLayout rootView, @Nullable TabItem listTabbar,
      @Nullable TabItem mapTabbar, @NonNull TabLayout storesTabbar) {
    this.rootView = rootView;
    this.listTabbar = listTabbar;
    this.mapTabbar = mapTabbar;
    this.storesTabbar = storesTabbar;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTabbbarStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTabbbarStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done below, so bind gets the inflated root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.app_bar_tabbbar_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTabbbarStoresBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      TabItem listTabbar = rootView.findViewById(R.id.listTabbar);

      TabItem mapTabbar = rootView.findViewById(R.id.mapTabbar);

      missingId = "storesTabbar";
      // findViewById also checks rootView itself, so this can be the same object as the root when
      // the root carries this id.
      TabLayout storesTabbar = rootView.findViewById(R.id.stores_tabbar);
      if (storesTabbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a TabLayout.
      return new AppBarTabbbarStoresBinding((TabLayout) rootView, listTabbar, mapTabbar,
          storesTabbar);
    }
    // The message names the first field in lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
