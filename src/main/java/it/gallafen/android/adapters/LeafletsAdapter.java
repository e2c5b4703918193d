/*
 * Turns Leaflet items into list rows with a cover image, a title and validity dates; unlike the
 * coupon and gift adapters, it registers no click listeners. getView either reuses a recycled row
 * and its tag-held ViewHolder or inflates leaflet_row and binds a new one, and present then fills
 * it.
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
import it.gallafen.android.models.Leaflet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LeafletsAdapter extends ArrayAdapter<Leaflet> {

    private DateFormat dfy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private final Picasso picasso = Picasso.get();

    public LeafletsAdapter(Context context) {
        super(context, R.layout.leaflet_row);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.leaflet_row, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final Leaflet leaflet = getItem(position);

        // A null item skips present, so a recycled row keeps the previous leaflet's text and
        // image.
        if (leaflet != null) {
            present(leaflet, holder);
        }

        return view;
    }

    private void present(Leaflet leaflet, ViewHolder holder) {
        holder.leafletName.setText(leaflet.title);
        // Uses the coupon_validity string rather than the coupon_validity_s variant the other
        // adapters use, filled with both dates as day/month/year.
        holder.validity.setText(getContext().getResources().getString(R.string.coupon_validity, dfy.format(leaflet.validFrom), dfy.format(leaflet.validTo)));
        picasso.load(leaflet.coverImage).placeholder(R.drawable.ic_gallafen_generic).centerInside().fit().into(holder.image);
    }

    /**
     * Public, unlike the other adapters' holders; the constructor's ButterKnife.bind fills its
     * three views from the row.
     */
    public static class ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.leaflet_name)
        public TextView leafletName;
        @BindView(R.id.validity)
        public TextView validity;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
