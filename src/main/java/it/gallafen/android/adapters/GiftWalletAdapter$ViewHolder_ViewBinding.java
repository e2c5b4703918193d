/*
 * Connects a GiftWalletAdapter.ViewHolder to its gift card layout. The constructor finds five
 * required child views by id, casts each to CardView or TextView and stores it in the holder.
 * unbind nulls them. The first unbind drops the target, so calling it again throws
 * IllegalStateException.
 */
package it.gallafen.android.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class GiftWalletAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftWalletAdapter.ViewHolder target;

    @UiThread
    public GiftWalletAdapter$ViewHolder_ViewBinding(GiftWalletAdapter.ViewHolder target, View source) {
        this.target = target;
        target.baseContainer = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'baseContainer'", CardView.class);
        target.cardCode = Utils.findRequiredViewAsType(source, R.id.card_code, "field 'cardCode'", TextView.class);
        target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", TextView.class);
        target.prizeAmount = Utils.findRequiredViewAsType(source, R.id.prize_amount, "field 'prizeAmount'", TextView.class);
        // The holder field named creater pairs with the view id creator here.
        target.creater = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creater'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftWalletAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.baseContainer = null;
        target.cardCode = null;
        target.createdDate = null;
        target.prizeAmount = null;
        target.creater = null;
    }
}
