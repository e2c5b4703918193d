/*
 * Stand-in for ObjectBox's property (see BoxStore): names the entity's field a query reads.
 */
package io.objectbox;

public class Property<ENTITY> {

    public final int id;
    public final String name;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.id = id;
        this.name = name;
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }
}
