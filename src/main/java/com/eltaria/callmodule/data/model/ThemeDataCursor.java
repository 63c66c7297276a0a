package com.eltaria.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ThemeData".
 */
public final class ThemeDataCursor extends Cursor<ThemeData> {

    public ThemeDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThemeData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ThemeData entity) {
        return ThemeData_.__ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ThemeData entity) {
        return boxStore.boxFor(ThemeData.class).put(entity);
    }

    @Internal
    public static final class Factory implements CursorFactory<ThemeData> {
        @Override
        public Cursor<ThemeData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ThemeDataCursor(tx, cursor, boxStore);
        }
    }
}
