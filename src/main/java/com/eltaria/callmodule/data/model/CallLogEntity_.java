package com.eltaria.callmodule.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import unnamed.StringDecoder;

public final class CallLogEntity_ implements EntityInfo<CallLogEntity> {
    public static final Property<CallLogEntity>[] __ALL_PROPERTIES;
    public static final Property<CallLogEntity> __ID_PROPERTY;
    /**
     * Declared before the property fields because each Property takes it as its owner; moving it
     * below them would hand them null.
     */
    public static final CallLogEntity_ __INSTANCE = new CallLogEntity_();
    public static final String __DB_NAME = StringDecoder.decrypt("");
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = StringDecoder.decrypt("");
    public static final Class<CallLogEntity> __ENTITY_CLASS = CallLogEntity.class;
    public static final CursorFactory<CallLogEntity> __CURSOR_FACTORY = new CallLogEntityCursor.Factory();
    @Internal
    public static final CallLogEntity_.CallLogEntityIdGetter __ID_GETTER = new CallLogEntity_.CallLogEntityIdGetter();
    /**
     * Arguments are owner, ordinal, property id, Java type and name; the id property also passes
     * true, marking it as the primary key, plus a database name.
     */
    public static final Property<CallLogEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, StringDecoder.decrypt(""), true, StringDecoder.decrypt(""));
    public static final Property<CallLogEntity> callId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, StringDecoder.decrypt(""));
    /**
     * String types can hold null, which the cursor handles by skipping the slot; the long and int
     * properties are primitives and are written on every put.
     */
    public static final Property<CallLogEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, StringDecoder.decrypt(""));
    public static final Property<CallLogEntity> number = new Property<>(__INSTANCE, 3, 4, String.class, StringDecoder.decrypt(""));
    public static final Property<CallLogEntity> date = new Property<>(__INSTANCE, 4, 5, Long.TYPE, StringDecoder.decrypt(""));
    public static final Property<CallLogEntity> time = new Property<>(__INSTANCE, 5, 6, Long.TYPE, StringDecoder.decrypt(""));
    public static final Property<CallLogEntity> type = new Property<>(__INSTANCE, 6, 7, Integer.TYPE, StringDecoder.decrypt(""));

    public CallLogEntity_() {
    }

    @Override
    public Property<CallLogEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CallLogEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CallLogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CallLogEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<CallLogEntity> getIdGetter() {
        return __ID_GETTER;
    }

    static {
        // Order follows the ordinals 0 to 6; moving this block above the property declarations
        // would fill the array with nulls.
        __ALL_PROPERTIES = new Property[]{id, callId, name, number, date, time, type};
        __ID_PROPERTY = id;
    }

    @Internal
    public static final class CallLogEntityIdGetter implements IdGetter<CallLogEntity> {
        public CallLogEntityIdGetter() {
        }

        @Override
        public long getId(CallLogEntity object) {
            return object.getId();
        }
    }
}
