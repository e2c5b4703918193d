/*
 * Binds the custom_dialog_leaflet_layout tree: a RelativeLayout root holding two MaterialButtons,
 * a RecyclerView and a title TextView. inflate builds the tree and passes it to bind. bind
 * resolves the four ids in the order no, recyclerView, title, yes, and throws on the first one
 * that is absent.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class CustomDialogLeafletLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton yes;

  private CustomDialogLeafletLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton no, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.no = no;
    this.recyclerView = recyclerView;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLeafletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLeafletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does it, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.custom_dialog_leaflet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLeafletLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // missingId is set before each search, so only the first missing view is reported. A tree
    // without R.id.title reports 'Missing required view with ID: title', even if R.id.yes is also
    // absent.
    missingId: {
      missingId = "no";
      MaterialButton no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "yes";
      MaterialButton yes = rootView.findViewById(R.id.yes);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the top-level view is not a RelativeLayout.
      return new CustomDialogLeafletLayoutBinding((RelativeLayout) rootView, no, recyclerView, title,
          yes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
