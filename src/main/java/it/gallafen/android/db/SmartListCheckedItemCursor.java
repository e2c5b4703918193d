/*
 * Writes SmartListCheckedItem objects into the store. The nested factory creates a cursor for a
 * given transaction and cursor handle, and getId reads the id through the shared id getter from
 * SmartListCheckedItem_. put sends the two string fields to the collect call and writes the id it
 * returns back onto the entity.
 */
package it.gallafen.android.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for SmartListCheckedItem entities.
 */
public final class SmartListCheckedItemCursor extends Cursor<SmartListCheckedItem> {
    private final static SmartListCheckedItem_.SmartListCheckedItemIdGetter ID_GETTER = SmartListCheckedItem_.__ID_GETTER;

    /**
     * Property ids are read once from the property metadata, so put does not look them up on every
     * call.
     */
    private final static int __ID_listId = SmartListCheckedItem_.listId.id;
    private final static int __ID_productId = SmartListCheckedItem_.productId.id;

    public SmartListCheckedItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SmartListCheckedItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SmartListCheckedItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SmartListCheckedItem entity) {
        String listId = entity.getListId();
        // A null string is passed with property id 0 instead of its real id, so the call gets no
        // value for that field.
        int __id2 = listId != null ? __ID_listId : 0;
        String productId = entity.getProductId();
        int __id3 = productId != null ? __ID_productId : 0;

        // Only the first two string slots carry data; every other string, long and number slot is
        // passed as zero or null.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, listId, __id3, productId, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Copying the returned id back onto the entity keeps it in step with the stored row, so a
        // later put on the same object targets that id.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Creates cursors for SmartListCheckedItem.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<SmartListCheckedItem> {
        @Override
        public Cursor<SmartListCheckedItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SmartListCheckedItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
