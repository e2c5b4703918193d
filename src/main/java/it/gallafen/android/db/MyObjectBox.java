/*
 * Describes the database schema and hands out a store builder for it. builder() feeds the
 * serialized model from getModel() into a BoxStoreBuilder and registers the metadata of the single
 * entity. getModel() records the last used entity, index and relation ids before adding that
 * entity's definition.
 */
package it.gallafen.android.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(SmartListCheckedItem_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 471512365434813398L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntitySmartListCheckedItem(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntitySmartListCheckedItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SmartListCheckedItem");
        // The last property id and uid repeat those of productId below, the highest property
        // defined, so they must move if a property is added.
        entityBuilder.id(1, 471512365434813398L).lastPropertyId(3, 8384243180179725135L);
        entityBuilder.property("id", 6).id(1, 3894044316579959212L)
                .flags(1);
        entityBuilder.property("listId", 9).id(2, 7485315154534089533L);
        entityBuilder.property("productId", 9).id(3, 8384243180179725135L);
        entityBuilder.entityDone();
    }
}
