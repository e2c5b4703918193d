/*
 * Gives typed access to the sixteen views of R.layout.activity_game_landing, among them two
 * CheckBox views and a Button. The inflate overloads build the layout and pass its root to bind.
 * bind looks up each view by ID beneath that root and feeds them, with the root cast to
 * FrameLayout, to the private constructor. All fields are final and non-null once a binding
 * exists, because a missing view makes bind throw rather than return a partial binding.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

/**
 * Instances come only from bind, because the constructor is private; getRoot() satisfies
 * ViewBinding.
 */
public final class ActivityGameLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout circularProgressBar;

  @NonNull
  public final TextView consentLinkTv;

  @NonNull
  public final LinearLayout consentLl;

  @NonNull
  public final ScrollView contentMain;

  @NonNull
  public final ImageView imageView;

  /**
   * bind only fetches this CheckBox and leaves its checked state as the layout or callers set it;
   * statisticCb is handled the same way.
   */
  @NonNull
  public final CheckBox marketingCb;

  @NonNull
  public final LinearLayout marketingLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rulesTv;

  @NonNull
  public final CheckBox statisticCb;

  @NonNull
  public final LinearLayout statisticLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button updateBtn;

  /**
   * Called only from bind after every lookup has succeeded, so none of the seventeen arguments is
   * null.
   */
  private ActivityGameLandingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout circularProgressBar, @NonNull TextView consentLinkTv,
      @NonNull LinearLayout consentLl, @NonNull ScrollView contentMain,
      @NonNull ImageView imageView, @NonNull CheckBox marketingCb,
      @NonNull LinearLayout marketingLl, @NonNull ProgressBar progressBar,
      @NonNull TextView rulesTv, @NonNull CheckBox statisticCb, @NonNull LinearLayout statisticLl,
      @NonNull TextView statusTv, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.consentLinkTv = consentLinkTv;
    this.consentLl = consentLl;
    this.contentMain = contentMain;
    this.imageView = imageView;
    this.marketingCb = marketingCb;
    this.marketingLl = marketingLl;
    this.progressBar = progressBar;
    this.rulesTv = rulesTv;
    this.statisticCb = statisticCb;
    this.statisticLl = statisticLl;
    this.statusTv = statusTv;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.updateBtn = updateBtn;
  }

  /**
   * Returns the FrameLayout passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. Attaching is done by addView
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityGameLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_game_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A view whose ID matches but whose class
   * differs from the local's type throws ClassCastException.
   */
  @NonNull
  public static ActivityGameLandingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    // Updated before each lookup so that, after a break, it names the view that was not found.
    String missingId;
    // Any break jumps past the return to the throw below; only a full run of lookups returns.
    missingId: {
      id = R.id.circularProgressBar;
      missingId = "circularProgressBar";
      RelativeLayout circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.consent_link_tv;
      missingId = "consentLinkTv";
      TextView consentLinkTv = rootView.findViewById(id);
      if (consentLinkTv == null) {
        break missingId;
      }

      id = R.id.consent_ll;
      missingId = "consentLl";
      LinearLayout consentLl = rootView.findViewById(id);
      if (consentLl == null) {
        break missingId;
      }

      id = R.id.contentMain;
      missingId = "contentMain";
      ScrollView contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.imageView;
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.marketing_cb;
      missingId = "marketingCb";
      CheckBox marketingCb = rootView.findViewById(id);
      if (marketingCb == null) {
        break missingId;
      }

      id = R.id.marketing_ll;
      missingId = "marketingLl";
      LinearLayout marketingLl = rootView.findViewById(id);
      if (marketingLl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rules_tv;
      missingId = "rulesTv";
      TextView rulesTv = rootView.findViewById(id);
      if (rulesTv == null) {
        break missingId;
      }

      id = R.id.statistic_cb;
      missingId = "statisticCb";
      CheckBox statisticCb = rootView.findViewById(id);
      if (statisticCb == null) {
        break missingId;
      }

      id = R.id.statistic_ll;
      missingId = "statisticLl";
      LinearLayout statisticLl = rootView.findViewById(id);
      if (statisticLl == null) {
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

      // For example, if every view up to textView is found but textView2 is absent, the break
      // leaves missingId as "textView2", and updateBtn is never searched for.
      id = R.id.textView2;
      missingId = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      missingId = "textView3";
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.update_btn;
      missingId = "updateBtn";
      Button updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new ActivityGameLandingBinding((FrameLayout) rootView, circularProgressBar,
          consentLinkTv, consentLl, contentMain, imageView, marketingCb, marketingLl, progressBar,
          rulesTv, statisticCb, statisticLl, statusTv, textView, textView2, textView3, updateBtn);
    }
    // The message carries the field name rather than the resource name: a missing R.id.update_btn
    // is reported as updateBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
