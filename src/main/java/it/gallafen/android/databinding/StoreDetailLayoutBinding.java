/*
 * Gathers twenty-two child views of one detail layout, along with its LinearLayout root, into
 * public final fields. inflate creates the tree with the inflater's own attachment turned off,
 * adds it to the parent only when attachToParent is true, and calls bind. bind looks up each id in
 * field-name order, casts each result to its field type, and stops at the first id that finds
 * nothing, throwing NullPointerException with that field's name. When all lookups succeed, bind
 * passes the views to the private constructor positionally, so the order of the constructor's
 * parameters must match the order of the arguments.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import it.gallafen.android.R;

public final class StoreDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dots indicator and the pager it sits beside are found separately, and bind sets up no link
   * between them.
   */
  @NonNull
  public final WormDotsIndicator leafletsDotsViewpager;

  @NonNull
  public final ViewPager leafletsViewpager;

  @NonNull
  public final WormDotsIndicator servicesDotsViewpager;

  @NonNull
  public final ViewPager servicesViewpager;

  /**
   * The address and its distance are two separate TextViews, and each must be present or bind
   * fails.
   */
  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeAddressDistance;

  @NonNull
  public final TextView storeEmail;

  @NonNull
  public final MaterialButton storeGalleryButton;

  @NonNull
  public final ImageView storeImageBanner;

  @NonNull
  public final TextView storeInfos;

  /**
   * Each container and the text view beside it are looked up independently. findViewById searches
   * the whole tree, so a text view need not be a direct child of its container for its lookup to
   * succeed.
   */
  @NonNull
  public final LinearLayout storeInfosContainer;

  @NonNull
  public final LinearLayout storeLeafletsContainer;

  @NonNull
  public final TextView storeLink;

  @NonNull
  public final MaterialButton storeLocationButton;

  @NonNull
  public final TextView storePhoneNumber;

  @NonNull
  public final TextView storeSchedule;

  @NonNull
  public final LinearLayout storeScheduleContainer;

  @NonNull
  public final LinearLayout storeServicesContainer;

  @NonNull
  public final TextView storeSpecialSchedule;

  @NonNull
  public final LinearLayout storeSpecialScheduleContainer;

  @NonNull
  public final TextView storeTextBanner;

  @NonNull
  public final MaterialButton storeWebcamButton;

  /**
   * Arguments are positional and many share a type, such as nine TextViews and five LinearLayouts.
   * Swapping two of them at the call in bind would still compile but would store views in the
   * wrong fields.
   */
  private StoreDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WormDotsIndicator leafletsDotsViewpager, @NonNull ViewPager leafletsViewpager,
      @NonNull WormDotsIndicator servicesDotsViewpager, @NonNull ViewPager servicesViewpager,
      @NonNull TextView storeAddress, @NonNull TextView storeAddressDistance,
      @NonNull TextView storeEmail, @NonNull MaterialButton storeGalleryButton,
      @NonNull ImageView storeImageBanner, @NonNull TextView storeInfos,
      @NonNull LinearLayout storeInfosContainer, @NonNull LinearLayout storeLeafletsContainer,
      @NonNull TextView storeLink, @NonNull MaterialButton storeLocationButton,
      @NonNull TextView storePhoneNumber, @NonNull TextView storeSchedule,
      @NonNull LinearLayout storeScheduleContainer, @NonNull LinearLayout storeServicesContainer,
      @NonNull TextView storeSpecialSchedule,
      @NonNull LinearLayout storeSpecialScheduleContainer, @NonNull TextView storeTextBanner,
      @NonNull MaterialButton storeWebcamButton) {
    this.rootView = rootView;
    this.leafletsDotsViewpager = leafletsDotsViewpager;
    this.leafletsViewpager = leafletsViewpager;
    this.servicesDotsViewpager = servicesDotsViewpager;
    this.servicesViewpager = servicesViewpager;
    this.storeAddress = storeAddress;
    this.storeAddressDistance = storeAddressDistance;
    this.storeEmail = storeEmail;
    this.storeGalleryButton = storeGalleryButton;
    this.storeImageBanner = storeImageBanner;
    this.storeInfos = storeInfos;
    this.storeInfosContainer = storeInfosContainer;
    this.storeLeafletsContainer = storeLeafletsContainer;
    this.storeLink = storeLink;
    this.storeLocationButton = storeLocationButton;
    this.storePhoneNumber = storePhoneNumber;
    this.storeSchedule = storeSchedule;
    this.storeScheduleContainer = storeScheduleContainer;
    this.storeServicesContainer = storeServicesContainer;
    this.storeSpecialSchedule = storeSpecialSchedule;
    this.storeSpecialScheduleContainer = storeSpecialScheduleContainer;
    this.storeTextBanner = storeTextBanner;
    this.storeWebcamButton = storeWebcamButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind received, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static StoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters come from a container and the root is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true requires a non-null
    // parent; either way the returned binding holds the layout root.
    View root = inflater.inflate(R.layout.store_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its field name goes into the error.
    int id;
    String missingName;
    // Lookups follow field-name order, so if both store_email and store_link are absent,
    // storeEmail is reported, as "Missing required view with ID: storeEmail".
    missingId: {
      id = R.id.leaflets_dots_viewpager;
      missingName = "leafletsDotsViewpager";
      // The result is cast to WormDotsIndicator on assignment; another view type under this id
      // throws ClassCastException, not the missing-view error.
      WormDotsIndicator leafletsDotsViewpager = rootView.findViewById(id);
      if (leafletsDotsViewpager == null) {
        break missingId;
      }

      id = R.id.leaflets_viewpager;
      missingName = "leafletsViewpager";
      ViewPager leafletsViewpager = rootView.findViewById(id);
      if (leafletsViewpager == null) {
        break missingId;
      }

      id = R.id.services_dots_viewpager;
      missingName = "servicesDotsViewpager";
      WormDotsIndicator servicesDotsViewpager = rootView.findViewById(id);
      if (servicesDotsViewpager == null) {
        break missingId;
      }

      id = R.id.services_viewpager;
      missingName = "servicesViewpager";
      ViewPager servicesViewpager = rootView.findViewById(id);
      if (servicesViewpager == null) {
        break missingId;
      }

      id = R.id.store_address;
      missingName = "storeAddress";
      TextView storeAddress = rootView.findViewById(id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_address_distance;
      missingName = "storeAddressDistance";
      TextView storeAddressDistance = rootView.findViewById(id);
      if (storeAddressDistance == null) {
        break missingId;
      }

      id = R.id.store_email;
      missingName = "storeEmail";
      TextView storeEmail = rootView.findViewById(id);
      if (storeEmail == null) {
        break missingId;
      }

      id = R.id.store_gallery_button;
      missingName = "storeGalleryButton";
      MaterialButton storeGalleryButton = rootView.findViewById(id);
      if (storeGalleryButton == null) {
        break missingId;
      }

      // The banner image and storeTextBanner are separate lookups, and both are required even if
      // only one is shown.
      id = R.id.store_image_banner;
      missingName = "storeImageBanner";
      ImageView storeImageBanner = rootView.findViewById(id);
      if (storeImageBanner == null) {
        break missingId;
      }

      id = R.id.store_infos;
      missingName = "storeInfos";
      TextView storeInfos = rootView.findViewById(id);
      if (storeInfos == null) {
        break missingId;
      }

      id = R.id.store_infos_container;
      missingName = "storeInfosContainer";
      LinearLayout storeInfosContainer = rootView.findViewById(id);
      if (storeInfosContainer == null) {
        break missingId;
      }

      id = R.id.store_leaflets_container;
      missingName = "storeLeafletsContainer";
      LinearLayout storeLeafletsContainer = rootView.findViewById(id);
      if (storeLeafletsContainer == null) {
        break missingId;
      }

      id = R.id.store_link;
      missingName = "storeLink";
      TextView storeLink = rootView.findViewById(id);
      if (storeLink == null) {
        break missingId;
      }

      // The three MaterialButton fields (gallery, location, webcam) are each required. A layout
      // without one of them fails at its lookup.
      id = R.id.store_location_button;
      missingName = "storeLocationButton";
      MaterialButton storeLocationButton = rootView.findViewById(id);
      if (storeLocationButton == null) {
        break missingId;
      }

      id = R.id.store_phone_number;
      missingName = "storePhoneNumber";
      TextView storePhoneNumber = rootView.findViewById(id);
      if (storePhoneNumber == null) {
        break missingId;
      }

      id = R.id.store_schedule;
      missingName = "storeSchedule";
      TextView storeSchedule = rootView.findViewById(id);
      if (storeSchedule == null) {
        break missingId;
      }

      id = R.id.store_schedule_container;
      missingName = "storeScheduleContainer";
      LinearLayout storeScheduleContainer = rootView.findViewById(id);
      if (storeScheduleContainer == null) {
        break missingId;
      }

      id = R.id.store_services_container;
      missingName = "storeServicesContainer";
      LinearLayout storeServicesContainer = rootView.findViewById(id);
      if (storeServicesContainer == null) {
        break missingId;
      }

      id = R.id.store_special_schedule;
      missingName = "storeSpecialSchedule";
      TextView storeSpecialSchedule = rootView.findViewById(id);
      if (storeSpecialSchedule == null) {
        break missingId;
      }

      id = R.id.store_special_schedule_container;
      missingName = "storeSpecialScheduleContainer";
      LinearLayout storeSpecialScheduleContainer = rootView.findViewById(id);
      if (storeSpecialScheduleContainer == null) {
        break missingId;
      }

      id = R.id.store_text_banner;
      missingName = "storeTextBanner";
      TextView storeTextBanner = rootView.findViewById(id);
      if (storeTextBanner == null) {
        break missingId;
      }

      id = R.id.store_webcam_button;
      missingName = "storeWebcamButton";
      MaterialButton storeWebcamButton = rootView.findViewById(id);
      if (storeWebcamButton == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups have returned non-null. The cast then expects
      // the root to be a LinearLayout, and any other root type throws ClassCastException.
      return new StoreDetailLayoutBinding((LinearLayout) rootView, leafletsDotsViewpager,
          leafletsViewpager, servicesDotsViewpager, servicesViewpager, storeAddress,
          storeAddressDistance, storeEmail, storeGalleryButton, storeImageBanner, storeInfos,
          storeInfosContainer, storeLeafletsContainer, storeLink, storeLocationButton,
          storePhoneNumber, storeSchedule, storeScheduleContainer, storeServicesContainer,
          storeSpecialSchedule, storeSpecialScheduleContainer, storeTextBanner, storeWebcamButton);
    }
    // missingName is definitely assigned here, because every break that leaves the block comes
    // after an assignment to it. The message uses the camelCase field name, such as
    // storeWebcamButton, and not the id's spelling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
