/*
 * Holds the views of one smart list row, which ButterKnife fills in from the row layout's ids when
 * the holder is created.
 */
package it.gallafen.android.adapters.smartlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.gallafen.android.R;

class SmartListsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.smart_list_selection_row_root)
    View container;

    @BindView(R.id.smart_list_selection_row_name)
    TextView listName;

    @BindView(R.id.smart_list_selection_row_last_updated)
    TextView lastUpdated;

    @BindView(R.id.delete_button)
    ImageButton deleteButton;

    @BindView(R.id.duplicate_button)
    ImageButton duplicateButton;

    SmartListsViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from itemView; they stay null until this call, so the adapter
        // can only use them after construction.
        ButterKnife.bind(this, itemView);
    }

}
