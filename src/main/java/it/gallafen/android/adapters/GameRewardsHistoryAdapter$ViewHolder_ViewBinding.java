/*
 * Connects a GameRewardsHistoryAdapter.ViewHolder to its item layout. The constructor looks up
 * seven required child views of the source view by id, casts each to its widget type and stores it
 * in the matching holder field. unbind clears those fields again. It works only once, because the
 * first call drops the stored target.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class GameRewardsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GameRewardsHistoryAdapter.ViewHolder target;

    @UiThread
    public GameRewardsHistoryAdapter$ViewHolder_ViewBinding(GameRewardsHistoryAdapter.ViewHolder target, View source) {
        this.target = target;
        // The call throws if the id is absent or the view has a different type; the quoted field
        // name only labels that error message.
        target.historyItemIv = Utils.findRequiredViewAsType(source, R.id.history_item_iv, "field 'historyItemIv'", ImageView.class);
        target.historyItemUseTv = Utils.findRequiredViewAsType(source, R.id.history_item_use_tv, "field 'historyItemUseTv'", TextView.class);
        target.historyItemValidityTv = Utils.findRequiredViewAsType(source, R.id.history_item_validity_tv, "field 'historyItemValidityTv'", TextView.class);
        target.historyItemDescriptionTv = Utils.findRequiredViewAsType(source, R.id.history_item_description_tv, "field 'historyItemDescriptionTv'", TextView.class);
        target.historyItemDetailsTv = Utils.findRequiredViewAsType(source, R.id.history_item_details_tv, "field 'historyItemDetailsTv'", TextView.class);
        target.historyItemUsedLl = Utils.findRequiredViewAsType(source, R.id.history_item_used_ll, "field 'historyItemUsedLl'", LinearLayout.class);
        target.historyItemNotUsedLl = Utils.findRequiredViewAsType(source, R.id.history_item_not_used_ll, "field 'historyItemNotUsedLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameRewardsHistoryAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.historyItemIv = null;
        target.historyItemUseTv = null;
        target.historyItemValidityTv = null;
        target.historyItemDescriptionTv = null;
        target.historyItemDetailsTv = null;
        target.historyItemUsedLl = null;
        target.historyItemNotUsedLl = null;
    }
}
