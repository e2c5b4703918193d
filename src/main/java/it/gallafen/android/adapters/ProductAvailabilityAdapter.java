/*
 * Lists stores with how much of a product each one holds, using one reused row view per store.
 * getView inflates a row only when no recycled view is offered and keeps its bound holder in the
 * view tag. It hands each non-null Store to present, which fills the address, stock text and name
 * and then loads the logo through Picasso.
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

public class ProductAvailabilityAdapter extends ArrayAdapter<Store> {

    /**
     * Picasso.get returns the shared global instance, so loads from every row go through one cache
     * and one request queue.
     */
    private final Picasso picasso = Picasso.get();

    private final Context context;

    public ProductAvailabilityAdapter(Context context) {
        super(context, R.layout.product_availability_row);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view != null) {
            // A recycled row already carries its holder in its tag, so the view lookups are not
            // repeated.
            holder = (ViewHolder) view.getTag();
        }
        else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.product_availability_row, parent, false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // A null item is skipped, and the recycled row keeps showing whatever it displayed before.
        Store store = getItem(position);
        if (store != null) {
            present(store, holder);
        }

        return view;
    }

    private void present(Store store, ViewHolder holder) {
        // Without an address, the address line falls back to the store name, so the name then
        // appears twice in that row.
        if (store.address != null) {
            holder.address.setText(FormatterHelper.formatDescription(getContext(), store.address));
        }
        else {
            holder.address.setText(store.name);
        }
        // The stock count is passed as the argument of the formatted string resource.
        holder.availability.setText(context.getString(R.string.product_availability_adapter_stock, store.productStock));
        holder.name.setText(store.name);

        presentLogoImage(store, holder);
    }

    private void presentLogoImage(Store store, ViewHolder holder) {
        if (StringUtils.isNotEmpty(store.logoImage)) {
            picasso.load(store.logoImage)
                    .placeholder(R.drawable.ic_gallafen_generic)
                    .centerInside()
                    .fit()
                    .into(holder.image);
        }
        else {
            // With no logo image, no request is made and the generic icon is set as the view
            // background.
            picasso.cancelRequest(holder.image);
            // A reused view may still show a logo from an earlier store, so its drawable is
            // cleared; cancelling first stops a pending load from setting that logo again later.
            holder.image.setImageDrawable(null);
            holder.image.setBackground(getContext().getDrawable(R.drawable.ic_gallafen_generic));
        }
    }

    static class ViewHolder {

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.availability)
        public TextView availability;

        @BindView(R.id.address)
        public TextView address;

        @BindView(R.id.store_name)
        public TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
