/*
 * Shows a list of SmartList entries as rows, one per list, with each row showing the list's title
 * and last update date. Row taps, delete and duplicate buttons, and swipes are all passed on to
 * the fragment's CallBack given at construction. The adapter holds the list given to setObjects
 * and changes that same list when rows are swiped away or cleared.
 */
package it.gallafen.android.adapters.smartlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.adapters.notification.SwipeDeleteCallback;
import it.gallafen.android.fragments.smartlist.SmartListSelectionFragment;
import it.gallafen.android.models.smartlist.SmartList;
import it.gallafen.android.services.smartlists.SmartListsService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SmartListSelectionAdapter extends RecyclerView.Adapter<SmartListsViewHolder> implements SwipeDeleteCallback {

    private SmartListsService smartListsService = Manager.getServiceFactory().getSmartListsSevice();
    /**
     * Day/month/year pattern in the device's default locale, used for the last-updated label of
     * each row.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private List<SmartList> objects = new ArrayList<>();
    /**
     * Read once from the service when the adapter is created, so later changes to the current list
     * are not picked up here.
     */
    private SmartList mCurrentSmartList = smartListsService.getCurrentSmartList();
    private SmartListSelectionFragment.CallBack callback;

    public SmartListSelectionAdapter(SmartListSelectionFragment.CallBack callback) {
        this.callback = callback;
    }


    /**
     * Stores the list by reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh. Passing null is allowed: getItemCount then reports 0.
     */
    public void setObjects(List<SmartList> objects) {
        this.objects = objects;
    }

    @Override
    public SmartListsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smartlist_selection_row, parent, false);
        return new SmartListsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmartListsViewHolder holder, int position) {
        SmartList smartList = objects.get(position);
        holder.listName.setText(smartList.title);
        // The label resource acts as a format string whose placeholder receives the formatted
        // date, for example an update date in March 2024 shown as 05/03/2024.
        holder.lastUpdated.setText(String.format(holder.lastUpdated.getContext().getString(R.string.smartlist_last_updated_label),
                simpleDateFormat.format(smartList.updated)));
        // Listeners are set again on every bind so that a recycled holder acts on the list now in
        // that row and not on the one it showed before.
        holder.container.setOnClickListener(v -> callback.onListSelected(smartList));
        holder.deleteButton.setOnClickListener(v -> callback.deleteList(smartList));
        holder.duplicateButton.setOnClickListener(v -> callback.copyList(smartList));
    }

    @Override
    public int getItemCount() {
        // Guards against a null list from setObjects, which would otherwise throw when the
        // RecyclerView asks for the count.
        return objects!= null ? objects.size() : 0;
    }

    @Override
    public void onSwipe(int position) {
        deleteItem(position);
    }

    /**
     * Empties the list in place through subList, so the list handed to setObjects is emptied as
     * well, then reports all removed positions in one range so the rows animate out.
     */
    public void clear() {
        if (objects != null) {
            int size = objects.size();
            if (size > 0) {
                objects.subList(0, size).clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    /**
     * The callback must get the item before removal, because after remove the same index points at
     * the next item or is out of range.
     */
    private void deleteItem(int position) {
        callback.deleteList(objects.get(position));
        objects.remove(position);
        notifyItemRemoved(position);
    }
}
