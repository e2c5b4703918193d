/*
 * Binds the main smart-list screen: a delete button for checked products, a RecyclerView and a
 * SwipeRefreshLayout, all under a LinearLayout root. inflate creates the tree from
 * R.layout.smartlist_main_layout and passes it to bind. bind resolves the three views in a fixed
 * order and builds the binding only when all are present. On the first absent view it throws a
 * NullPointerException with that field's name.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.gallafen.android.R;

public final class SmartlistMainLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton allCheckedProductsDeleteButton;

    @NonNull
    public final RecyclerView recyclerListProducts;

    /**
     * Found by its own ID, independently of recyclerListProducts; bind does not check how the two
     * are nested.
     */
    @NonNull
    public final SwipeRefreshLayout recyclerListProductsContainer;

    /**
     * Parameters follow the field order used in bind; since each has a distinct type, a swapped
     * argument would not compile.
     */
    private SmartlistMainLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton allCheckedProductsDeleteButton,
            @NonNull RecyclerView recyclerListProducts,
            @NonNull SwipeRefreshLayout recyclerListProductsContainer) {
        this.rootView = rootView;
        this.allCheckedProductsDeleteButton = allCheckedProductsDeleteButton;
        this.recyclerListProducts = recyclerListProducts;
        this.recyclerListProductsContainer = recyclerListProductsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartlistMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartlistMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view itself, not the parent. The
        // parent is used only for layout parameters until the explicit addView, which runs only
        // when attachToParent is true and so needs a non-null parent.
        View root = inflater.inflate(R.layout.smartlist_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartlistMainLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it expects, reported if it is missing.
        String missingName;
        // Each lookup sets missingName before searching, so the throw reports whichever view
        // failed first. For example, with the button and the recycler present but no container,
        // the message ends in recyclerListProductsContainer, and the later views are never
        // searched once one fails.
        missingId: {
            missingName = "allCheckedProductsDeleteButton";
            MaterialButton allCheckedProductsDeleteButton = (MaterialButton) rootView.findViewById(R.id.all_checked_products_delete_button);
            if (allCheckedProductsDeleteButton == null) {
                break missingId;
            }

            missingName = "recyclerListProducts";
            RecyclerView recyclerListProducts = (RecyclerView) rootView.findViewById(R.id.recycler_list_products);
            if (recyclerListProducts == null) {
                break missingId;
            }

            missingName = "recyclerListProductsContainer";
            SwipeRefreshLayout recyclerListProductsContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.recycler_list_products_container);
            if (recyclerListProductsContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups pass, so a missing
            // view is reported before a wrong root type.
            return new SmartlistMainLayoutBinding((LinearLayout) rootView,
                    allCheckedProductsDeleteButton, recyclerListProducts,
                    recyclerListProductsContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
