/*
 * Asynchronous CMS read operations: each method returns at once and reports later through the
 * given ServiceListener, so results never come back as return values. Content, promoted content
 * and banner queries yield a whole PaginatedList, while tutorials and card gifts yield only the
 * item list.
 */
package it.gallafen.android.services.cms;

import it.gallafen.android.models.Content;
import it.gallafen.android.models.Leaflet;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.Tutorial;
import it.gallafen.android.models.profile.ProfileFidelityGift;
import it.gallafen.android.services.ServiceListener;

import java.util.List;

public interface CmsService {

    void fetchContents(String category, Integer page, Integer size,
                                ServiceListener<PaginatedList<Content>> listener);

    void fetchPromotedContents(String category, Integer page, Integer size,
                                ServiceListener<PaginatedList<Content>> listener);

    void fetchBanners(String category, String storeId, String cardId, String placeId,
                                ServiceListener<PaginatedList<Content>> listener);

    /**
     * Same parameters and result type as fetchBanners.
     */
    void fetchCakeBanner(String category, String storeId, String cardId, String placeId,
                      ServiceListener<PaginatedList<Content>> listener);

    void fetchLeaflets(String storeId, ServiceListener<PaginatedList<Leaflet>> listener);

    /**
     * Takes no filter, so the list covers whatever the server returns.
     */
    void fetchTutorials(ServiceListener<List<Tutorial>> listener);

    void fetchProfileCardGifts(ServiceListener<List<ProfileFidelityGift>> listener);
}
