/*
 * Looks up each view of the store detail layout by resource id inside the source view and stores
 * it in the matching field of the StoreDetailFragment. Seven of those views also get debounced
 * click listeners that call the fragment's handler methods. All lookups happen in the constructor,
 * so a missing id or a view of the wrong class fails at that point rather than later. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it has cleared the fragment's fields. unbind works once: it nulls target, and a second
 * call throws IllegalStateException.
 */
package it.gallafen.android.fragments.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import it.gallafen.android.R;

public final class StoreDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private StoreDetailFragment target;

  /**
   * Kept apart from target.storeAddress so unbind can still reach the view to remove its listener
   * after the fragment field has been nulled; the six View fields below play the same role for
   * their views.
   */
  private View storeAddressView;

  private View storePhoneNumberView;

  private View storeEmailView;

  private View storeLinkView;

  private View storeWebCamButtonView;

  private View storeGalleryButtonView;

  private View storeLocationButtonView;

  /**
   * Each quoted description string is only used to build the error message when a lookup or cast
   * fails; it does not affect which view is found.
   */
  public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two separate steps here because the same untyped view is needed both for
    // the click listener and for the saved field below.
    view = Utils.findRequiredView(source, R.id.store_address, "field 'storeAddress' and method 'onStoreAddressClicked'");
    target.storeAddress = Utils.castView(view, R.id.store_address, "field 'storeAddress'", TextView.class);
    storeAddressView = view;
    // The debouncing listener swallows a second click that arrives before the first has been
    // handled, so a quick double tap calls onStoreAddressClicked once; the same holds for the
    // other six listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreAddressClicked();
      }
    });
    // Views that only fill a field, with no click handler, use the combined find-and-cast call.
    target.storeAddressDistance = Utils.findRequiredViewAsType(source, R.id.store_address_distance, "field 'storeAddressDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_phone_number, "field 'storePhoneNumber' and method 'onStorePhoneNumberClicked'");
    target.storePhoneNumber = Utils.castView(view, R.id.store_phone_number, "field 'storePhoneNumber'", TextView.class);
    storePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStorePhoneNumberClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_email, "field 'storeEmail' and method 'onStoreEmailClicked'");
    target.storeEmail = Utils.castView(view, R.id.store_email, "field 'storeEmail'", TextView.class);
    storeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_link, "field 'storeLink' and method 'onStoreLinkClicked'");
    target.storeLink = Utils.castView(view, R.id.store_link, "field 'storeLink'", TextView.class);
    storeLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreLinkClicked();
      }
    });
    target.storeSchedule = Utils.findRequiredViewAsType(source, R.id.store_schedule, "field 'storeSchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_webcam_button, "field 'storeWebCamButton' and method 'onStoreWebCamButtonClicked'");
    target.storeWebCamButton = Utils.castView(view, R.id.store_webcam_button, "field 'storeWebCamButton'", MaterialButton.class);
    storeWebCamButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreWebCamButtonClicked();
      }
    });
    target.storeInfo = Utils.findRequiredViewAsType(source, R.id.store_infos, "field 'storeInfo'", TextView.class);
    target.storeImageBanner = Utils.findRequiredViewAsType(source, R.id.store_image_banner, "field 'storeImageBanner'", ImageView.class);
    target.storeTextBanner = Utils.findRequiredViewAsType(source, R.id.store_text_banner, "field 'storeTextBanner'", TextView.class);
    target.storeScheduleContainer = Utils.findRequiredViewAsType(source, R.id.store_schedule_container, "field 'storeScheduleContainer'", LinearLayout.class);
    target.storeSpecialScheduleContainer = Utils.findRequiredViewAsType(source, R.id.store_special_schedule_container, "field 'storeSpecialScheduleContainer'", LinearLayout.class);
    target.storeSpecialSchedule = Utils.findRequiredViewAsType(source, R.id.store_special_schedule, "field 'storeSpecialSchedule'", TextView.class);
    target.storeInfoContainer = Utils.findRequiredViewAsType(source, R.id.store_infos_container, "field 'storeInfoContainer'", LinearLayout.class);
    target.storeServicesContainer = Utils.findRequiredViewAsType(source, R.id.store_services_container, "field 'storeServicesContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_gallery_button, "field 'storeGalleryButton' and method 'onStoreGalleryButtonClicked'");
    target.storeGalleryButton = Utils.castView(view, R.id.store_gallery_button, "field 'storeGalleryButton'", MaterialButton.class);
    storeGalleryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreGalleryButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_location_button, "field 'storeLocationButton' and method 'onStoreLocationButtonClicked'");
    target.storeLocationButton = Utils.castView(view, R.id.store_location_button, "field 'storeLocationButton'", MaterialButton.class);
    storeLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreLocationButtonClicked();
      }
    });
    // The two ViewPagers are looked up separately from the WormDotsIndicator views assigned at the
    // end; any linking of pager and dots is left to the fragment.
    target.servicesPager = Utils.findRequiredViewAsType(source, R.id.services_viewpager, "field 'servicesPager'", ViewPager.class);
    target.storeLeafletsContainer = Utils.findRequiredViewAsType(source, R.id.store_leaflets_container, "field 'storeLeafletsContainer'", LinearLayout.class);
    target.leafletsPager = Utils.findRequiredViewAsType(source, R.id.leaflets_viewpager, "field 'leafletsPager'", ViewPager.class);
    target.servicesDotsViewPager = Utils.findRequiredViewAsType(source, R.id.services_dots_viewpager, "field 'servicesDotsViewPager'", WormDotsIndicator.class);
    target.leafletsDotsViewPager = Utils.findRequiredViewAsType(source, R.id.leaflets_dots_viewpager, "field 'leafletsDotsViewPager'", WormDotsIndicator.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so target can be nulled first while the fields below are still cleared
    // through the old reference.
    StoreDetailFragment target = this.target;
    // A second unbind, or one after a failed clear, stops here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping the
    // old views reachable.
    target.storeAddress = null;
    target.storeAddressDistance = null;
    target.storePhoneNumber = null;
    target.storeEmail = null;
    target.storeLink = null;
    target.storeSchedule = null;
    target.storeWebCamButton = null;
    target.storeInfo = null;
    target.storeImageBanner = null;
    target.storeTextBanner = null;
    target.storeScheduleContainer = null;
    target.storeSpecialScheduleContainer = null;
    target.storeSpecialSchedule = null;
    target.storeInfoContainer = null;
    target.storeServicesContainer = null;
    target.storeGalleryButton = null;
    target.storeLocationButton = null;
    target.servicesPager = null;
    target.storeLeafletsContainer = null;
    target.leafletsPager = null;
    target.servicesDotsViewPager = null;
    target.leafletsDotsViewPager = null;

    // The anonymous listeners hold the fragment, so removing them breaks the link from each view
    // back to it; the order of these pairs does not matter.
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    storePhoneNumberView.setOnClickListener(null);
    storePhoneNumberView = null;
    storeEmailView.setOnClickListener(null);
    storeEmailView = null;
    storeLinkView.setOnClickListener(null);
    storeLinkView = null;
    storeWebCamButtonView.setOnClickListener(null);
    storeWebCamButtonView = null;
    storeGalleryButtonView.setOnClickListener(null);
    storeGalleryButtonView = null;
    storeLocationButtonView.setOnClickListener(null);
    storeLocationButtonView = null;
  }
}
