/*
 * Stand-in for ObjectBox's id getter (see io.objectbox.BoxStore).
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
