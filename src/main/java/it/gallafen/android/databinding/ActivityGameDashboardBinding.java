/*
 * Gives typed access to the views of the R.layout.activity_game_dashboard layout, so callers use
 * fields instead of ID lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which also accepts a root that is already inflated. bind finds thirty-six child views
 * by ID beneath that root and hands them to the private constructor, together with the root cast
 * to FrameLayout. Every field is final and set once there, so a binding that exists holds no null
 * view; if any lookup fails, bind throws instead of returning.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import it.gallafen.android.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityGameDashboardBinding implements ViewBinding {
  /**
   * The exact view passed to bind, exposed through getRoot(); the cast in bind requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  /**
   * Despite its name this field is a RelativeLayout; the two CircularProgressBar views are
   * circularProgressBar0 and circularProgressBar1.
   */
  @NonNull
  public final RelativeLayout circularProgressBar;

  /**
   * Typed as the circularprogressbar library's CircularProgressBar, so the view with
   * R.id.circularProgressBar0 in the layout must be of that class for bind to succeed.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar0;

  @NonNull
  public final CircularProgressBar circularProgressBar1;

  @NonNull
  public final LinearLayout containerIconLl;

  @NonNull
  public final ScrollView contentMain;

  @NonNull
  public final TextView creditsPointsTv;

  @NonNull
  public final TextView creditsThresholdTv;

  @NonNull
  public final TextView currentCreditsTv;

  @NonNull
  public final TextView currentPurchasesTv;

  /**
   * bind requires both this and gameSurveyRv to be present in the layout; no adapter or item is
   * set on either here.
   */
  @NonNull
  public final RecyclerView gameQuizRv;

  @NonNull
  public final RecyclerView gameSurveyRv;

  /**
   * Looked up by R.id.gift_image_badge_view. Its sibling giftImageBadgeView1 maps to
   * gift_image_badge_view_1, with an underscore before the digit.
   */
  @NonNull
  public final ImageBadgeView giftImageBadgeView;

  @NonNull
  public final ImageBadgeView giftImageBadgeView1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView moneyCheckIv;

  @NonNull
  public final ImageView moneyStarIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView purchasesPointsTv;

  @NonNull
  public final TextView purchasesThresholdTv;

  @NonNull
  public final TextView rulesTv;

  @NonNull
  public final ImageView starsIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout thresholdLl;

  @NonNull
  public final TextView thresholdValidityTv;

  @NonNull
  public final TextView tvGoToContest;

  @NonNull
  public final TextView tvNoGameText;

  @NonNull
  public final ImageView visitCheckIv;

  @NonNull
  public final ImageView visitStarIv;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null and
   * arrives in the same order as the fields.
   */
  private ActivityGameDashboardBinding(@NonNull FrameLayout rootView, @NonNull TextView amountTv,
      @NonNull CardView cardView, @NonNull CardView cardView1,
      @NonNull RelativeLayout circularProgressBar,
      @NonNull CircularProgressBar circularProgressBar0,
      @NonNull CircularProgressBar circularProgressBar1, @NonNull LinearLayout containerIconLl,
      @NonNull ScrollView contentMain, @NonNull TextView creditsPointsTv,
      @NonNull TextView creditsThresholdTv, @NonNull TextView currentCreditsTv,
      @NonNull TextView currentPurchasesTv, @NonNull RecyclerView gameQuizRv,
      @NonNull RecyclerView gameSurveyRv, @NonNull ImageBadgeView giftImageBadgeView,
      @NonNull ImageBadgeView giftImageBadgeView1, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull ImageView moneyCheckIv,
      @NonNull ImageView moneyStarIv, @NonNull ProgressBar progressBar,
      @NonNull TextView purchasesPointsTv, @NonNull TextView purchasesThresholdTv,
      @NonNull TextView rulesTv, @NonNull ImageView starsIv, @NonNull TextView statusTv,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull LinearLayout thresholdLl,
      @NonNull TextView thresholdValidityTv, @NonNull TextView tvGoToContest,
      @NonNull TextView tvNoGameText, @NonNull ImageView visitCheckIv,
      @NonNull ImageView visitStarIv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.circularProgressBar = circularProgressBar;
    this.circularProgressBar0 = circularProgressBar0;
    this.circularProgressBar1 = circularProgressBar1;
    this.containerIconLl = containerIconLl;
    this.contentMain = contentMain;
    this.creditsPointsTv = creditsPointsTv;
    this.creditsThresholdTv = creditsThresholdTv;
    this.currentCreditsTv = currentCreditsTv;
    this.currentPurchasesTv = currentPurchasesTv;
    this.gameQuizRv = gameQuizRv;
    this.gameSurveyRv = gameSurveyRv;
    this.giftImageBadgeView = giftImageBadgeView;
    this.giftImageBadgeView1 = giftImageBadgeView1;
    this.imageView = imageView;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.moneyCheckIv = moneyCheckIv;
    this.moneyStarIv = moneyStarIv;
    this.progressBar = progressBar;
    this.purchasesPointsTv = purchasesPointsTv;
    this.purchasesThresholdTv = purchasesThresholdTv;
    this.rulesTv = rulesTv;
    this.starsIv = starsIv;
    this.statusTv = statusTv;
    this.textView = textView;
    this.textView3 = textView3;
    this.thresholdLl = thresholdLl;
    this.thresholdValidityTv = thresholdValidityTv;
    this.tvGoToContest = tvGoToContest;
    this.tvNoGameText = tvNoGameText;
    this.visitCheckIv = visitCheckIv;
    this.visitStarIv = visitStarIv;
  }

  /**
   * Returns the same object bind received, typed as FrameLayout rather than View, so callers can
   * hand it to setContentView or addView without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityGameDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout parameters during inflation. Attaching happens
   * afterwards through addView, so passing true for attachToParent requires a non-null parent, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityGameDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent; bind
    // needs that root to cast it to FrameLayout and search its children.
    View root = inflater.inflate(R.layout.activity_game_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the listed IDs, including one inflated elsewhere.
   * findViewById searches rootView and all of its descendants. Each result is cast to the declared
   * local type, so a view with a matching ID but a different class throws ClassCastException.
   */
  @NonNull
  public static ActivityGameDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    // Set before each lookup, so when a break leaves the block it still names the view that came
    // back null.
    String missingId;
    // The labeled block replaces a chain of early returns: any break skips the constructor call
    // and jumps straight to the throw below, while full success returns from inside the block.
    missingId: {
      id = R.id.amount_tv;
      missingId = "amountTv";
      // The lookups run in the fixed order written here, so once one fails, the views after it are
      // never searched for.
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      // For example, if amount_tv is found but cardView is not, missingId is "cardView" at the
      // break, and the message reads "Missing required view with ID: cardView".
      id = R.id.cardView;
      missingId = "cardView";
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      missingId = "cardView1";
      CardView cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      missingId = "circularProgressBar";
      // Looked up as a RelativeLayout, so a view of another class carrying
      // R.id.circularProgressBar fails this assignment with ClassCastException.
      RelativeLayout circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.circularProgressBar0;
      missingId = "circularProgressBar0";
      CircularProgressBar circularProgressBar0 = rootView.findViewById(id);
      if (circularProgressBar0 == null) {
        break missingId;
      }

      id = R.id.circularProgressBar1;
      missingId = "circularProgressBar1";
      CircularProgressBar circularProgressBar1 = rootView.findViewById(id);
      if (circularProgressBar1 == null) {
        break missingId;
      }

      id = R.id.container_icon_ll;
      missingId = "containerIconLl";
      LinearLayout containerIconLl = rootView.findViewById(id);
      if (containerIconLl == null) {
        break missingId;
      }

      id = R.id.contentMain;
      missingId = "contentMain";
      ScrollView contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.credits_points_tv;
      missingId = "creditsPointsTv";
      TextView creditsPointsTv = rootView.findViewById(id);
      if (creditsPointsTv == null) {
        break missingId;
      }

      id = R.id.credits_threshold_tv;
      missingId = "creditsThresholdTv";
      TextView creditsThresholdTv = rootView.findViewById(id);
      if (creditsThresholdTv == null) {
        break missingId;
      }

      id = R.id.current_credits_tv;
      missingId = "currentCreditsTv";
      TextView currentCreditsTv = rootView.findViewById(id);
      if (currentCreditsTv == null) {
        break missingId;
      }

      id = R.id.current_purchases_tv;
      missingId = "currentPurchasesTv";
      TextView currentPurchasesTv = rootView.findViewById(id);
      if (currentPurchasesTv == null) {
        break missingId;
      }

      id = R.id.game_quiz_rv;
      missingId = "gameQuizRv";
      RecyclerView gameQuizRv = rootView.findViewById(id);
      if (gameQuizRv == null) {
        break missingId;
      }

      id = R.id.game_survey_rv;
      missingId = "gameSurveyRv";
      RecyclerView gameSurveyRv = rootView.findViewById(id);
      if (gameSurveyRv == null) {
        break missingId;
      }

      id = R.id.gift_image_badge_view;
      missingId = "giftImageBadgeView";
      ImageBadgeView giftImageBadgeView = rootView.findViewById(id);
      if (giftImageBadgeView == null) {
        break missingId;
      }

      // The resource ID ends in _1 while the reported name is giftImageBadgeView1; failure
      // messages always carry field names, not resource names.
      id = R.id.gift_image_badge_view_1;
      missingId = "giftImageBadgeView1";
      ImageBadgeView giftImageBadgeView1 = rootView.findViewById(id);
      if (giftImageBadgeView1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      missingId = "linearLayout5";
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      missingId = "linearLayout6";
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      missingId = "linearLayout7";
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.money_check_iv;
      missingId = "moneyCheckIv";
      ImageView moneyCheckIv = rootView.findViewById(id);
      if (moneyCheckIv == null) {
        break missingId;
      }

      id = R.id.money_star_iv;
      missingId = "moneyStarIv";
      ImageView moneyStarIv = rootView.findViewById(id);
      if (moneyStarIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchases_points_tv;
      missingId = "purchasesPointsTv";
      TextView purchasesPointsTv = rootView.findViewById(id);
      if (purchasesPointsTv == null) {
        break missingId;
      }

      id = R.id.purchases_threshold_tv;
      missingId = "purchasesThresholdTv";
      TextView purchasesThresholdTv = rootView.findViewById(id);
      if (purchasesThresholdTv == null) {
        break missingId;
      }

      id = R.id.rules_tv;
      missingId = "rulesTv";
      TextView rulesTv = rootView.findViewById(id);
      if (rulesTv == null) {
        break missingId;
      }

      id = R.id.stars_iv;
      missingId = "starsIv";
      ImageView starsIv = rootView.findViewById(id);
      if (starsIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      missingId = "statusTv";
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      missingId = "textView3";
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.threshold_ll;
      missingId = "thresholdLl";
      LinearLayout thresholdLl = rootView.findViewById(id);
      if (thresholdLl == null) {
        break missingId;
      }

      id = R.id.threshold_validity_tv;
      missingId = "thresholdValidityTv";
      TextView thresholdValidityTv = rootView.findViewById(id);
      if (thresholdValidityTv == null) {
        break missingId;
      }

      id = R.id.tv_go_to_contest;
      missingId = "tvGoToContest";
      TextView tvGoToContest = rootView.findViewById(id);
      if (tvGoToContest == null) {
        break missingId;
      }

      id = R.id.tv_no_game_text;
      missingId = "tvNoGameText";
      TextView tvNoGameText = rootView.findViewById(id);
      if (tvNoGameText == null) {
        break missingId;
      }

      id = R.id.visit_check_iv;
      missingId = "visitCheckIv";
      ImageView visitCheckIv = rootView.findViewById(id);
      if (visitCheckIv == null) {
        break missingId;
      }

      id = R.id.visit_star_iv;
      missingId = "visitStarIv";
      ImageView visitStarIv = rootView.findViewById(id);
      if (visitStarIv == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeed. The cast requires rootView to be a
      // FrameLayout; otherwise ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new ActivityGameDashboardBinding((FrameLayout) rootView, amountTv, cardView, cardView1,
          circularProgressBar, circularProgressBar0, circularProgressBar1, containerIconLl,
          contentMain, creditsPointsTv, creditsThresholdTv, currentCreditsTv, currentPurchasesTv,
          gameQuizRv, gameSurveyRv, giftImageBadgeView, giftImageBadgeView1, imageView, linearLayout5,
          linearLayout6, linearLayout7, moneyCheckIv, moneyStarIv, progressBar, purchasesPointsTv,
          purchasesThresholdTv, rulesTv, starsIv, statusTv, textView, textView3, thresholdLl,
          thresholdValidityTv, tvGoToContest, tvNoGameText, visitCheckIv, visitStarIv);
    }
    // Thrown as NullPointerException, with the camel-case field name appended: a missing
    // R.id.tv_no_game_text is reported as "Missing required view with ID: tvNoGameText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
