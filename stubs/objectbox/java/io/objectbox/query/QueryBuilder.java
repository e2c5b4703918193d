/*
 * Stand-in for ObjectBox's query builder (see io.objectbox.BoxStore): conditions on string
 * properties, all of which must hold.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each condition reads the entity's field named like the property, by reflection, when find()
 * runs, instead of ObjectBox's stored values.
 */
public class QueryBuilder<T> {

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(entity -> Objects.equals(read(entity, property.name), value));
        return this;
    }

    public QueryBuilder<T> and() {
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }

    private static Object read(Object entity, String name) {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(entity);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no property " + name);
    }
}
