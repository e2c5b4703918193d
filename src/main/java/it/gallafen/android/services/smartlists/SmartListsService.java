/*
 * Declares the smart list operations: asynchronous calls that report their result through a
 * ServiceListener callback, plus a synchronous getter and setter for the list treated as current.
 */
package it.gallafen.android.services.smartlists;

import it.gallafen.android.models.SmartBipResponse;
import it.gallafen.android.models.smartlist.SmartList;
import it.gallafen.android.models.smartlist.SmartListProduct;
import it.gallafen.android.services.ServiceListener;

import java.util.List;

public interface SmartListsService {

	void fetchAll(ServiceListener<List<SmartList>> listener);

	void fetch(String id, ServiceListener<SmartList> listener);

	void create(SmartList list, ServiceListener<SmartList> listener);

	/**
	 * In DefaultSmartListsService the list argument supplies only the source id, and title names
	 * the new copy.
	 */
	void copy(SmartList list, String title, ServiceListener<SmartList> listener);

	/**
	 * In DefaultSmartListsService only the id and the new title of the passed list are sent.
	 */
	void rename(SmartList list, ServiceListener<SmartList> listener);

	void searchProduct(String query, ServiceListener<List<SmartListProduct>> listener);

	void fetchBarcode(String barcode, ServiceListener<SmartListProduct> listener);

	void addWebProduct(SmartListProduct product, ServiceListener<SmartList> listener);

	void addProduct(SmartListProduct product, ServiceListener<SmartList> listener);

	void removeProduct(String id, ServiceListener<SmartList> listener);

	void indexProduct(String id, Integer index, ServiceListener<SmartList> listener);


	/**
	 * DefaultSmartListsService reads this value to fill the list id for addProduct, removeProduct
	 * and indexProduct, so a current list must exist before those calls.
	 */
	void setCurrentSmartList(SmartList list);

	SmartList getCurrentSmartList();

	void deleteList(SmartList list, ServiceListener<SmartBipResponse> listener);
}
