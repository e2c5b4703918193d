/*
 * View binding for the actionbar layout, whose root is a Toolbar. It exposes the back button, gift
 * card, home logo, notification badge and toolbar as non-null fields. Both inflate overloads end
 * in bind, which looks up each view by id and throws, naming the first missing one, if any is
 * absent.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Default implementation of {@link androidx.viewbinding.ViewBinding} for layout files.
 */
public final class ActionbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The fields are final and set once by the private constructor, so a binding always refers to
   * the views it found in bind.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView giftCard;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageBadgeView notificationsBubble;

  @NonNull
  public final Toolbar toolbar;

  private ActionbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton backButton,
      @NonNull ImageView giftCard, @NonNull ImageView homeLogo,
      @NonNull ImageBadgeView notificationsBubble, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.giftCard = giftCard;
    this.homeLogo = homeLogo;
    this.notificationsBubble = notificationsBubble;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false; the root is added by hand below, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.actionbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each failed lookup sets missingId and leaves the labelled block, skipping the return and
    // falling through to the throw.
    missingView: {
      ImageButton backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        missingId = "backButton";
        break missingView;
      }

      ImageView giftCard = rootView.findViewById(R.id.gift_card);
      if (giftCard == null) {
        missingId = "giftCard";
        break missingView;
      }

      ImageView homeLogo = rootView.findViewById(R.id.home_logo);
      if (homeLogo == null) {
        missingId = "homeLogo";
        break missingView;
      }

      ImageBadgeView notificationsBubble = rootView.findViewById(R.id.notifications_bubble);
      if (notificationsBubble == null) {
        missingId = "notificationsBubble";
        break missingView;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingView;
      }

      // The root is cast to Toolbar, so binding a view whose root is not a Toolbar throws
      // ClassCastException. The toolbar field is found separately by id.
      return new ActionbarBinding((Toolbar) rootView, backButton, giftCard, homeLogo,
          notificationsBubble, toolbar);
    }
    // Thrown only when a lookup failed; missingId holds the field name, for example "giftCard".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
