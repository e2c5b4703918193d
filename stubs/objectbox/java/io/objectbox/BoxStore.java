/*
 * Stand-in for ObjectBox's store, used only where its native library can't be had: the registry
 * serves the JVM library for x86_64 Linux alone, so on Arm the build compiles this folder instead
 * of objectbox-java (pom.xml, profile objectbox-stand-in). It keeps the entities in memory, with
 * just the members the app and its generated classes call.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {

    final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(Map<Class<?>, EntityInfo<?>> entities) {
        this.entities.putAll(entities);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info));
    }
}
