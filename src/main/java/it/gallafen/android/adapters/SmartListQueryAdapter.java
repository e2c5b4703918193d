/*
 * Lists products matching a query in an ArrayAdapter, one reused row each, showing brand,
 * description and detail. getView inflates a row only when no recycled view is given and keeps the
 * holder in the view tag. present fills the row and wires a tap on it to onProductRowClicked of
 * the optional callback.
 */
package it.gallafen.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.gallafen.android.R;
import it.gallafen.android.models.smartlist.SmartListProduct;

public class SmartListQueryAdapter extends ArrayAdapter<SmartListProduct> {

    private SmartListProductsCallBack mCallBack;

    public SmartListQueryAdapter(Context context, SmartListProductsCallBack callback) {
        super(context, R.layout.smartlist_query_product_row);
        this.mCallBack = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view != null) {
            // Recycled rows carry their holder in the tag set when they were first inflated.
            holder = (ViewHolder) view.getTag();
        }
        else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.smartlist_query_product_row, parent, false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        SmartListProduct smartList = getItem(position);
        // Null items are skipped, so the reused row keeps its earlier content and click listener.
        if (smartList != null) {
            present(smartList, holder);
        }

        return view;
    }

    private void present(SmartListProduct product, ViewHolder holder) {

        // The brand and detail lines collapse with GONE when null or empty, so no blank gap takes
        // their space.
        if (product.brand != null && !product.brand.isEmpty()) {
            holder.productBrand.setText(product.brand);
            holder.productBrand.setVisibility(View.VISIBLE);
        }
        else {
            holder.productBrand.setVisibility(View.GONE);
        }

        holder.productDescription.setText(product.description);

        if (product.detail != null && !product.detail.isEmpty()) {
            holder.productDetail.setText(product.detail);
            holder.productDetail.setVisibility(View.VISIBLE);
        }
        else {
            holder.productDetail.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a reused row always reports the product it
        // now shows. With no callback, a tap does nothing.
        holder.productContainer.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onProductRowClicked(product);
            }
        });

    }

    static class ViewHolder {

        @BindView(R.id.product_container)
        ConstraintLayout productContainer;

        @BindView(R.id.product_brand)
        TextView productBrand;

        @BindView(R.id.product_title)
        TextView productDescription;

        @BindView(R.id.product_detail)
        TextView productDetail;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface SmartListProductsCallBack {
        void onProductRowClicked(SmartListProduct smartListProduct);
    }
}
