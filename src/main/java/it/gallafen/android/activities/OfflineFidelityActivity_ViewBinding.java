/*
 * Binds an OfflineFidelityActivity's name and card-number text views and its barcode and
 * background image views by id. It searches the decor view unless another root is given. Each
 * lookup is required and type-checked, so a layout without one of these views fails at
 * construction. unbind nulls the four fields and clears the target, and it throws if called a
 * second time.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class OfflineFidelityActivity_ViewBinding implements Unbinder {
    private OfflineFidelityActivity target;

    public OfflineFidelityActivity_ViewBinding(OfflineFidelityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfflineFidelityActivity_ViewBinding(OfflineFidelityActivity target, View source) {
        this.target = target;

        target.usernameInfo = Utils.findRequiredViewAsType(source, R.id.username_info, "field 'usernameInfo'", TextView.class);
        target.cardBarcode = Utils.findRequiredViewAsType(source, R.id.fidelity_barcode, "field 'cardBarcode'", ImageView.class);
        target.fidelityCard = Utils.findRequiredViewAsType(source, R.id.fidelity_card, "field 'fidelityCard'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfflineFidelityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameInfo = null;
        target.cardBarcode = null;
        target.fidelityCard = null;
        target.background = null;
    }
}
