/*
 * Carries out smart list operations by building a Retrofit client through BaseService for each
 * call, sending an asynchronous request to a SmartListsApi endpoint and reporting the outcome to a
 * ServiceListener held only through a WeakReference. Most replies come wrapped in
 * SmartBipResponse, where a responseCode of 0 means success. Several successful replies are also
 * stored in preferences as the current smart list, and addProduct, removeProduct and indexProduct
 * read that stored list to get the list id for their request. A list must therefore be fetched,
 * created, renamed or set current before those item calls. fetchAll, fetch and searchProduct also
 * depend on the favorite store from StoresService.
 */
package it.gallafen.android.services.smartlists.impl;

import android.content.Context;

import it.gallafen.android.Manager;
import it.gallafen.android.R;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.models.smartlist.SmartList;
import it.gallafen.android.models.smartlist.SmartListProduct;
import it.gallafen.android.services.RetrofitHttpException;
import it.gallafen.android.services.ServiceListener;
import it.gallafen.android.services.cookies.cache.ClearableCookieJar;
import it.gallafen.android.services.impl.BaseService;
import it.gallafen.android.services.smartlists.SmartListsService;
import it.gallafen.android.services.stores.StoresService;

import java.lang.ref.WeakReference;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class DefaultSmartListsService extends BaseService
		implements SmartListsService {

	/////////////////////////////
	//
	// Static Variables
	//
	/////////////////////////////
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultSmartListsService.class);

	/**
	 * Preferences key under which setCurrentSmartList stores the current list and
	 * getCurrentSmartList reads it back.
	 */
	private static final String PREFS_CURRENT_SMARTLIST = "PREFS_CURRENT_SMARTLIST";

	/////////////////////////////
	//
	// Class Variables
	//
	/////////////////////////////
	private StoresService storesService = Manager.getServiceFactory().getStoresService();

	/////////////////////////////
	//
	// Constructors
	//
	/////////////////////////////

	public DefaultSmartListsService(final Context context, final ClearableCookieJar cookieJar) {
		// The context, preferencesHelper and buildRestAdapter used below are not declared in this
		// class, so they come from BaseService.
		super(context, cookieJar);
	}

	/////////////////////////////
	//
	// Implemented Methods
	//
	/////////////////////////////
	@Override
	public void fetchAll(final ServiceListener<List<SmartList>> listener) {
		LOGGER.debug("Fetching all available SmartLists ..");
		// The listener is held weakly so a pending request does not keep it reachable; each
		// callback checks get() for null and drops the result if the listener has been collected.
		final WeakReference<ServiceListener<List<SmartList>>> listenerRef = new WeakReference<>(listener);

		// Lists are requested per store, so without a favorite store that has an id the error
		// string is reported at once and no request is sent.
		if (storesService.getFavoriteStore() == null || storesService.getFavoriteStore().id == null) {
			listenerRef.get().onError(context.getString(R.string.store_none_selected_error));
			return;
		}

		// enqueue returns immediately and the callbacks run later; this endpoint returns a
		// PaginatedList, not a SmartBipResponse, so there is no responseCode to check.
		buildRestAdapter().create(SmartListsApi.class).findAll(storesService.getFavoriteStore().id).enqueue(new Callback<PaginatedList<SmartList>>() {
			@Override
			public void onResponse(final Call<PaginatedList<SmartList>> call, final Response<PaginatedList<SmartList>> response) {

				// A non-2xx status or an empty body is passed into onFailure wrapped in
				// RetrofitHttpException, so the listener sees a single error path for HTTP and
				// transport failures.
				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final PaginatedList<SmartList> allSmartLists = response.body();

				if (listenerRef.get() != null) {
					// Only the data field of the page reaches the listener, and the current list
					// is not changed.
					listenerRef.get().onSuccess(allSmartLists.data);
				}
			}

			@Override
			public void onFailure(final Call<PaginatedList<SmartList>> call, final Throwable t) {
				// This runs both for transport errors and for failures forwarded from onResponse;
				// the listener receives only the message text.
				LOGGER.debug("Could not fetch SmartLists: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void fetch(final String id, final ServiceListener<SmartList> listener) {
		LOGGER.debug("Fetching SmartList with ID: {}", id);
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		// The same favorite-store guard as fetchAll, because the lookup is also scoped by store
		// id.
		if (storesService.getFavoriteStore() == null || storesService.getFavoriteStore().id == null) {
			listenerRef.get().onError(context.getString(R.string.store_none_selected_error));
			return;
		}

		buildRestAdapter().create(SmartListsApi.class).find(id, storesService.getFavoriteStore().id).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartList> smartBipResponse = response.body();

				// A responseCode of 0 means success; any other code sends the body's errorMessage
				// to the listener instead of the data.
				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// The list is stored as current before the listener runs, so the listener
						// can already read it through getCurrentSmartList. The store happens only
						// while the listener is still reachable.
						setCurrentSmartList(smartBipResponse.data);
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(final Call<SmartBipResponse<SmartList>> call, final Throwable t) {
				LOGGER.debug("Could not fetch the SmartList with the selected ID: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void create(final SmartList smartList, final ServiceListener<SmartList> listener) {
		// No store guard applies here, and the whole SmartList object is sent as the request body.
		LOGGER.debug("Requesting to create a new SmartList ..");
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		buildRestAdapter().create(SmartListsApi.class).create(smartList).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartList> smartBipResponse = response.body();
				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// The list returned by the server, not the one passed in, becomes the
						// current list.
						setCurrentSmartList(smartBipResponse.data);
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(final Call<SmartBipResponse<SmartList>> call, final Throwable t) {
				LOGGER.debug("Could not create the SmartList: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void copy(final SmartList smartList, final String title, final ServiceListener<SmartList> listener) {
		LOGGER.debug("Copying SmartList with id: {}", smartList.id);
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		// The copy request carries only the source list id and the title for the new list.
		final SmartListCopyRequest request = new SmartListCopyRequest();
		request.id = smartList.id;
		request.title = title;

		buildRestAdapter().create(SmartListsApi.class).copy(request).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {
				// This callback is shaped differently from the others. A successful HTTP reply
				// with a null body or a nonzero responseCode goes to onFailure with an exception
				// built from the body, so the listener gets that exception's message, not
				// errorMessage directly.
				if (response.isSuccessful()) {
					final SmartBipResponse<SmartList> bipResponse = response.body();
					if (bipResponse == null || bipResponse.responseCode != 0) {
						onFailure(call, new RetrofitHttpException(bipResponse));
					} else {
						if (listenerRef.get() != null) {
							// The copy is handed to the listener but not made current, so later
							// item calls still use the previously stored list.
							listenerRef.get().onSuccess(bipResponse.data);
						}
					}
				} else {
					onFailure(call, new RetrofitHttpException(response));
				}
			}

			@Override
			public void onFailure(Call<SmartBipResponse<SmartList>> call, Throwable t) {
				LOGGER.debug("Could not copy the list: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void rename(final SmartList smartList, final ServiceListener<SmartList> listener) {
		LOGGER.debug("Updating SmartList with ID: {}", smartList.id);
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		// Only id and title are sent, so other changes made to the passed list object are not sent
		// to the server.
		final SmartListRenameRequest request = new SmartListRenameRequest();
		request.id = smartList.id;
		request.title = smartList.title;

		buildRestAdapter().create(SmartListsApi.class).rename(request).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartList> smartBipResponse = response.body();

				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// The server's renamed list replaces the stored current list.
						setCurrentSmartList(smartBipResponse.data);
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(final Call<SmartBipResponse<SmartList>> call, final Throwable t) {
				LOGGER.debug("Could not rename the SmartList with the selected ID: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void searchProduct(final String text, final ServiceListener<List<SmartListProduct>> listener) {
		LOGGER.debug("Fetching available products with query {}", text);
		final WeakReference<ServiceListener<List<SmartListProduct>>> listenerRef = new WeakReference<>(listener);

		// The favorite store's id is read directly here, so the caller must make sure a favorite
		// store is set. The fixed arguments ask for the first page (offset 0), include
		// non-promotional items and leave categoryId null, which Retrofit omits from the query
		// string.
		buildRestAdapter().create(SmartListsApi.class).searchProduct(storesService.getFavoriteStore().id, text,
				null, 0, false).enqueue(new Callback<PaginatedList<SmartListProduct>>() {
			@Override
			public void onResponse(final Call<PaginatedList<SmartListProduct>> call, final Response<PaginatedList<SmartListProduct>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final PaginatedList<SmartListProduct> foundProducts = response.body();

				if (listenerRef.get() != null) {
					// Only the data field of the page is forwarded.
					listenerRef.get().onSuccess(foundProducts.data);
				}
			}

			@Override
			public void onFailure(final Call<PaginatedList<SmartListProduct>> call, final Throwable t) {
				LOGGER.debug("Could not fetch any products with selected query: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void addWebProduct(final SmartListProduct product, final ServiceListener<SmartList> listener) {
		LOGGER.debug("Adding a new Product with description {} to the SmartList", product.description);
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		// The request id comes from the product itself instead of the current list, the amount is
		// fixed at 1 and no barcode is sent. This differs from addProduct.
		final SmartListProductAdditionRequest request = new SmartListProductAdditionRequest();
		request.itemId = product.itemId;
		request.amount = 1;
		request.id = product.id;
		request.description = product.description;
		request.brand = product.brand;
		request.detail = product.detail;
		request.type = product.type;

		buildRestAdapter().create(SmartListsApi.class).addProduct(request).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartList> smartBipResponse = response.body();

				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// On success the returned list replaces the stored current list, just as
						// in addProduct.
						setCurrentSmartList(smartBipResponse.data);
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(final Call<SmartBipResponse<SmartList>> call, final Throwable t) {
				LOGGER.debug("Could not add the new product to the smartlist: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void addProduct(final SmartListProduct product, final ServiceListener<SmartList> listener) {
		LOGGER.debug("Adding a new Product with description {} to the SmartList", product.description);
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		// The product's own id goes into itemId, the product's amount is passed unchanged, and the
		// list id comes from the stored current list, which must already be set.
		final SmartListProductAdditionRequest request = new SmartListProductAdditionRequest();
		request.itemId = product.id;
		request.amount = product.amount;
		request.id = getCurrentSmartList().id;
		request.description = product.description;
		request.brand = product.brand;
		request.detail = product.detail;
		request.type = product.type;
		// Only this addition path forwards the barcode, for example for products found through
		// fetchBarcode.
		request.barcode = product.barcode;

		buildRestAdapter().create(SmartListsApi.class).addProduct(request).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartList> smartBipResponse = response.body();

				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// The server's updated list, including the new item, becomes the current
						// list.
						setCurrentSmartList(smartBipResponse.data);
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(final Call<SmartBipResponse<SmartList>> call, final Throwable t) {
				LOGGER.debug("Could not add the new product to the smartlist: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void removeProduct(final String itemId, final ServiceListener<SmartList> listener) {
		LOGGER.debug("Removing the product with ID {} from the SmartList", itemId);
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		// The item is removed from whichever list is stored as current, so that list must have
		// been set beforehand.
		final SmartListItemDeleteRequest request = new SmartListItemDeleteRequest();
		request.id = getCurrentSmartList().id;
		request.itemId = itemId;

		buildRestAdapter().create(SmartListsApi.class).deleteItem(request).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartList> smartBipResponse = response.body();

				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// The list the server returns after the removal replaces the stored
						// current list.
						setCurrentSmartList(smartBipResponse.data);
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(final Call<SmartBipResponse<SmartList>> call, final Throwable t) {
				LOGGER.debug("Could not remove the product from the smartlist: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void indexProduct(final String itemId, final Integer index, final ServiceListener<SmartList> listener) {
		// getCurrentSmartList is read once for the log line and again for the request; each read
		// goes back to preferences.
		LOGGER.debug("Indexing the product with ID {} to index {} of the SmartList with ID {}", itemId, index, getCurrentSmartList().id);
		final WeakReference<ServiceListener<SmartList>> listenerRef = new WeakReference<>(listener);

		// The request names the current list, the item and its target position. The Integer index
		// is passed as given, without any range check here.
		final SmartListItemIndexRequest request = new SmartListItemIndexRequest();
		request.id = getCurrentSmartList().id;
		request.itemId = itemId;
		request.index = index;

		buildRestAdapter().create(SmartListsApi.class).itemIndex(request).enqueue(new Callback<SmartBipResponse<SmartList>>() {
			@Override
			public void onResponse(final Call<SmartBipResponse<SmartList>> call, final Response<SmartBipResponse<SmartList>> response) {

				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartList> smartBipResponse = response.body();

				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// The reordered list returned by the server becomes the current list.
						setCurrentSmartList(smartBipResponse.data);
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(final Call<SmartBipResponse<SmartList>> call, final Throwable t) {
				LOGGER.debug("Error while trying to index the product to a new position: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void fetchBarcode(String barcode, ServiceListener<SmartListProduct> listener) {
		LOGGER.debug("Fetching product with barcode " + barcode);
		final WeakReference<ServiceListener<SmartListProduct>> listenerRef = new WeakReference<>(listener);

		// The barcode is substituted into the URL path. The lookup does not depend on the favorite
		// store or on the current list.
		buildRestAdapter().create(SmartListsApi.class).product(barcode).enqueue(new Callback<SmartBipResponse<SmartListProduct>>() {
			@Override
			public void onResponse(Call<SmartBipResponse<SmartListProduct>> call, Response<SmartBipResponse<SmartListProduct>> response) {
				if (!response.isSuccessful() || response.body() == null) {
					onFailure(call, new RetrofitHttpException(response));
					return;
				}

				final SmartBipResponse<SmartListProduct> smartBipResponse = response.body();

				if (smartBipResponse.responseCode == 0) {
					if (listenerRef.get() != null) {
						// The product is only returned to the listener, so it must be added
						// separately, for example with addProduct.
						listenerRef.get().onSuccess(smartBipResponse.data);
					}
				} else if (listenerRef.get() != null) {
					listenerRef.get().onError(smartBipResponse.errorMessage);
				}
			}

			@Override
			public void onFailure(Call<SmartBipResponse<SmartListProduct>> call, Throwable t) {
				LOGGER.debug("Could not fetch product by barcode: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	@Override
	public void setCurrentSmartList(final SmartList smartList) {
		// The whole list object is written to preferences under PREFS_CURRENT_SMARTLIST, replacing
		// any list stored earlier.
		preferencesHelper.putObject(PREFS_CURRENT_SMARTLIST, smartList);
	}

	@Override
	public SmartList getCurrentSmartList() {
		// Reads back the object stored under PREFS_CURRENT_SMARTLIST as a SmartList, or returns
		// whatever preferencesHelper gives when nothing has been stored.
		return preferencesHelper.getObject(PREFS_CURRENT_SMARTLIST, SmartList.class);
	}

	@Override
	public void deleteList(SmartList smartList, ServiceListener<SmartBipResponse> listener) {
		LOGGER.debug("Deleting list with id " + smartList.id);
		final WeakReference<ServiceListener<SmartBipResponse>> listenerRef = new WeakReference<>(listener);

		// Deletion needs only the list id.
		final SmartListDeleteRequest request = new SmartListDeleteRequest();
		request.id = smartList.id;

		buildRestAdapter().create(SmartListsApi.class).deleteList(request).enqueue(new Callback<SmartBipResponse>() {
			@Override
			public void onResponse(Call<SmartBipResponse> call, Response<SmartBipResponse> response) {
				if (response.isSuccessful()) {
					// A successful HTTP reply with no body counts as success, in which case
					// onSuccess receives null. A body with responseCode 0 is passed through as is.
					if (response.body() == null || response.body().responseCode == 0) {
						if (listenerRef.get() != null) {
							listenerRef.get().onSuccess(response.body());
						}
					} else {
						if (listenerRef.get() != null) {
							// A nonzero code is reported by passing the numeric responseCode to
							// onError rather than a message string.
							listenerRef.get().onError(response.body().responseCode);
						}
					}
				} else {
					// The current list stored in preferences is left as it is by this method, even
					// when it is the list being deleted.
					onFailure(call, new RetrofitHttpException(response));
				}
			}

			@Override
			public void onFailure(Call<SmartBipResponse> call, Throwable t) {
				LOGGER.debug("Could not delete list: " + t.getMessage());
				if (listenerRef.get() != null) {
					listenerRef.get().onError(t.getMessage());
				}
			}
		});
	}

	/////////////////////////////
	//
	// Internal Classes
	//
	/////////////////////////////

	interface SmartListsApi {

		/**
		 * Paths are relative to the base URL configured by buildRestAdapter; storeId is sent as a
		 * query parameter.
		 */
		@GET("cli/slists/")
		Call<PaginatedList<SmartList>> findAll(@Query("storeId") String storeId);

		/**
		 * The list id is substituted into the path and the store id is added as a query parameter.
		 */
		@GET("cli/slists/{id}")
		Call<SmartBipResponse<SmartList>> find(@Path("id") String id, @Query("storeId") String storeId);

		@POST("cli/slists/create")
		Call<SmartBipResponse<SmartList>> create(@Body SmartList request);

		@POST("cli/slists/copy")
		Call<SmartBipResponse<SmartList>> copy(@Body SmartListCopyRequest request);

		@POST("cli/slists/rename")
		Call<SmartBipResponse<SmartList>> rename(@Body SmartListRenameRequest request);

		/**
		 * This endpoint uses the raw SmartBipResponse type because deleteList only inspects
		 * responseCode, not data.
		 */
		@POST("cli/slists/delete")
		Call<SmartBipResponse> deleteList(@Body SmartListDeleteRequest request);

		/**
		 * Parameters map to the query keys q, categoryId, o and onlyPromotions; o is the paging
		 * offset, and a null categoryId is left out of the URL.
		 */
		@GET("cli/slists/products")
		Call<PaginatedList<SmartListProduct>> searchProduct(@Query("storeId") String storeId, @Query("q") String query,
															@Query("categoryId") String categoryId, @Query("o") int offset,
															@Query("onlyPromotions") boolean onlyPromotions);

		/**
		 * Both addProduct and addWebProduct post to this single endpoint.
		 */
		@POST("cli/slists/items/create")
		Call<SmartBipResponse<SmartList>> addProduct(@Body SmartListProductAdditionRequest request);

		@POST("cli/slists/items/delete")
		Call<SmartBipResponse<SmartList>> deleteItem(@Body SmartListItemDeleteRequest request);

		@POST("cli/slists/items/index")
		Call<SmartBipResponse<SmartList>> itemIndex(@Body SmartListItemIndexRequest request);

		/**
		 * Retrofit URL-encodes the barcode when placing it into the path.
		 */
		@GET("cli/slists/products/fetch/{barcode}")
		Call<SmartBipResponse<SmartListProduct>> product(@Path("barcode") String barcode);

	}
}
