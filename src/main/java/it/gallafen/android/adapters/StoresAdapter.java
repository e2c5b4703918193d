/*
 * Shows stores as list rows and reuses each row view by keeping its holder in the view's tag.
 * getView inflates or reuses a row and then hands the item to present. present fills in the
 * address, or the name when there is no address, a distance in metres or kilometres, the name and
 * a logo. The logo is loaded through Picasso, and the distance view is hidden when the distance is
 * unknown.
 */
package it.gallafen.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import it.gallafen.android.R;
import it.gallafen.android.helpers.FormatterHelper;
import it.gallafen.android.models.Store;

import org.apache.commons.lang3.StringUtils;

public class StoresAdapter extends ArrayAdapter<it.gallafen.android.models.Store> {

    private final Picasso picasso;

    public StoresAdapter(Context context) {
        super(context, R.layout.store_row);
        // Picasso.get() returns the library's shared singleton, so every row loads through the
        // same instance.
        picasso = Picasso.get();
    }

    @Override
    public View getView(int position, View cachedView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A recycled row already carries the holder stored in its tag when it was first inflated,
        // so the views are not looked up again.
        if (cachedView != null) {
            holder = (ViewHolder) cachedView.getTag();
            view = cachedView;
        }
        else {
            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.store_row, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final it.gallafen.android.models.Store store = getItem(position);

        if (store != null) {
            present(store, holder);
        }

        return view;
    }

    private void present(final it.gallafen.android.models.Store store, final ViewHolder holder) {

        if (store.address != null) {
            holder.address.setText(FormatterHelper.formatDescription(getContext(), store.address));
        }
        else {
            holder.address.setText(store.name);
        }

        if( store.distance != null) {
            // Values under 1000 use the metre format as they are. Larger values are divided by
            // 1000.0 for the kilometre format, so 2500 is shown as 2.5.
            if (store.distance < 1000) {
                holder.distance.setText(getContext().getString(R.string.distance_format_m, store.distance));
            }
            else {
                holder.distance.setText(getContext().getString(R.string.distance_format_km, store.distance / 1000.0));
            }
            holder.distance.setVisibility(View.VISIBLE);
        }
        else {
            // The text is still replaced while the view is hidden, so a reused row does not keep
            // the previous store's distance.
            holder.distance.setVisibility(View.GONE);
            holder.distance.setText(getContext().getString(R.string.distance_unknown));
        }

        holder.name.setText(store.name);

        presentLogoImage(store, holder);
    }

    private void presentLogoImage(it.gallafen.android.models.Store store, ViewHolder holder) {
        // isNotEmpty is false for both null and empty strings, so either case takes the
        // generic-icon branch.
        if (StringUtils.isNotEmpty(store.logoImage)) {
            picasso.load(store.logoImage)
                    .placeholder(R.drawable.ic_gallafen_generic)
                    .centerInside()
                    .fit()
                    .into(holder.image);
        } else {
            // Stores without a logo image show the generic icon as the view's background.
            picasso.cancelRequest(holder.image);
            // Cancelling first keeps an earlier load started for this recycled view from landing
            // after the image has been cleared.
            holder.image.setImageDrawable(null);
            holder.image.setBackground(getContext().getDrawable(R.drawable.ic_gallafen_generic));
        }
    }

    /**
     * Holds the row's four views, which ButterKnife binds from the row ids when the holder is
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.image) public ImageView image;
        @BindView(R.id.distance) public TextView distance;
        @BindView(R.id.address) public TextView address;
        @BindView(R.id.store_name) public TextView name;
        public ViewHolder(View container) {
            ButterKnife.bind(this, container);
        }
    }
}
