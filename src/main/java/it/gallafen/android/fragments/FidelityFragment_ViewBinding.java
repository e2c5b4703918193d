/*
 * ButterKnife binding for FidelityFragment. The constructor looks up each required view in source
 * and stores it in a fragment field. Two views also get debounced click listeners that call
 * fragment methods, and those views are kept in the two ClickView fields. unbind works only once:
 * it nulls every bound field, then detaches both listeners through the kept views.
 */
package it.gallafen.android.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gallafen.android.R;

/**
 * Binds the fidelity card layout onto the fragment and routes taps on the go-to-profile button and
 * the exclusive gifts container.
 */
public final class FidelityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private FidelityFragment target;

  /**
   * Kept because unbind nulls the fragment's button field before it detaches the listener, and
   * needs its own reference for that.
   */
  private View goToProfileButtonClickView;

  private View exclusiveGiftsContainerClickView;

  /**
   * source must contain every id used below; a missing id or a view of another class makes
   * ButterKnife throw, with the quoted field or method description in the message.
   */
  public FidelityFragment_ViewBinding(final FidelityFragment target, View source) {
    this.target = target;

    target.cardBarcode = Utils.findRequiredViewAsType(source, R.id.fidelity_barcode, "field 'cardBarcode'", ImageView.class);
    target.fidelityCard = Utils.findRequiredViewAsType(source, R.id.fidelity_card, "field 'fidelityCard'", TextView.class);
    // Looked up once as a plain View, then cast for the field; the same reference carries the
    // listener and is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.go_to_profile_button, "field 'go_to_profile_button' and method 'onGoToProfileButtonClicked'");
    target.go_to_profile_button = Utils.castView(view, R.id.go_to_profile_button, "field 'go_to_profile_button'", Button.class);
    goToProfileButtonClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap runs
    // onGoToProfileButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so the click reaches
        // the fragment even while this.target is set.
        target.onGoToProfileButtonClicked();
      }
    });
    target.usernameInfo = Utils.findRequiredViewAsType(source, R.id.username_info, "field 'usernameInfo'", TextView.class);
    target.notificationsList = Utils.findRequiredViewAsType(source, R.id.notifications_list, "field 'notificationsList'", RecyclerView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.creditsText = Utils.findRequiredViewAsType(source, R.id.credits_text, "field 'creditsText'", TextView.class);
    // Reuses the local view variable. The listener calls onExclusiveDealsContainerClicked, while
    // the field is exclusiveGiftsContainer.
    view = Utils.findRequiredView(source, R.id.exclusive_gifts_container, "field 'exclusiveGiftsContainer' and method 'onExclusiveDealsContainerClicked'");
    target.exclusiveGiftsContainer = Utils.castView(view, R.id.exclusive_gifts_container, "field 'exclusiveGiftsContainer'", LinearLayout.class);
    exclusiveGiftsContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced in the same way as the profile button.
        target.onExclusiveDealsContainerClicked();
      }
    });
    target.birthdayCakeContainer = Utils.findRequiredViewAsType(source, R.id.birthday_cake_container, "field 'birthdayCakeContainer'", LinearLayout.class);
    target.userFidelityContainer = Utils.findRequiredViewAsType(source, R.id.user_fidelity_container, "field 'userFidelityContainer'", NestedScrollView.class);
    target.fidelityCardRegisterContainer = Utils.findRequiredViewAsType(source, R.id.fidelity_card_register_container, "field 'fidelityCardRegisterContainer'", LinearLayout.class);
    target.fidelityCardContainer = Utils.findRequiredViewAsType(source, R.id.fidelity_card_container, "field 'fidelityCardContainer'", LinearLayout.class);
    target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FidelityFragment target = this.target;
    // A second unbind throws IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any read of a bound field in the fragment yields null.
    target.cardBarcode = null;
    target.fidelityCard = null;
    target.go_to_profile_button = null;
    target.usernameInfo = null;
    target.notificationsList = null;
    target.background = null;
    target.creditsText = null;
    target.exclusiveGiftsContainer = null;
    target.birthdayCakeContainer = null;
    target.userFidelityContainer = null;
    target.fidelityCardRegisterContainer = null;
    target.fidelityCardContainer = null;
    target.message_tv = null;

    // Removing the listeners drops the views' references to anonymous listeners that hold the
    // fragment; the kept views are then released too.
    goToProfileButtonClickView.setOnClickListener(null);
    goToProfileButtonClickView = null;
    exclusiveGiftsContainerClickView.setOnClickListener(null);
    exclusiveGiftsContainerClickView = null;
  }
}
