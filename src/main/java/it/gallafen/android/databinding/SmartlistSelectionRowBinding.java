/*
 * Binds one row layout whose root is a CardView. inflate creates the row unattached and adds it to
 * a parent only when asked. bind then fetches six views by id into public final fields, or throws
 * NullPointerException naming the first view it cannot find. getRoot gives back the card that bind
 * received.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SmartlistSelectionRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout baseSmartlistRow;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton duplicateButton;

  @NonNull
  public final TextView smartListSelectionRowLastUpdated;

  @NonNull
  public final TextView smartListSelectionRowName;

  /**
   * findViewById also checks the view it is called on, so if the root card itself carries this id,
   * this field and rootView are the same object.
   */
  @NonNull
  public final CardView smartListSelectionRowRoot;

  private SmartlistSelectionRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout baseSmartlistRow, @NonNull ImageButton deleteButton,
      @NonNull ImageButton duplicateButton, @NonNull TextView smartListSelectionRowLastUpdated,
      @NonNull TextView smartListSelectionRowName, @NonNull CardView smartListSelectionRowRoot) {
    this.rootView = rootView;
    this.baseSmartlistRow = baseSmartlistRow;
    this.deleteButton = deleteButton;
    this.duplicateButton = duplicateButton;
    this.smartListSelectionRowLastUpdated = smartListSelectionRowLastUpdated;
    this.smartListSelectionRowName = smartListSelectionRowName;
    this.smartListSelectionRowRoot = smartListSelectionRowRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is typed as CardView, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static SmartlistSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartlistSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the inflater uses parent only to create
    // layout parameters for the card, and the card stays unattached; with attachToParent true,
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.smartlist_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartlistSelectionRowBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its field name goes into the error.
    int id;
    String missingName;
    missingId: {
      // Lookups run in field-name order. With base_smartlist_row and delete_button both absent,
      // the message is "Missing required view with ID: baseSmartlistRow".
      id = R.id.base_smartlist_row;
      missingName = "baseSmartlistRow";
      ConstraintLayout baseSmartlistRow = rootView.findViewById(id);
      if (baseSmartlistRow == null) {
        break missingId;
      }

      id = R.id.delete_button;
      missingName = "deleteButton";
      // The same deleteButton field name also appears in the selection layout binding, where it is
      // a MaterialButton. Each bind searches only its own root, so the two lookups never see each
      // other's views.
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.duplicate_button;
      missingName = "duplicateButton";
      ImageButton duplicateButton = rootView.findViewById(id);
      if (duplicateButton == null) {
        break missingId;
      }

      id = R.id.smart_list_selection_row_last_updated;
      missingName = "smartListSelectionRowLastUpdated";
      TextView smartListSelectionRowLastUpdated = rootView.findViewById(id);
      if (smartListSelectionRowLastUpdated == null) {
        break missingId;
      }

      id = R.id.smart_list_selection_row_name;
      missingName = "smartListSelectionRowName";
      TextView smartListSelectionRowName = rootView.findViewById(id);
      if (smartListSelectionRowName == null) {
        break missingId;
      }

      id = R.id.smart_list_selection_row_root;
      missingName = "smartListSelectionRowRoot";
      CardView smartListSelectionRowRoot = rootView.findViewById(id);
      if (smartListSelectionRowRoot == null) {
        break missingId;
      }

      // The cast expects a CardView root; any other root type throws ClassCastException after all
      // six lookups have passed.
      return new SmartlistSelectionRowBinding((CardView) rootView, baseSmartlistRow, deleteButton,
          duplicateButton, smartListSelectionRowLastUpdated, smartListSelectionRowName,
          smartListSelectionRowRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
