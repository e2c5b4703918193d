/*
 * Binds the notifications_layout screen: a ConstraintLayout root with an empty-list TextView, a
 * label, a RecyclerView and a SwipeRefreshLayout. Either inflate overload inflates the layout
 * unattached, attaches it when asked, and passes the root to bind. bind resolves the four ids in a
 * fixed order and throws a NullPointerException naming the first missing field.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class NotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationsLayoutEmptyList;

  @NonNull
  public final TextView notificationsLayoutLabel;

  /**
   * The RecyclerView and the SwipeRefreshLayout below are found independently. bind does not check
   * how they are nested.
   */
  @NonNull
  public final RecyclerView notificationsLayoutListRv;

  @NonNull
  public final SwipeRefreshLayout notificationsLayoutListSrl;

  private NotificationsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationsLayoutEmptyList, @NonNull TextView notificationsLayoutLabel,
      @NonNull RecyclerView notificationsLayoutListRv,
      @NonNull SwipeRefreshLayout notificationsLayoutListSrl) {
    this.rootView = rootView;
    this.notificationsLayoutEmptyList = notificationsLayoutEmptyList;
    this.notificationsLayoutLabel = notificationsLayoutLabel;
    this.notificationsLayoutListRv = notificationsLayoutListRv;
    this.notificationsLayoutListSrl = notificationsLayoutListSrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root equal to the inflated ConstraintLayout, so bind's cast targets
    // the layout and not parent.
    View root = inflater.inflate(R.layout.notifications_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    String missingId;
    // Example: if only notifications_layout_list_srl is missing, the three earlier lookups succeed
    // and the message ends in notificationsLayoutListSrl.
    missingId: {
      missingId = "notificationsLayoutEmptyList";
      // The assignment casts the generic result. An id bound to a non-TextView throws
      // ClassCastException rather than breaking.
      TextView notificationsLayoutEmptyList =
          rootView.findViewById(R.id.notifications_layout_empty_list);
      if (notificationsLayoutEmptyList == null) {
        break missingId;
      }

      missingId = "notificationsLayoutLabel";
      TextView notificationsLayoutLabel = rootView.findViewById(R.id.notifications_layout_label);
      if (notificationsLayoutLabel == null) {
        break missingId;
      }

      missingId = "notificationsLayoutListRv";
      RecyclerView notificationsLayoutListRv =
          rootView.findViewById(R.id.notifications_layout_list_rv);
      if (notificationsLayoutListRv == null) {
        break missingId;
      }

      missingId = "notificationsLayoutListSrl";
      SwipeRefreshLayout notificationsLayoutListSrl =
          rootView.findViewById(R.id.notifications_layout_list_srl);
      if (notificationsLayoutListSrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NotificationsLayoutBinding((ConstraintLayout) rootView,
          notificationsLayoutEmptyList, notificationsLayoutLabel, notificationsLayoutListRv,
          notificationsLayoutListSrl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
