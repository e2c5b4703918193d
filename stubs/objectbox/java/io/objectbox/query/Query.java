/*
 * Stand-in for ObjectBox's query (see io.objectbox.BoxStore).
 */
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Each find() tests every object in the box against the conditions in Java, where ObjectBox runs
 * the query in its native database.
 */
public class Query<T> {

    private final Box<T> box;
    private final List<Predicate<T>> conditions;

    Query(Box<T> box, List<Predicate<T>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (conditions.stream().allMatch(c -> c.test(entity))) {
                found.add(entity);
            }
        }
        return found;
    }
}
