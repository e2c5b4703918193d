/*
 * Turns Coupon items into list rows. getView either reuses a recycled row and its tag-held
 * ViewHolder or inflates coupon_row and binds a new holder. present then fills the holder,
 * choosing labels, icons and visibilities from couponType and, for online coupons, from status and
 * usage counts. The action button and the whole row forward taps to the CouponAdapterCallBack
 * given at construction, passing the coupon shown in that row.
 */
package it.gallafen.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import it.gallafen.android.R;
import it.gallafen.android.models.Coupon;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CouponAdapter extends ArrayAdapter<Coupon> {

    /**
     * present wires onActionClicked to the row's action button and onRowClicked to the row's
     * container.
     */
    public interface CouponAdapterCallBack {
        void onActionClicked(Coupon coupon);
        void onRowClicked(Coupon coupon);
    }

    /**
     * Formats validFrom and validTo as two-digit day, two-digit month and four-digit year
     * separated by slashes, in the device's default locale.
     */
    private DateFormat dfy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private final Picasso picasso = Picasso.get();
    private final CouponAdapterCallBack mActionCallback;

    public CouponAdapter(Context context, CouponAdapterCallBack callBack) {
        super(context, R.layout.coupon_row);
        mActionCallback = callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A recycled row's tag is cast straight to ViewHolder, so convertView must be a row this
        // adapter built; a new row is bound once and keeps its holder in the tag.
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.coupon_row, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final Coupon coupon = getItem(position);

        // A null item skips present, so a recycled row keeps whatever the previous coupon put in
        // it.
        if (coupon != null) {
            present(coupon, holder);
        }

        return view;
    }

    /**
     * Rows are recycled, so each branch sets the visibility of the views it relies on; a view a
     * branch leaves alone keeps the state from the last coupon shown in that row.
     */
    private void present(Coupon coupon, ViewHolder holder) {
        picasso.load(coupon.logoImage).placeholder(R.drawable.ic_gallafen_generic).centerInside().fit().into(holder.image);
        // A null couponType throws NullPointerException here; an enum value with no case leaves
        // the type-specific views unchanged and goes on to the validity and listeners below.
        switch (coupon.couponType) {
            case ONLINE:
                holder.couponName.setText(coupon.title);
                // Brand and detail appear only as a pair: if either is null or empty, brand turns
                // INVISIBLE and keeps its space, while detail turns GONE and frees its space.
                if (coupon.brand != null && !coupon.brand.isEmpty() && coupon.detail != null && !coupon.detail.isEmpty()) {
                    holder.brand.setText(coupon.brand);
                    holder.brand.setVisibility(View.VISIBLE);
                    holder.detail.setText(coupon.detail);
                    holder.detail.setVisibility(View.VISIBLE);
                } else {
                    holder.brand.setVisibility(View.INVISIBLE);
                    holder.detail.setVisibility(View.GONE);
                }
                if (coupon.descr2 == null || coupon.descr2.isEmpty()) {
                    holder.couponDescription.setVisibility(View.GONE);
                } else {
                    holder.couponDescription.setVisibility(View.VISIBLE);
                    holder.couponDescription.setText(coupon.descr2);
                }

                // Defaults for every online status; the AVAILABLE and activated branches below
                // override the uses text's visibility or color.
                holder.value.setText(coupon.value);
                holder.value.setVisibility(View.VISIBLE);
                holder.couponUses.setVisibility(View.VISIBLE);
                holder.couponUses.setTextColor(getContext().getResources().getColor(R.color.black));

                // Coupon non ancora attivato
                if (coupon.status == Coupon.CouponStatus.AVAILABLE) {
                    holder.couponActionButton.setImageResource(android.R.color.transparent);
                    holder.couponActionButton.setBackgroundResource(R.drawable.ic_product_plus);
                    holder.activateButtonContainer.setVisibility(View.VISIBLE);
                    holder.onlineCouponActivateText.setVisibility(View.VISIBLE);
                    holder.couponActivatedStatusText.setVisibility(View.INVISIBLE);
                    holder.couponUses.setVisibility(View.INVISIBLE);
                } else if (coupon.status.equals(Coupon.CouponStatus.RESERVED)) {
                    // Reserved coupons keep the visible, black uses text set above with the
                    // reserved label; the activate button and activated text are hidden.
                    holder.couponUses.setText(getContext().getString(R.string.coupon_use_reserved_state));
                    holder.couponActivatedStatusText.setVisibility(View.INVISIBLE);
                    holder.activateButtonContainer.setVisibility(View.GONE);
                } else {
                    // Any status other than AVAILABLE and RESERVED is shown as activated. A null
                    // status fails the AVAILABLE test and then throws NullPointerException at the
                    // RESERVED equals call.
                    holder.couponActivatedStatusText.setText(getSpannableActivatedCouponText());
                    holder.couponActivatedStatusText.setVisibility(View.VISIBLE);
                    // The checks run in order, and only maxQuantity below 9999 gets a count text.
                    // For example, max 3 used 3 shows the reached-max text in the primary color,
                    // max 3 used 0 shows the no-usages text with 3, max 1 used 0 shows the
                    // single-use text, and max 5 used 2 shows the uses text with 2 and 5. Max 1
                    // used 2 or max 9999 used 0 hides the uses text, and max 0 used 0 counts as
                    // reached.
                    if (coupon.maxQuantity < 9999 && coupon.maxQuantity == coupon.usedQuantity) {
                        holder.couponUses.setText(getContext().getString(R.string.coupon_uses_reached_max));
                        holder.couponUses.setTextColor(getContext().getResources().getColor(R.color.primary_color));
                    } else if (coupon.usedQuantity == 0 && coupon.maxQuantity > 1 && coupon.maxQuantity < 9999) {
                        holder.couponUses.setText(String.format(getContext().getString(R.string.coupon_use_no_usages), coupon.maxQuantity));
                    } else if (coupon.usedQuantity == 0 && coupon.maxQuantity == 1) {
                        holder.couponUses.setText(getContext().getString(R.string.coupon_use_one_usage));
                    } else if (coupon.usedQuantity > 0 && coupon.maxQuantity > 1 && coupon.maxQuantity < 9999) {
                        holder.couponUses.setText(String.format(getContext().getString(R.string.coupon_uses), coupon.usedQuantity, coupon.maxQuantity));
                    } else {
                        //Coupon usabile illimitatamente, non mostro info su coupon uses
                        holder.couponUses.setVisibility(View.INVISIBLE);
                    }
                    holder.activateButtonContainer.setVisibility(View.GONE);
                }
                break;
            // Standard coupons show only title, image and validity, plus a next arrow on a circle
            // background; every online-only view is hidden and the action button and its container
            // are set visible.
            case STANDARD:
                holder.couponName.setText(coupon.title);
                holder.brand.setVisibility(View.INVISIBLE);
                holder.couponDescription.setVisibility(View.GONE);
                holder.value.setVisibility(View.INVISIBLE);
                holder.detail.setVisibility(View.GONE);
                holder.couponUses.setVisibility(View.INVISIBLE);
                holder.couponActivatedStatusText.setVisibility(View.INVISIBLE);
                holder.onlineCouponActivateText.setVisibility(View.INVISIBLE);
                holder.activateButtonContainer.setVisibility(View.VISIBLE);
                holder.couponActionButton.setVisibility(View.VISIBLE);
                holder.couponActionButton.setBackgroundResource(R.drawable.ic_generic_circle_shape);

                holder.couponActionButton.setImageResource(R.drawable.ic_next);
                break;
        }
        holder.validity.setText(getContext().getResources().getString(R.string.coupon_validity_s, dfy.format(coupon.validFrom), dfy.format(coupon.validTo)));
        // Reassigned on each bind so a recycled row reports the coupon it now shows; each lambda
        // captures that coupon, and a null callback throws only when tapped.
        holder.couponActionButton.setOnClickListener(view -> mActionCallback.onActionClicked(coupon));
        holder.container.setOnClickListener(view -> mActionCallback.onRowClicked(coupon));
    }

    /**
     * Builds a new Spannable on each call from the activated-status string and draws a 42 by 42
     * pixel checkmark over its first character, aligned to the text baseline.
     */
    private Spannable getSpannableActivatedCouponText() {
        Spannable spanText = new SpannableString(getContext().getString(R.string.coupon_activated_text_status));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_checkmark_primary, null);
        drawable.setBounds(0, 0, 42, 42);

        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // Covers only index 0 to 1, so the string needs at least one character or setSpan throws;
        // the text after it stays plain.
        spanText.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanText;
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills from the BindView ids; container stays
     * package-private while the rest are public.
     */
    static class ViewHolder {
        @BindView(R.id.coupon_row_container)
        ConstraintLayout container;
        @BindView(R.id.activate_button_container)
        public LinearLayout activateButtonContainer;
        @BindView(R.id.coupon_action_button)
        public ImageButton couponActionButton;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.coupon_brand)
        public TextView brand;
        @BindView(R.id.coupon_name)
        public TextView couponName;
        @BindView(R.id.coupon_description)
        public TextView couponDescription;
        @BindView(R.id.coupon_detail)
        public TextView detail;
        @BindView(R.id.value)
        public TextView value;
        @BindView(R.id.validity)
        public TextView validity;
        @BindView(R.id.coupon_uses)
        public TextView couponUses;
        @BindView(R.id.coupon_activated_status_text)
        public TextView couponActivatedStatusText;
        @BindView(R.id.online_coupon_activate_text)
        public TextView onlineCouponActivateText;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
