/*
 * Binds test_layout, exposing its ConstraintLayout root, a CardView, a CircularProgressBar, three
 * TextViews and two ImageViews as final fields. inflate inflates the layout and hands the tree to
 * bind. bind checks each of the seven ids in turn and either builds the binding or throws
 * NullPointerException naming the first absent view. Field names follow the layout ids, with
 * snake_case ids turned into camelCase.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import it.gallafen.android.R;

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CircularProgressBar circularProgressBar1;

  @NonNull
  public final TextView creditsPointsTv;

  @NonNull
  public final TextView creditsThresholdTv;

  @NonNull
  public final TextView currentCreditsTv;

  @NonNull
  public final ImageView moneyCheckIv;

  @NonNull
  public final ImageView moneyStarIv;

  /**
   * Private, so every instance passes through bind, which ensures that all arguments are non-null.
   */
  private TestLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView1,
      @NonNull CircularProgressBar circularProgressBar1, @NonNull TextView creditsPointsTv,
      @NonNull TextView creditsThresholdTv, @NonNull TextView currentCreditsTv,
      @NonNull ImageView moneyCheckIv, @NonNull ImageView moneyStarIv) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.circularProgressBar1 = circularProgressBar1;
    this.creditsPointsTv = creditsPointsTv;
    this.creditsThresholdTv = creditsThresholdTv;
    this.currentCreditsTv = currentCreditsTv;
    this.moneyCheckIv = moneyCheckIv;
    this.moneyStarIv = moneyStarIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens in the addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The seven lookups run top to bottom and stop at the first null. With both creditsPointsTv
    // and moneyStarIv missing, the message names creditsPointsTv.
    missingId: {
      missingId = "cardView1";
      // This id is written in camelCase, unlike the snake_case ids further down, so the field name
      // matches it unchanged.
      CardView cardView1 = (CardView) rootView.findViewById(R.id.cardView1);
      if (cardView1 == null) {
        break missingId;
      }

      missingId = "circularProgressBar1";
      // A view of another type under this id throws ClassCastException here rather than the
      // missing-view error below.
      CircularProgressBar circularProgressBar1 =
          (CircularProgressBar) rootView.findViewById(R.id.circularProgressBar1);
      if (circularProgressBar1 == null) {
        break missingId;
      }

      missingId = "creditsPointsTv";
      TextView creditsPointsTv = (TextView) rootView.findViewById(R.id.credits_points_tv);
      if (creditsPointsTv == null) {
        break missingId;
      }

      missingId = "creditsThresholdTv";
      TextView creditsThresholdTv = (TextView) rootView.findViewById(R.id.credits_threshold_tv);
      if (creditsThresholdTv == null) {
        break missingId;
      }

      missingId = "currentCreditsTv";
      TextView currentCreditsTv = (TextView) rootView.findViewById(R.id.current_credits_tv);
      if (currentCreditsTv == null) {
        break missingId;
      }

      missingId = "moneyCheckIv";
      ImageView moneyCheckIv = (ImageView) rootView.findViewById(R.id.money_check_iv);
      if (moneyCheckIv == null) {
        break missingId;
      }

      missingId = "moneyStarIv";
      ImageView moneyStarIv = (ImageView) rootView.findViewById(R.id.money_star_iv);
      if (moneyStarIv == null) {
        break missingId;
      }

      // rootView is cast only after every child was found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException at this point.
      return new TestLayoutBinding((ConstraintLayout) rootView, cardView1, circularProgressBar1,
          creditsPointsTv, creditsThresholdTv, currentCreditsTv, moneyCheckIv, moneyStarIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
