/*
 * Exercises the service layer from end to end: profile login with stored credentials, fetching and
 * keeping a favourite store, listing the mail box with its badge counter, and ObjectBox storage of
 * checked smart-list items. The service calls report through listener callbacks rather than return
 * values. Each test captures the callback result in an atomic holder and polls it with waitFor
 * before asserting. The ServiceFactory is obtained from Manager when the test instance is created.
 */
package it.gallafen.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import it.gallafen.android.AppTestCase;
import it.gallafen.android.Manager;
import it.gallafen.android.db.ObjectBoxHelper;
import it.gallafen.android.db.SmartListCheckedItem;
import it.gallafen.android.db.SmartListCheckedItem_;
import it.gallafen.android.models.NotificationModel;
import it.gallafen.android.models.PaginatedList;
import it.gallafen.android.models.Store;
import it.gallafen.android.models.profile.Profile;
import it.gallafen.android.services.impl.ServiceFactory;
import it.gallafen.android.services.profile.LoginServiceListener;
import io.objectbox.Box;

public class ServicesTest extends AppTestCase {

    private final ServiceFactory services = Manager.getServiceFactory();

    /**
     * Records how a login ended: the profile on success, or a flag on an authentication error.
     * onError records nothing, so a generic error leaves both holders unset and neither polling
     * condition below becomes true.
     */
    private static class LoginResult implements LoginServiceListener<Profile> {
        /**
         * Atomic holders let the polling test code read values written from the callback.
         */
        final AtomicReference<Profile> profile = new AtomicReference<>();
        final AtomicBoolean refused = new AtomicBoolean();

        @Override
        public void onSuccess(Profile result) {
            profile.set(result);
        }

        @Override
        public void onError(String reason) {
        }

        @Override
        public void onAuthenticationError() {
            refused.set(true);
        }
    }

    @Test
    public void logsInWithStoredCredentialsAndRefusesWrongPassword() {
        storeCredentials(USER, PASSWORD);
        LoginResult ok = new LoginResult();
        services.getProfileService().login(ok);
        // login only starts the request, so the profile has to be polled for before it can be
        // checked.
        waitFor(() -> ok.profile.get() != null);
        assertEquals(USER, ok.profile.get().email);

        // Overwriting the stored password makes the next login use it; a rejected password must
        // arrive as onAuthenticationError, not onError.
        storeCredentials(USER, "wrong");
        LoginResult refused = new LoginResult();
        services.getProfileService().login(refused);
        waitFor(refused.refused::get);
    }

    @Test
    public void favouriteStoreIsFetchedByIdAndKept() {
        storeCredentials(USER, PASSWORD);
        AtomicReference<Store> store = new AtomicReference<>();
        ServiceListener<Store> listener = new ServiceListener<Store>() {
            @Override
            public void onSuccess(Store result) {
                store.set(result);
            }
        };
        services.getStoresService().fetchStore("S001", null, listener);
        waitFor(() -> store.get() != null);
        // The favourite must round-trip: after it is set, reading it back yields the same store
        // id.
        services.getStoresService().setFavoriteStore(store.get());
        assertEquals("S001", services.getStoresService().getFavoriteStore().id);
    }

    @Test
    public void mailBoxIsListedAndBadgeCounterSaved() {
        storeCredentials(USER, PASSWORD);
        AtomicReference<PaginatedList<NotificationModel>> mails = new AtomicReference<>();
        ServiceListener<PaginatedList<NotificationModel>> listener = new ServiceListener<PaginatedList<NotificationModel>>() {
            @Override
            public void onSuccess(PaginatedList<NotificationModel> result) {
                mails.set(result);
            }
        };
        services.getNotificationService().getAll(listener);
        waitFor(() -> mails.get() != null);
        // Three mails and a badge count of two come from the backend data for USER;
        // getBadgeCounter is read right after getAll completes, so listing is expected to save the
        // counter.
        assertEquals(3, mails.get().data.size());
        assertEquals(Integer.valueOf(2), services.getNotificationService().getBadgeCounter());
    }

    @Test
    public void checkedItemIsStoredAndFoundByList() {
        Box<SmartListCheckedItem> box = ObjectBoxHelper.get().boxFor(SmartListCheckedItem.class);
        // An id of 0 lets ObjectBox assign a fresh id on put, which is why the found row's id is
        // asserted positive; the query on listId must match only the SL1 row.
        box.put(new SmartListCheckedItem(0, "SL1", "P1"));
        box.put(new SmartListCheckedItem(0, "SL2", "P2"));
        List<SmartListCheckedItem> found = box.query().equal(SmartListCheckedItem_.listId, "SL1").build().find();
        assertEquals(1, found.size());
        assertEquals("P1", found.get(0).getProductId());
        assertTrue(found.get(0).getId() > 0);
    }
}
