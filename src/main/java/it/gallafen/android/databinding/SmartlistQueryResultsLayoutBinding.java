/*
 * Turns one inflated layout into a holder of typed references: inflate builds the view tree, adds
 * it to a parent only when asked, and passes the root to bind. bind finds four child views by id
 * and stores them, with the FrameLayout root, in public final fields that are set once. Code that
 * already has an inflated tree can call bind directly. Both paths therefore go through the same
 * checks.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistQueryResultsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final CoordinatorLayout contentMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView queryList;

  private SmartlistQueryResultsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backTitle, @NonNull CoordinatorLayout contentMain,
      @NonNull ProgressBar progressBar, @NonNull ListView queryList) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.contentMain = contentMain;
    this.progressBar = progressBar;
    this.queryList = queryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartlistQueryResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root is
    // created with no parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartlistQueryResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // binding's root is the layout's own root and not the parent; attachToParent true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.smartlist_query_results_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartlistQueryResultsLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its field name goes into the error.
    int id;
    String missingName;
    // Lookups follow field-name order. If back_title and query_list are both absent, only
    // backTitle is reported, as "Missing required view with ID: backTitle".
    missingId: {
      id = R.id.back_title;
      missingName = "backTitle";
      TextView backTitle = rootView.findViewById(id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.contentMain;
      missingName = "contentMain";
      CoordinatorLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.query_list;
      missingName = "queryList";
      ListView queryList = rootView.findViewById(id);
      if (queryList == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other root type throws ClassCastException here,
      // after all four lookups have succeeded.
      return new SmartlistQueryResultsLayoutBinding((FrameLayout) rootView, backTitle,
          contentMain, progressBar, queryList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
