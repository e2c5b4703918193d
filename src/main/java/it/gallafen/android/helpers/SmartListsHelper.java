package it.gallafen.android.helpers;

import android.text.TextUtils;

import it.gallafen.android.models.smartlist.SmartList;
import it.gallafen.android.models.smartlist.SmartListProduct;

import java.util.ArrayList;
import java.util.List;

public class SmartListsHelper {

    /**
     * @return true when at least one product is checked; false for a null or empty list.
     */
    public static boolean areCheckedItemsInList(List<SmartListProduct> products) {
        if (products != null) {
            for (SmartListProduct product : products) {
                if (product != null && product.checked) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return a new list of the lists whose id differs from the current list's id, in their
     * order; all of them when there is no current list.
     */
    public static List<SmartList> getListsWithoutCurrentList(SmartList currentList, List<SmartList> lists) {
        List<SmartList> result = new ArrayList<>();
        for (SmartList list : lists) {
            if (currentList == null || !TextUtils.equals(list.id, currentList.id)) {
                result.add(list);
            }
        }
        return result;
    }
}
