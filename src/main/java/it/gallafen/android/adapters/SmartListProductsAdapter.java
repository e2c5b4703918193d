/*
 * Shows a list of products in a RecyclerView, where rows can be checked off, removed and reordered
 * by drag. The list comes in through notifyAdapter and is kept by reference, so sorting, swapping
 * and clearing here also change the caller's list. Ticking a row's checkbox writes the flag onto
 * the product and reports it through the callback, then re-sorts all rows by serverIndex and
 * redraws them. Drags start from the move hint icon through the ItemTouchHelper given to
 * setItemTouchHelper. onItemMove shifts the dragged item one step at a time and reports its new
 * index.
 */
package it.gallafen.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.gallafen.android.R;
import it.gallafen.android.helpers.FormatterHelper;
import it.gallafen.android.helpers.SimpleItemTouchHelper;
import it.gallafen.android.models.smartlist.SmartListProduct;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartListProductsAdapter extends RecyclerView.Adapter<SmartListProductsAdapter.ViewHolder>
        implements SimpleItemTouchHelper.ItemTouchHelperAdapter {

    private List<SmartListProduct> mData;
    private LayoutInflater mInflater;
    private SmartListProductsCallBack mCallBack;
    private ItemTouchHelper itemTouchHelper;
    private Context mContext;

    /**
     * Orders products by ascending serverIndex; for example, indices 5, 2, 9 sort to 2, 5, 9. The
     * checked state plays no part in the order.
     */
    public static final Comparator<SmartListProduct> checkedItemsComparator = (smartListProduct, t1) -> Integer.compare(smartListProduct.serverIndex, t1.serverIndex);

    public SmartListProductsAdapter(Context context, SmartListProductsCallBack callBack) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mCallBack = callBack;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    // inflate a template of each row
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.smartlist_product_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Touching the move hint starts a drag at once, without a long press. Returning false
        // leaves the event unconsumed, so other handlers still receive it.
        holder.moveHint.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // itemTouchHelper is read when the touch happens, so setItemTouchHelper has to be
                // called before the first row is touched.
                itemTouchHelper.startDrag(holder);
            }
            return false;
        });

        return holder;
    }

    public interface SmartListProductsCallBack {
        void onProductRowClicked(SmartListProduct smartListProduct);
        void onProductRemoved(SmartListProduct smartListProduct);
        void onProductIndexChanged(SmartListProduct smartListProduct, Integer toPosition);
        void onProductCheckedState(List<SmartListProduct> smartListProducts);
        void saveAsChecked(SmartListProduct smartListProduct);
    }

    private void onProductCheckedState() {
        // Sorting changes mData in place, and the full refresh redraws every row because any
        // position may have moved.
        Collections.sort(mData, checkedItemsComparator);
        notifyDataSetChanged();
    }

    // bind data to each row item
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SmartListProduct data = mData.get(position);

        // A null entry leaves the recycled holder showing an earlier row's content and listeners.
        if (data != null) {
            holder.moveHint.setImageResource(R.drawable.ic_arrow_up_down);

            if (data.brand != null && !data.brand.isEmpty()) {
                holder.productBrand.setText(data.brand);
                holder.productBrand.setVisibility(View.VISIBLE);
            }
            else {
                holder.productBrand.setVisibility(View.GONE);
            }
            // When checked, the strike-through flag is added; otherwise only that flag is cleared.
            holder.productBrand.setPaintFlags(data.checked ? (holder.productDescription.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG) : (holder.productBrand.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));

            holder.productDescription.setText(data.description);
            holder.productDescription.setPaintFlags(data.checked ? (holder.productDescription.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG) : (holder.productDescription.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));

            if (data.detail != null && !data.detail.isEmpty()) {
                holder.productDetail.setText(data.detail);
                holder.productDetail.setVisibility(View.VISIBLE);
            }
            else {
                holder.productDetail.setVisibility(View.GONE);
            }
            holder.productDetail.setPaintFlags(data.checked ? (holder.productDescription.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG) : (holder.productDetail.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));

            holder.productAmount.setText(FormatterHelper.formatAmount(mContext, data.amount));
            // The old listener is removed before setChecked because a recycled holder still
            // carries the previous product's listener. Without this, setChecked would fire that
            // listener, saving and re-sorting the wrong item.
            holder.productCheckedState.setOnCheckedChangeListener(null);
            holder.productCheckedState.setChecked(data.checked);

            holder.productAmount.setPaintFlags(data.checked ? (holder.productAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG) : (holder.productAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));

            // The listener captures this row's product. It stores the new state on the product,
            // persists it through saveAsChecked, then re-sorts and refreshes the whole list.
            holder.productCheckedState.setOnCheckedChangeListener((compoundButton, b) -> {
                data.checked = b;
                mCallBack.saveAsChecked(data);
                onProductCheckedState();
            });

            // Tapping the edit area flips the checkbox, which runs the listener above just as a
            // direct tap on the checkbox would.
            holder.productEdit.setOnClickListener(view -> holder.productCheckedState.setChecked(!holder.productCheckedState.isChecked()));
            holder.removeButton.setOnClickListener(view -> mCallBack.onProductRemoved(data));
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Reports zero rows until notifyAdapter supplies a list.
        if (mData != null) {
            return mData.size() ;
        }
        else {
            return 0;
        }
    }

    public List<SmartListProduct> getItems() {
        return mData;
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too, and reports a single
     * range removal instead of a full refresh. With no list or no items, nothing is notified.
     */
    public void clear() {
        if (mData != null) {
            int size = mData.size();
            if (size > 0) {
                mData.subList(0, size).clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    /**
     * Returns null when no list is set. An index outside the list still throws from List.get.
     */
    public SmartListProduct getItem(int index){
        SmartListProduct item = null;
        if (mData != null) {
            item = mData.get(index);
        }
        return item;
    }

    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.smartlist_product_container)
        CardView smartListProductContainer;

        @BindView(R.id.product_container)
        ConstraintLayout productContainer;

        @BindView(R.id.product_amount)
        TextView productAmount;

        @BindView(R.id.product_brand)
        TextView productBrand;

        @BindView(R.id.product_title)
        TextView productDescription;

        @BindView(R.id.product_detail)
        TextView productDetail;

        @BindView(R.id.product_checked_state)
        CheckBox productCheckedState;

        @BindView(R.id.product_edit)
        View productEdit;

        @BindView(R.id.product_move_hint_icon)
        ImageView moveHint;

        @BindView(R.id.remove_button)
        ImageButton removeButton;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows.
     */
    public void notifyAdapter(List<SmartListProduct> smartList) {
        mData = smartList;
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps move the dragged item and shift each item between the two positions by
        // one. For example, moving 1 to 3 swaps (1,2) then (2,3), so the old items at 2 and 3 end
        // up at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        if (mCallBack != null) {
            // After the swaps the moved product sits at toPosition, so that item is the one
            // reported with its new index.
            mCallBack.onProductIndexChanged(mData.get(toPosition), toPosition);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
