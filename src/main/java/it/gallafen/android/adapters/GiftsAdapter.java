/*
 * Each getView call either reuses a recycled row and its tag-held ViewHolder or inflates gift_row
 * and binds a new holder, and present then fills it from the gift at that position. Images load
 * through Picasso with a generic placeholder. The validity line formats both dates with one shared
 * day/month/year formatter.
 */
package it.gallafen.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import it.gallafen.android.R;
import it.gallafen.android.models.profile.ProfileFidelityGift;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Fidelity gift rows showing image, title, an optional brand and detail pair, value and validity.
 * A tap on a row reaches GiftAdapterCallBack with that row's gift.
 */
public class GiftsAdapter extends ArrayAdapter<ProfileFidelityGift> {

    public interface GiftAdapterCallBack {
        void onRowClicked(ProfileFidelityGift gift);
    }

    private DateFormat dfy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private final Picasso picasso = Picasso.get();
    private final GiftAdapterCallBack mActionCallback;

    /**
     * getView never reads the resource passed here and inflates gift_row itself.
     */
    public GiftsAdapter(Context context, GiftAdapterCallBack callBack) {
        super(context, R.layout.coupon_row);
        mActionCallback = callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // The tag of a recycled row is cast straight to ViewHolder, so convertView must be a row
        // this adapter built.
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.gift_row, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final ProfileFidelityGift gift = getItem(position);

        // A null item skips present, leaving a recycled row with the previous gift's content.
        if (gift != null) {
            present(gift, holder);
        }

        return view;
    }

    private void present(ProfileFidelityGift gift, ViewHolder holder) {
        picasso.load(gift.image).placeholder(R.drawable.ic_gallafen_generic).centerInside().fit().into(holder.image);
        holder.name.setText(gift.title);
        // Brand and detail show only when both are non-empty; otherwise brand goes INVISIBLE and
        // keeps its space, while detail goes GONE.
        if (gift.brand != null && !gift.brand.isEmpty() && gift.detail != null && !gift.detail.isEmpty()) {
            holder.brand.setText(gift.brand);
            holder.brand.setVisibility(View.VISIBLE);
            holder.detail.setText(gift.detail);
            holder.detail.setVisibility(View.VISIBLE);
        } else {
            holder.brand.setVisibility(View.INVISIBLE);
            holder.detail.setVisibility(View.GONE);
        }
        holder.value.setText(gift.value);
        holder.value.setVisibility(View.VISIBLE);
        // Uses the same validity string resource as the coupon rows, filled with both dates in
        // dfy's format.
        holder.validity.setText(getContext().getResources().getString(R.string.coupon_validity_s, dfy.format(gift.validFrom), dfy.format(gift.validTo)));
        // Reset on every bind so a recycled row reports the gift it now shows; a null callback
        // throws only on tap.
        holder.container.setOnClickListener(view -> mActionCallback.onRowClicked(gift));
    }

    static class ViewHolder {
        @BindView(R.id.gift_row_container)
        ConstraintLayout container;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.gift_brand)
        public TextView brand;
        @BindView(R.id.gift_name)
        public TextView name;
        @BindView(R.id.gift_detail)
        public TextView detail;
        @BindView(R.id.value)
        public TextView value;
        @BindView(R.id.validity)
        public TextView validity;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
