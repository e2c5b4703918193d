/*
 * Stand-in for ObjectBox's box (see BoxStore): puts go through the entity's generated cursor, which
 * assigns the id; the objects are kept by id.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Objects live only in this in-memory map, so they are gone when the process ends, unlike
 * ObjectBox, which keeps them in a database file.
 */
public class Box<T> {

    private final BoxStore store;
    private final EntityInfo<T> info;
    final Map<Long, T> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public synchronized long put(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), 0, store);
        Cursor.current.set(this);
        try {
            long id = cursor.put(entity);
            objects.put(id, entity);
            return id;
        } finally {
            Cursor.current.remove();
        }
    }

    long assignId(long requested) {
        if (requested == 0) {
            return ++lastId;
        }
        lastId = Math.max(lastId, requested);
        return requested;
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) {
            objects.remove(info.getIdGetter().getId(entity));
        }
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(objects.values());
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}
