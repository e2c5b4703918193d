/*
 * Stand-in for ObjectBox's cursor (see BoxStore): the generated cursor hands its entity's values to
 * collect313311, which here only assigns the id; the box keeps the object itself.
 */
package io.objectbox;

public abstract class Cursor<T> {

    static final ThreadLocal<Box<?>> current = new ThreadLocal<>();

    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    protected static long collect313311(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return current.get().assignId(keyId);
    }
}
