/*
 * View binding for the contest game activity layout: a ConstraintLayout root with an app bar and a
 * RecyclerView of tickets. Both inflate overloads end in bind, which looks each view up by id and
 * throws, naming the first one missing, before any binding is built.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import it.gallafen.android.R;

/**
 * Default implementation of {@link androidx.viewbinding.ViewBinding} for layout files.
 */
public final class ActivityContestGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind succeeds, so callers can use these fields without null checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView ticketList;

  private ActivityContestGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView ticketList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ticketList = ticketList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so the value passed to bind is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_contest_game, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestGameBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The app bar is checked before the ticket list, so when both are missing the message names
    // "appBarLayout".
    missingView: {
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        missingId = "appBarLayout";
        break missingView;
      }

      RecyclerView ticketList = rootView.findViewById(R.id.ticket_list);
      if (ticketList == null) {
        missingId = "ticketList";
        break missingView;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityContestGameBinding((ConstraintLayout) rootView, appBarLayout, ticketList);
    }
    // Reached only by a break from the block above, with missingId naming the field whose lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
