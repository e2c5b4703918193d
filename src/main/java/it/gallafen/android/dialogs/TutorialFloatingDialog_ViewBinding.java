/*
 * Binds a TutorialFloatingDialog to its layout: the constructor stores the title, pager and dots
 * indicator on the dialog's fields and sends debounced taps on the close button to
 * onCloseButtonClicked. unbind clears those fields and the listener, and throws if the bindings
 * were already cleared.
 */
package it.gallafen.android.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import it.gallafen.android.R;

public final class TutorialFloatingDialog_ViewBinding implements Unbinder {
  private TutorialFloatingDialog target;

  private View closeButtonView;

  public TutorialFloatingDialog_ViewBinding(final TutorialFloatingDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", TextView.class);
    target.tutorialsPager = Utils.findRequiredViewAsType(source, R.id.tutorials_pager, "field 'tutorialsPager'", ViewPager.class);
    target.tutorialCardsDotsViewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_cards_dots_viewpager, "field 'tutorialCardsDotsViewPager'", WormDotsIndicator.class);
    View view;
    // Only the close button's view is kept, since the dialog has no field for it and unbind must
    // reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialFloatingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialTitle = null;
    target.tutorialsPager = null;
    target.tutorialCardsDotsViewPager = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
