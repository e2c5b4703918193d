/*
 * Holds typed references to the 27 views with IDs in the activity_game_reward layout, plus the
 * FrameLayout root. Either inflate overload builds the tree and hands its root to bind. bind looks
 * up each view in a fixed order and stops at the first one it cannot find. Each instance holds
 * views from one inflated tree and shares no state with other instances, and getRoot returns the
 * top view to display.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import it.gallafen.android.R;

/**
 * Instances come only from bind, so every field holds a view already confirmed non-null; the
 * fields are final, so a binding always refers to the one tree it was built from.
 */
public final class ActivityGameRewardBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed root to FrameLayout, so a layout with another
   * root type fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentMain;

  @NonNull
  public final ImageView flags2Iv;

  @NonNull
  public final ImageView flagsIv;

  @NonNull
  public final TextView historyNotUsedTitleTv;

  /**
   * Only the view is bound here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final TextView historyUsedTitleTv;

  @NonNull
  public final CardView nextRewardCv;

  @NonNull
  public final TextView nextRewardDescription2Tv;

  @NonNull
  public final TextView nextRewardDescriptionTv;

  @NonNull
  public final TextView nextRewardDetailTv;

  @NonNull
  public final ImageView nextRewardIv;

  @NonNull
  public final TextView nextRewardValidTv;

  @NonNull
  public final CardView noRewardCv;

  @NonNull
  public final TextView noRewardTv;

  @NonNull
  public final Button notRedeemBtn;

  @NonNull
  public final LinearLayout notWinLl;

  @NonNull
  public final TextView notWinTitleTv;

  @NonNull
  public final TextView notWinTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button redeemBtn;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView replaceRewardTv;

  /**
   * Typed as plain View, so bind accepts any view class under separator_view.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout showWhenNoReplaceLl;

  @NonNull
  public final LinearLayout winLl;

  @NonNull
  public final TextView winTitleTv;

  @NonNull
  public final TextView winTv;

  /**
   * Private, so the only caller is bind, which has already checked all 27 arguments for null; the
   * constructor itself checks nothing and just stores them.
   */
  private ActivityGameRewardBinding(@NonNull FrameLayout rootView, @NonNull ScrollView contentMain,
      @NonNull ImageView flags2Iv, @NonNull ImageView flagsIv,
      @NonNull TextView historyNotUsedTitleTv, @NonNull RecyclerView historyRv,
      @NonNull TextView historyUsedTitleTv, @NonNull CardView nextRewardCv,
      @NonNull TextView nextRewardDescription2Tv, @NonNull TextView nextRewardDescriptionTv,
      @NonNull TextView nextRewardDetailTv, @NonNull ImageView nextRewardIv,
      @NonNull TextView nextRewardValidTv, @NonNull CardView noRewardCv,
      @NonNull TextView noRewardTv, @NonNull Button notRedeemBtn, @NonNull LinearLayout notWinLl,
      @NonNull TextView notWinTitleTv, @NonNull TextView notWinTv,
      @NonNull ProgressBar progressBar, @NonNull Button redeemBtn,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView replaceRewardTv,
      @NonNull View separatorView, @NonNull LinearLayout showWhenNoReplaceLl,
      @NonNull LinearLayout winLl, @NonNull TextView winTitleTv, @NonNull TextView winTv) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.flags2Iv = flags2Iv;
    this.flagsIv = flagsIv;
    this.historyNotUsedTitleTv = historyNotUsedTitleTv;
    this.historyRv = historyRv;
    this.historyUsedTitleTv = historyUsedTitleTv;
    this.nextRewardCv = nextRewardCv;
    this.nextRewardDescription2Tv = nextRewardDescription2Tv;
    this.nextRewardDescriptionTv = nextRewardDescriptionTv;
    this.nextRewardDetailTv = nextRewardDetailTv;
    this.nextRewardIv = nextRewardIv;
    this.nextRewardValidTv = nextRewardValidTv;
    this.noRewardCv = noRewardCv;
    this.noRewardTv = noRewardTv;
    this.notRedeemBtn = notRedeemBtn;
    this.notWinLl = notWinLl;
    this.notWinTitleTv = notWinTitleTv;
    this.notWinTv = notWinTv;
    this.progressBar = progressBar;
    this.redeemBtn = redeemBtn;
    this.relativeLayout = relativeLayout;
    this.replaceRewardTv = replaceRewardTv;
    this.separatorView = separatorView;
    this.showWhenNoReplaceLl = showWhenNoReplaceLl;
    this.winLl = winLl;
    this.winTitleTv = winTitleTv;
    this.winTv = winTv;
  }

  /**
   * Returns FrameLayout rather than View, so callers need no cast to use the root's layout
   * methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it without a
   * check and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater build layout parameters suited to parent
    // while leaving attachment to the explicit addView below; bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a FrameLayout and the root or
   * its descendants carry all 27 IDs, since findViewById searches both.
   */
  @NonNull
  public static ActivityGameRewardBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A failed lookup breaks out of this labeled block straight to the throw after it; the return
    // inside is reached only when every lookup succeeded, so the throw always runs with
    // missingName set.
    missingId: {
      // Lookups run in this fixed order and stop at the first gap. If both flags_iv and win_tv
      // were absent, the message would end in flagsIv, and win_tv would never be searched.
      id = R.id.contentMain;
      ScrollView contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        missingName = "contentMain";
        break missingId;
      }

      id = R.id.flags2_iv;
      ImageView flags2Iv = rootView.findViewById(id);
      if (flags2Iv == null) {
        missingName = "flags2Iv";
        break missingId;
      }

      id = R.id.flags_iv;
      ImageView flagsIv = rootView.findViewById(id);
      if (flagsIv == null) {
        missingName = "flagsIv";
        break missingId;
      }

      id = R.id.history_not_used_title_tv;
      TextView historyNotUsedTitleTv = rootView.findViewById(id);
      if (historyNotUsedTitleTv == null) {
        missingName = "historyNotUsedTitleTv";
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = rootView.findViewById(id);
      if (historyRv == null) {
        missingName = "historyRv";
        break missingId;
      }

      id = R.id.history_used_title_tv;
      TextView historyUsedTitleTv = rootView.findViewById(id);
      if (historyUsedTitleTv == null) {
        missingName = "historyUsedTitleTv";
        break missingId;
      }

      id = R.id.next_reward_cv;
      CardView nextRewardCv = rootView.findViewById(id);
      if (nextRewardCv == null) {
        missingName = "nextRewardCv";
        break missingId;
      }

      id = R.id.next_reward_description2_tv;
      TextView nextRewardDescription2Tv = rootView.findViewById(id);
      if (nextRewardDescription2Tv == null) {
        missingName = "nextRewardDescription2Tv";
        break missingId;
      }

      id = R.id.next_reward_description_tv;
      TextView nextRewardDescriptionTv = rootView.findViewById(id);
      if (nextRewardDescriptionTv == null) {
        missingName = "nextRewardDescriptionTv";
        break missingId;
      }

      id = R.id.next_reward_detail_tv;
      TextView nextRewardDetailTv = rootView.findViewById(id);
      if (nextRewardDetailTv == null) {
        missingName = "nextRewardDetailTv";
        break missingId;
      }

      id = R.id.next_reward_iv;
      ImageView nextRewardIv = rootView.findViewById(id);
      if (nextRewardIv == null) {
        missingName = "nextRewardIv";
        break missingId;
      }

      id = R.id.next_reward_valid_tv;
      TextView nextRewardValidTv = rootView.findViewById(id);
      if (nextRewardValidTv == null) {
        missingName = "nextRewardValidTv";
        break missingId;
      }

      id = R.id.no_reward_cv;
      CardView noRewardCv = rootView.findViewById(id);
      if (noRewardCv == null) {
        missingName = "noRewardCv";
        break missingId;
      }

      id = R.id.no_reward_tv;
      TextView noRewardTv = rootView.findViewById(id);
      if (noRewardTv == null) {
        missingName = "noRewardTv";
        break missingId;
      }

      id = R.id.not_redeem_btn;
      Button notRedeemBtn = rootView.findViewById(id);
      if (notRedeemBtn == null) {
        missingName = "notRedeemBtn";
        break missingId;
      }

      id = R.id.not_win_ll;
      LinearLayout notWinLl = rootView.findViewById(id);
      if (notWinLl == null) {
        missingName = "notWinLl";
        break missingId;
      }

      id = R.id.not_win_title_tv;
      TextView notWinTitleTv = rootView.findViewById(id);
      if (notWinTitleTv == null) {
        missingName = "notWinTitleTv";
        break missingId;
      }

      id = R.id.not_win_tv;
      TextView notWinTv = rootView.findViewById(id);
      if (notWinTv == null) {
        missingName = "notWinTv";
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        missingName = "progressBar";
        break missingId;
      }

      id = R.id.redeem_btn;
      Button redeemBtn = rootView.findViewById(id);
      if (redeemBtn == null) {
        missingName = "redeemBtn";
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        missingName = "relativeLayout";
        break missingId;
      }

      id = R.id.replace_reward_tv;
      TextView replaceRewardTv = rootView.findViewById(id);
      if (replaceRewardTv == null) {
        missingName = "replaceRewardTv";
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        missingName = "separatorView";
        break missingId;
      }

      id = R.id.show_when_no_replace_ll;
      LinearLayout showWhenNoReplaceLl = rootView.findViewById(id);
      if (showWhenNoReplaceLl == null) {
        missingName = "showWhenNoReplaceLl";
        break missingId;
      }

      id = R.id.win_ll;
      LinearLayout winLl = rootView.findViewById(id);
      if (winLl == null) {
        missingName = "winLl";
        break missingId;
      }

      id = R.id.win_title_tv;
      TextView winTitleTv = rootView.findViewById(id);
      if (winTitleTv == null) {
        missingName = "winTitleTv";
        break missingId;
      }

      id = R.id.win_tv;
      TextView winTv = rootView.findViewById(id);
      if (winTv == null) {
        missingName = "winTv";
        break missingId;
      }

      // The cast runs only after all lookups pass, so a wrong root type surfaces here as
      // ClassCastException.
      return new ActivityGameRewardBinding((FrameLayout) rootView, contentMain, flags2Iv, flagsIv,
          historyNotUsedTitleTv, historyRv, historyUsedTitleTv, nextRewardCv,
          nextRewardDescription2Tv, nextRewardDescriptionTv, nextRewardDetailTv, nextRewardIv,
          nextRewardValidTv, noRewardCv, noRewardTv, notRedeemBtn, notWinLl, notWinTitleTv, notWinTv,
          progressBar, redeemBtn, relativeLayout, replaceRewardTv, separatorView,
          showWhenNoReplaceLl, winLl, winTitleTv, winTv);
    }
    // Reports the field name, not the resource name: a missing history_rv gives "Missing required
    // view with ID: historyRv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
