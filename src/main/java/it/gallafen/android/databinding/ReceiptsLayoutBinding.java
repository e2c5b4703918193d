/*
 * Holds typed references to the seven child views of the receipts_layout screen, among them a
 * RecyclerView list, a ProgressBar and three TextView tabs. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves each view by id in declaration order and builds
 * the binding only when every one exists. Otherwise it throws a NullPointerException whose message
 * holds the field name of the first missing view.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class ReceiptsLayoutBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, because bind casts the view it receives to that type before
   * constructing the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountTab;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final TextView dateTab;

  @NonNull
  public final Button digitalReceiptToogleBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView receiptsList;

  @NonNull
  public final TextView storeTab;

  /**
   * Private; instances exist only through bind, so every public field is non-null once a binding
   * has been returned.
   */
  private ReceiptsLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView amountTab,
      @NonNull ConstraintLayout contentMain, @NonNull TextView dateTab,
      @NonNull Button digitalReceiptToogleBtn, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView receiptsList, @NonNull TextView storeTab) {
    this.rootView = rootView;
    this.amountTab = amountTab;
    this.contentMain = contentMain;
    this.dateTab = dateTab;
    this.digitalReceiptToogleBtn = digitalReceiptToogleBtn;
    this.progressBar = progressBar;
    this.receiptsList = receiptsList;
    this.storeTab = storeTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; when attachToParent is requested, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.receipts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Lookups run in a fixed order and stop at the first miss. If progressBar is absent, the four
    // views before it are found, then the break jumps to the throw with "progressBar", and
    // receiptsList and storeTab are never searched.
    missingId: {
      id = R.id.amount_tab;
      missingName = "amountTab";
      TextView amountTab = rootView.findViewById(id);
      if (amountTab == null) {
        break missingId;
      }

      id = R.id.contentMain;
      missingName = "contentMain";
      ConstraintLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.date_tab;
      missingName = "dateTab";
      TextView dateTab = rootView.findViewById(id);
      if (dateTab == null) {
        break missingId;
      }

      id = R.id.digital_receipt_toogle_btn;
      missingName = "digitalReceiptToogleBtn";
      Button digitalReceiptToogleBtn = rootView.findViewById(id);
      if (digitalReceiptToogleBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receipts_list;
      missingName = "receiptsList";
      RecyclerView receiptsList = rootView.findViewById(id);
      if (receiptsList == null) {
        break missingId;
      }

      id = R.id.store_tab;
      missingName = "storeTab";
      TextView storeTab = rootView.findViewById(id);
      if (storeTab == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all seven lookups succeed, so a wrong root type
      // fails here and not as a missing view.
      return new ReceiptsLayoutBinding((FrameLayout) rootView, amountTab, contentMain, dateTab,
          digitalReceiptToogleBtn, progressBar, receiptsList, storeTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
