/*
 * Lets rows of a RecyclerView be swiped to the left and reports the swiped adapter position to a
 * callback. While a row slides, it paints a red background and a trash icon behind it.
 * Drag-to-reorder is refused, because no drag directions are given and onMove returns false.
 */
package it.gallafen.android.adapters.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import it.gallafen.android.R;

public class SwipeDeleteHelper extends ItemTouchHelper.SimpleCallback {

    private SwipeDeleteCallback callback;
    private final Drawable icon;
    private final ColorDrawable background;

    public SwipeDeleteHelper(Context context, SwipeDeleteCallback callback) {
        // Zero drag flags and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.callback = callback;
        this.icon = ContextCompat.getDrawable(context, R.drawable.ic_trash_w);
        this.background = new ColorDrawable(Color.RED);
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // This is the adapter's current position, which is RecyclerView.NO_POSITION when the item
        // is no longer in the adapter.
        int position = viewHolder.getAdapterPosition();
        callback.onSwipe(position);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The parent call translates the row by dX. Drawing here happens beneath the row, so the
        // shapes appear in the gap the row leaves.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        // The red strip starts 20 pixels left of the row's moving right edge, so it reaches
        // slightly under the row.
        int backgroundCornerOffset = 20;

        // Centres the icon vertically and uses the same gap from the right edge. A 100 px row with
        // a 24 px icon gives a margin of 38, so the icon spans 38 to 62 from the row top.
        int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + icon.getIntrinsicHeight();

        if (dX < 0) { // Swiping to the left
            int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
            int iconRight = itemView.getRight() - iconMargin;
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            // With dX = -150 on a row whose right edge is 1080, the strip spans x 910 to 1080,
            // vertically inside the row's top and bottom padding.
            background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                    itemView.getTop() + itemView.getPaddingTop(), itemView.getRight(), itemView.getBottom() - itemView.getPaddingBottom());
        } else {  // Not swiped
            // Zero bounds keep the red background and the icon from being painted when there is no
            // left swipe.
            background.setBounds(0, 0, 0, 0);
            icon.setBounds(0, 0, 0, 0);
        }

        // Both shapes are drawn on every call, so the zeroed bounds are what keep them invisible
        // when there is no left swipe.
        background.draw(c);
        icon.draw(c);
    }
}
