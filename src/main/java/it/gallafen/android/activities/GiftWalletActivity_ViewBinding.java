/*
 * Connects a GiftWalletActivity's gift-card RecyclerView (id gift_card_list) and its toolbar to
 * the matching fields, searching the decor view by default or a given root. Both lookups are
 * required and type-checked, so construction fails on a layout that lacks them. unbind nulls the
 * fields and the target, and throws if called again.
 */
package it.gallafen.android.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class GiftWalletActivity_ViewBinding implements Unbinder {
    private GiftWalletActivity target;

    public GiftWalletActivity_ViewBinding(GiftWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiftWalletActivity_ViewBinding(GiftWalletActivity target, View source) {
        this.target = target;

        target.rvGiftCard = Utils.findRequiredViewAsType(source, R.id.gift_card_list, "field 'rvGiftCard'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        GiftWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGiftCard = null;
        target.toolbar = null;
    }
}
