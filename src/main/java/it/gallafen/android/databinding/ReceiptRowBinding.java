/*
 * Holds typed references to the five child views of the receipt_row layout. Both inflate overloads
 * end in bind, which looks up each view by id in a fixed order. It either builds the binding or
 * throws, naming the first view it could not find. The root is kept private and is returned by
 * getRoot.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class ReceiptRowBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button seeReceiptButton;

  @NonNull
  public final TextView store;

  /**
   * Private, so each instance comes from bind, and only after all five lookups have succeeded.
   */
  private ReceiptRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout baseContainer, @NonNull TextView date, @NonNull Button seeReceiptButton,
      @NonNull TextView store) {
    this.rootView = rootView;
    this.amount = amount;
    this.baseContainer = baseContainer;
    this.date = date;
    this.seeReceiptButton = seeReceiptButton;
    this.store = store;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the inflated row and not the
    // parent; the parent still supplies layout params. A true attachToParent needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.receipt_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Each found view falls through to the next lookup, and a null result breaks out of this block
    // to the throw. For example, a row without date finds amount and baseContainer first and then
    // throws "Missing required view with ID: date"; seeReceiptButton and store are never searched.
    missingId: {
      id = R.id.amount;
      missingName = "amount";
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.base_container;
      missingName = "baseContainer";
      LinearLayout baseContainer = rootView.findViewById(id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.date;
      missingName = "date";
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.see_receipt_button;
      missingName = "seeReceiptButton";
      Button seeReceiptButton = rootView.findViewById(id);
      if (seeReceiptButton == null) {
        break missingId;
      }

      id = R.id.store;
      missingName = "store";
      TextView store = rootView.findViewById(id);
      if (store == null) {
        break missingId;
      }

      return new ReceiptRowBinding((LinearLayout) rootView, amount, baseContainer, date,
          seeReceiptButton, store);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
