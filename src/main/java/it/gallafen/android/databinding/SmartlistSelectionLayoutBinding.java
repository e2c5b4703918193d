/*
 * Gives typed access to twelve child views of one layout, plus its FrameLayout root. inflate
 * creates the tree with attachment turned off, adds it to the parent by hand when attachToParent
 * is true, and then calls bind. bind looks up each id in field-name order and either builds the
 * binding or throws on the first view it cannot find. The views are kept in public final fields
 * for the life of the binding, and getRoot returns the same root each time.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.CustomEditText;

public final class SmartlistSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton activitySmartListSelectionFab;

  @NonNull
  public final CoordinatorLayout contentMain;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final LinearLayout currentListContainer;

  @NonNull
  public final MaterialButton deleteButton;

  /**
   * inputSmartlistTitle and inputSmartlistTitleLayout are looked up separately by id, and nothing
   * here checks that one is nested inside the other.
   */
  @NonNull
  public final CustomEditText inputSmartlistTitle;

  @NonNull
  public final TextInputLayout inputSmartlistTitleLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerListSmartlist and recyclerListSmartlistContainer are also separate lookups; bind
   * relies only on their ids, not on how they are nested.
   */
  @NonNull
  public final RecyclerView recyclerListSmartlist;

  @NonNull
  public final SwipeRefreshLayout recyclerListSmartlistContainer;

  @NonNull
  public final TextView smartlistAvailableListsTitle;

  @NonNull
  public final TextView smartlistCurrentListTitle;

  private SmartlistSelectionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton activitySmartListSelectionFab,
      @NonNull CoordinatorLayout contentMain, @NonNull MaterialButton copyButton,
      @NonNull LinearLayout currentListContainer, @NonNull MaterialButton deleteButton,
      @NonNull CustomEditText inputSmartlistTitle,
      @NonNull TextInputLayout inputSmartlistTitleLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerListSmartlist,
      @NonNull SwipeRefreshLayout recyclerListSmartlistContainer,
      @NonNull TextView smartlistAvailableListsTitle,
      @NonNull TextView smartlistCurrentListTitle) {
    this.rootView = rootView;
    this.activitySmartListSelectionFab = activitySmartListSelectionFab;
    this.contentMain = contentMain;
    this.copyButton = copyButton;
    this.currentListContainer = currentListContainer;
    this.deleteButton = deleteButton;
    this.inputSmartlistTitle = inputSmartlistTitle;
    this.inputSmartlistTitleLayout = inputSmartlistTitleLayout;
    this.progressBar = progressBar;
    this.recyclerListSmartlist = recyclerListSmartlist;
    this.recyclerListSmartlistContainer = recyclerListSmartlistContainer;
    this.smartlistAvailableListsTitle = smartlistAvailableListsTitle;
    this.smartlistCurrentListTitle = smartlistCurrentListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartlistSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so layout parameters on the root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartlistSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call and happens through addView afterwards, so the value
    // passed to bind is always the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.smartlist_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartlistSelectionLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its field name goes into the error.
    int id;
    String missingName;
    // Lookups run in field-name order, so when copy_button and delete_button are both absent the
    // message names only copyButton.
    missingId: {
      id = R.id.activity_smart_list_selection_fab;
      missingName = "activitySmartListSelectionFab";
      // findViewById searches rootView and all its descendants, and the result is cast on
      // assignment; a view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      FloatingActionButton activitySmartListSelectionFab = rootView.findViewById(id);
      if (activitySmartListSelectionFab == null) {
        break missingId;
      }

      id = R.id.contentMain;
      missingName = "contentMain";
      CoordinatorLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.copy_button;
      missingName = "copyButton";
      MaterialButton copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.current_list_container;
      missingName = "currentListContainer";
      LinearLayout currentListContainer = rootView.findViewById(id);
      if (currentListContainer == null) {
        break missingId;
      }

      id = R.id.delete_button;
      missingName = "deleteButton";
      MaterialButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The title field is looked up before its layout, so if both are absent the error names
      // inputSmartlistTitle.
      id = R.id.input_smartlist_title;
      missingName = "inputSmartlistTitle";
      // The assignment casts the result to CustomEditText; a plain EditText or any other view
      // under this id fails here with ClassCastException.
      CustomEditText inputSmartlistTitle = rootView.findViewById(id);
      if (inputSmartlistTitle == null) {
        break missingId;
      }

      id = R.id.input_smartlist_title_layout;
      missingName = "inputSmartlistTitleLayout";
      TextInputLayout inputSmartlistTitleLayout = rootView.findViewById(id);
      if (inputSmartlistTitleLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_list_smartlist;
      missingName = "recyclerListSmartlist";
      RecyclerView recyclerListSmartlist = rootView.findViewById(id);
      if (recyclerListSmartlist == null) {
        break missingId;
      }

      id = R.id.recycler_list_smartlist_container;
      missingName = "recyclerListSmartlistContainer";
      SwipeRefreshLayout recyclerListSmartlistContainer = rootView.findViewById(id);
      if (recyclerListSmartlistContainer == null) {
        break missingId;
      }

      id = R.id.smartlist_available_lists_title;
      missingName = "smartlistAvailableListsTitle";
      TextView smartlistAvailableListsTitle = rootView.findViewById(id);
      if (smartlistAvailableListsTitle == null) {
        break missingId;
      }

      id = R.id.smartlist_current_list_title;
      missingName = "smartlistCurrentListTitle";
      TextView smartlistCurrentListTitle = rootView.findViewById(id);
      if (smartlistCurrentListTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null. The cast then expects the
      // root to be a FrameLayout.
      return new SmartlistSelectionLayoutBinding((FrameLayout) rootView,
          activitySmartListSelectionFab, contentMain, copyButton, currentListContainer,
          deleteButton, inputSmartlistTitle, inputSmartlistTitleLayout, progressBar,
          recyclerListSmartlist, recyclerListSmartlistContainer, smartlistAvailableListsTitle,
          smartlistCurrentListTitle);
    }
    // missingName is definitely assigned here, because the only way out of the block other than
    // return is a break, and every break follows an assignment to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
