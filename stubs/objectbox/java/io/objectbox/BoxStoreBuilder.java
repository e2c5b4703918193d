/*
 * Stand-in for ObjectBox's store builder (see BoxStore): the model bytes are accepted as given.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStoreBuilder {

    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}
