/*
 * Shows which stores hold stock of a scanned product, found by its barcode. A barcode comes from
 * the fragment arguments or from the scanner result, and pull-to-refresh repeats the last one.
 * searchForAvailability fetches the product with Retrofit and fills the header, then asks
 * StoresService for stores. storeListener passes those stores to assignStocksToStores, which
 * copies quantities onto matching stores, drops the rest and fills the adapter. mTempBarcode,
 * mTempProductDescription and mProductStocksList carry state from the product request to the store
 * callback, and each async callback returns early once the view is gone.
 */
package it.gallafen.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.activities.BaseActivity;
import it.gallafen.android.activities.ScannerActivity;
import it.gallafen.android.adapters.ProductAvailabilityAdapter;
import it.gallafen.android.fragments.store.StoreDetailFragment;
import it.gallafen.android.helpers.DialogHelper;
import it.gallafen.android.models.Barcode;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.models.Store;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.analytics.FirebaseAnalyticsService;
import it.gallafen.android.services.impl.BaseService;
import it.gallafen.android.services.stores.StoresService;

import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ProductAvailabilityFragment extends Fragment {
    private final static Logger LOGGER = LoggerFactory.getLogger(ProductAvailabilityFragment.class);

    /**
     * Both services come from the Manager factory when the fragment is constructed, before any
     * view exists.
     */
    private final StoresService storesService = Manager.getServiceFactory().getStoresService();
    private final FirebaseAnalyticsService firebaseAnalyticsService = Manager.getServiceFactory().getFirebaseAnalyticsService();
    /**
     * Pairs the request in openCameraScreen with the check in onActivityResult; any other request
     * code is ignored there.
     */
    private static final int REQUEST_CODE_SCANNER = 1002;

    @BindView(R.id.contentMain) LinearLayout contentMain;
    @BindView(R.id.listview) ListView listView;
    @BindView(R.id.stores_list) SwipeRefreshLayout storesListRefreshLayout;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.product_view) TextView productView;
    @BindView(R.id.product_detail) TextView productDetail;
    @BindView(R.id.product_brand) TextView productBrand;
    @BindView(R.id.product_image) ImageView productImage;

    @BindView(R.id.scan_again_button) MaterialButton scanAgainButton;

    @BindView(R.id.product_found_container) ConstraintLayout productFoundContainer;
    @BindView(R.id.product_not_found_container) LinearLayout productNotFoundContainer;
    @BindView(R.id.product_not_found_title) TextView productNotFoundTitle;

    private ProductAvailabilityAdapter adapter;

    public static final String EXTRA_BARCODE = "EXTRA_BARCODE";

    private MenuItem mBarcodeScanButton;
    private BaseActivity mActivity;

    /**
     * Starts empty so a pull-to-refresh before any barcode arrives only stops the spinner. It is
     * set from the arguments and from each scanned barcode, so refresh repeats the product shown.
     */
    private String mBarcode = "";
    /**
     * Set from the code being searched and read in assignStocksToStores for the no-results
     * analytics event; it is cleared after that event is sent.
     */
    private String mTempBarcode;
    /**
     * Kept between the product response and the store callback so the "not available" message can
     * name the product.
     */
    private String mTempProductDescription;
    /**
     * Stock entries from the last product response. assignStocksToStores reads them, so they must
     * be set before storesService answers.
     */
    private List<ProductAvailabilityResponse.Stock> mProductStocksList;

    private Picasso picasso = Picasso.get();

    /**
     * Created in onViewCreated, so any search must come after that; each search builds its
     * Retrofit adapter from it.
     */
    private BaseService mBaseService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.product_availability_layout, container, false);
        ButterKnife.bind(this,view);
        // Sent each time the view is created, not once per fragment instance.
        firebaseAnalyticsService.sendEvent("product_availability_screen_click_event", new Bundle());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBaseService = new BaseService(getContext(), Manager.getServiceFactory().getCookieJar());
        storesListRefreshLayout.setColorSchemeResources(R.color.accent_color, R.color.accent_dark_color);
        // Refresh repeats the last barcode. While mBarcode is still empty, searchForAvailability
        // only stops the spinner.
        storesListRefreshLayout.setOnRefreshListener(() -> {
            searchForAvailability(mBarcode);
        });

        adapter = new ProductAvailabilityAdapter(getContext());
        listView.setAdapter(adapter);

        Bundle bundle = getArguments();
        // An argument barcode starts a search at once, with the main content hidden until an
        // answer or an error arrives.
        if (bundle != null && bundle.getString(EXTRA_BARCODE) != null) {
            mBarcode = bundle.getString(EXTRA_BARCODE);
            hideContent();
            searchForAvailability(mBarcode);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shows the host's scan menu item and routes its clicks to barcodeScanListener.
        // onDestroyView hides the item again.
        mActivity = (BaseActivity) getActivity();
        mActivity.showBarcodeScanButton();
        mBarcodeScanButton = mActivity.getBarcodeScanButton();
        mBarcodeScanButton.setOnMenuItemClickListener(barcodeScanListener);

        mActivity.hideNotificationContainer();
        mActivity.hideGiftCardContianer();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Undoes the changes made to the host in onActivityCreated when the view goes away.
        mActivity.hideBarcodeScanButton();
        mActivity.showNotificationContainer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled scan leaves the current results unchanged.
        if (requestCode == REQUEST_CODE_SCANNER && resultCode == Activity.RESULT_OK) {
            // The scanner returns a Barcode under EXTRA_BARCODE. Its data replaces mBarcode, so
            // later refreshes search this new code.
            Barcode barcode = (Barcode) data.getSerializableExtra("EXTRA_BARCODE");
            mBarcode = barcode.getData();
            hideContent();
            searchForAvailability(mBarcode);
        }
    }

    @OnItemClick(R.id.listview)
    void onStoresListItemClicked(int position) {
        // Converts a list position into an adapter index by skipping header views; with one
        // header, a tap at position 1 reads adapter item 0.
        Store store = adapter.getItem(position - listView.getHeaderViewsCount());
    }

    @OnClick(R.id.scan_again_button)
    void onScanAgainButton() {
        openCameraScreen();
    }

    private void openStoreDetail(Store store) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_STORE_OBJECT", store);
        Intent intent = new Intent(this.getActivity(), StoreDetailFragment.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Returning true marks the menu click as handled.
     */
    private MenuItem.OnMenuItemClickListener barcodeScanListener = menuItem -> {
        openCameraScreen();
        return true;
    };

    private void openCameraScreen() {
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("EXTRA_SCAN_FOR_BARCODE", true);
        startActivityForResult(intent, REQUEST_CODE_SCANNER);
    }

    private void searchForAvailability(String code) {
        // An empty code sends no request and only ends any running refresh.
        if (code.isEmpty() ) {
            storesListRefreshLayout.setRefreshing(false);
            return;
        }
        LOGGER.debug("Fetching Stock Information for Product with Barcode {}", code);

        mTempBarcode = code;
        // Retrofit runs the request off the main thread and delivers these callbacks on the main
        // thread, so they may touch views directly.
        mBaseService.buildRestAdapter().create(ProductAvailabilityApi.class).searchForProductAvailability(code).enqueue(new Callback<SmartBipResponse<ProductAvailabilityResponse>>() {
            @Override
            public void onResponse(retrofit2.Call<SmartBipResponse<ProductAvailabilityResponse>> call, Response<SmartBipResponse<ProductAvailabilityResponse>> response) {
                // An answer arriving after the user left the screen is dropped.
                if (getView() == null) return;
                // Success needs an HTTP 2xx, a body and responseCode 0. Anything else shows the
                // network error dialog.
                if (response.isSuccessful() && response.body() != null  && response.body().responseCode == 0){
                    SmartBipResponse<ProductAvailabilityResponse> body = response.body();
                    // A successful reply with no data means the product is unknown. The list is
                    // cleared and the not-found message is shown, with the barcode logged for
                    // analytics.
                    if (body.data == null) {
                        showContent();
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        storesListRefreshLayout.setRefreshing(false);
                        productNotFoundTitle.setText(getString(R.string.empty_product_availability_string));
                        productNotFoundContainer.setVisibility(View.VISIBLE);
                        productFoundContainer.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        bundle.putString("product_barcode", code);
                        firebaseAnalyticsService.sendEvent("product_availability_no_results", bundle);
                    } else {
                        // Description and stock are kept for assignStocksToStores, which runs only
                        // after the store request completes.
                        mTempProductDescription = body.data.DescrizioneArticolo;
                        mProductStocksList = body.data.Stock;

                        // The description field is preferred. For example, a null description with
                        // DescrizioneArticolo "X" shows "X".
                        productView.setText(body.data.description != null ? body.data.description : body.data.DescrizioneArticolo);
                        productBrand.setText(body.data.brand);
                        productDetail.setText(body.data.detail);
                        // The placeholder shows while the thumbnail loads; fit() scales the image
                        // to the view's size, inside its bounds.
                        picasso
                            .load(body.data.imageThumbnailUrl)
                            .placeholder(R.drawable.ic_gallafen_generic)
                            .centerInside()
                            .fit()
                            .into(productImage);

                        // Both filter arguments are null. Content stays hidden and the spinner
                        // keeps running until storeListener answers.
                        storesService.findStores(
                            null,
                            null,
                            storeListener
                        );
                    }

                } else {
                    LOGGER.debug("Could not fetch Stock information for the barcode");
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SmartBipResponse<ProductAvailabilityResponse>> call, Throwable t) {
                if (getView() == null) return;
                LOGGER.debug("Could not fetch Stock information for the barcode");
                showErrorDialog();
            }
        });
    }

    private void assignStocksToStores(List<Store> stores) {
        // A later stock entry with the same CodicePDV overwrites an earlier one. Example: stock
        // {CodicePDV "12", Qta 3} with stores "12" and "40" gives store 12 a stock of 3 and leaves
        // store 40 at null.
        for (ProductAvailabilityResponse.Stock iterStock : mProductStocksList) {
            for (Store iterStore : stores) {
                if (iterStore.id.equals(iterStock.CodicePDV)) {
                    iterStore.productStock = iterStock.Qta;
                }
            }
        }

        // Remove Stores without stock
        ListIterator<Store> itr = stores.listIterator();
        // Removing through the ListIterator avoids a ConcurrentModificationException. Only a null
        // stock removes a store, so a Qta of 0 is kept.
        while (itr.hasNext()) {
            Store store = itr.next();
            if (store.productStock == null) {
                itr.remove();
            }
        }

        // No store matched any stock entry, so the found container just shown by storeListener is
        // swapped for the not-available message.
        if (stores.isEmpty()) {
            productNotFoundTitle.setText(getString(R.string.product_availability_not_available_error, mTempProductDescription));
            productNotFoundContainer.setVisibility(View.VISIBLE);
            productFoundContainer.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("product_barcode", mTempBarcode);
            firebaseAnalyticsService.sendEvent("product_availability_no_results", bundle);
            mTempBarcode = null;
        } else {
            firebaseAnalyticsService.sendEvent("product_availability_with_results_event", new Bundle());
        }

        // The adapter is replaced with the filtered list in both cases; an empty list clears the
        // rows left from the previous search.
        adapter.clear();
        adapter.addAll(stores);
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the store list for the current product. onSuccess shows the found layout first, and
     * assignStocksToStores may switch it back to not-found.
     */
    private ServiceListener<PaginatedList<Store>> storeListener = new ServiceListener<PaginatedList<Store>>() {
        @Override
        public void onSuccess(PaginatedList<Store> data) {
            if (getView() == null) return;
            showContent();
            storesListRefreshLayout.setRefreshing(false);
            productNotFoundContainer.setVisibility(View.GONE);
            productFoundContainer.setVisibility(View.VISIBLE);
            assignStocksToStores(data.data);
        }

        @Override
        public void onError(String errorMessage) {
            if (getView() == null) return;
            showContent();
            showErrorDialog();
        }
    };

    /**
     * Shows the content and stops the spinner before the dialog appears; the dialog button leaves
     * the screen through onBackPressed.
     */
    private void showErrorDialog() {
        showContent();
        storesListRefreshLayout.setRefreshing(false);
        DialogHelper.showDialog(getActivity(), getString(R.string.network_error), (dialog, which) -> getActivity().onBackPressed());
    }

    /**
     * Called before each search started from arguments or a scan, so the previous product stays
     * hidden until the new answer arrives.
     */
    void hideContent() {
        contentMain.setVisibility(View.GONE);
    }

    void showContent() {
        contentMain.setVisibility(View.VISIBLE);
    }

    /**
     * This path is resolved against the base URL of the adapter that BaseService builds.
     */
    private interface ProductAvailabilityApi {
        @GET("cli/gallafen/product/{barcode}")
        Call<SmartBipResponse<ProductAvailabilityResponse>> searchForProductAvailability(@Path("barcode") String productBarcode);
    }

    /**
     * The data part of a SmartBipResponse. Each Stock pairs a CodicePDV, compared with Store.id,
     * with its quantity Qta.
     */
    private class ProductAvailabilityResponse implements Serializable {
        public String DescrizioneArticolo;
        public String DescrizioneEtichetta;
        public String UnitaDiMisura;
        public String description;
        public String detail;
        public String brand;
        public String imageUrl;
        public String imageThumbnailUrl;
        public List<Stock> Stock;

        private class Stock {
            private String CodicePDV;
            private Integer Qta;
        }
    }
}
