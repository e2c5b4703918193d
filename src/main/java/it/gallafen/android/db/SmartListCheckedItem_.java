/*
 * Supplies the store with what it needs about SmartListCheckedItem: the class, its three
 * properties, the id property, names, the numeric entity id, an id getter and the cursor factory.
 * The interface getters only return these static constants. The cursor reads the id getter and
 * property ids from here, so ids and order must agree with the model in MyObjectBox.
 */
package it.gallafen.android.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SmartListCheckedItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SmartListCheckedItem_ implements EntityInfo<SmartListCheckedItem> {

    public final static Class<SmartListCheckedItem> __ENTITY_CLASS = SmartListCheckedItem.class;
    public final static CursorFactory<SmartListCheckedItem> __CURSOR_FACTORY = new SmartListCheckedItemCursor.Factory();
    final static SmartListCheckedItemIdGetter __ID_GETTER = new SmartListCheckedItemIdGetter();

    /**
     * The Property fields below refer to __INSTANCE by simple name in their initializers, so it
     * must be declared before them.
     */
    public final static SmartListCheckedItem_ __INSTANCE = new SmartListCheckedItem_();
    /**
     * The second and third arguments match the position in __ALL_PROPERTIES and the property id
     * given in MyObjectBox; only id is marked as the id property.
     */
    public final static Property<SmartListCheckedItem> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    public final static Property<SmartListCheckedItem> listId = new Property<>(__INSTANCE, 1, 2, String.class, "listId");

    public final static Property<SmartListCheckedItem> productId = new Property<>(__INSTANCE, 2, 3, String.class, "productId");
    @SuppressWarnings("unchecked")
    public final static Property<SmartListCheckedItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            listId,
            productId
    };
    /**
     * Takes the first array entry, so id must stay first in __ALL_PROPERTIES.
     */
    public final static Property<SmartListCheckedItem> __ID_PROPERTY = __ALL_PROPERTIES[0];
    public final static String __DB_NAME = "SmartListCheckedItem";

    /**
     * Equals the entity id set in the entity definition in MyObjectBox.
     */
    public final static int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "SmartListCheckedItem";

    @Override
    public Class<SmartListCheckedItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<SmartListCheckedItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SmartListCheckedItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SmartListCheckedItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SmartListCheckedItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through the entity's own getter; the cursor's getId delegates here.
     */
    static final class SmartListCheckedItemIdGetter implements IdGetter<SmartListCheckedItem> {
        @Override
        public long getId(SmartListCheckedItem object) {
            return object.getId();
        }
    }
}
