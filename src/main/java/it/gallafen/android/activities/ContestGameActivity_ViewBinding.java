/*
 * Looks up the ticket RecyclerView and the toolbar of a ContestGameActivity by id and stores them
 * in its fields, then nulls both fields on unbind. Either lookup fails at construction if the id
 * is absent or the view has another type. A second unbind throws because the first one clears the
 * target reference.
 */
package it.gallafen.android.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public final class ContestGameActivity_ViewBinding implements Unbinder {
    private ContestGameActivity target;

    public ContestGameActivity_ViewBinding(ContestGameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContestGameActivity_ViewBinding(ContestGameActivity target, View source) {
        this.target = target;

        target.ticketList = Utils.findRequiredViewAsType(source, R.id.ticket_list, "field 'ticketList'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ContestGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ticketList = null;
        target.toolbar = null;
    }
}
