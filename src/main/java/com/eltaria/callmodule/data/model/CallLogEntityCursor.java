/*
 * Writes call-log records into an ObjectBox store. The library asks Factory for a cursor inside a
 * transaction, and put flattens one entity into a single native collect call, labelling each value
 * with a property id read from CallLogEntity_. The id the store returns is set back on the entity,
 * so the caller's object and the stored record share that id afterwards.
 */
package com.eltaria.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CallLogEntityCursor extends Cursor<CallLogEntity> {
    public static final CallLogEntity_.CallLogEntityIdGetter ID_GETTER = CallLogEntity_.__ID_GETTER;

    /**
     * Property ids copied from the metadata class; each one labels a value slot in the native put
     * call.
     */
    public static final int __ID_callId = CallLogEntity_.callId.id;
    public static final int __ID_name = CallLogEntity_.name.id;
    public static final int __ID_number = CallLogEntity_.number.id;
    public static final int __ID_date = CallLogEntity_.date.id;
    public static final int __ID_time = CallLogEntity_.time.id;
    public static final int __ID_type = CallLogEntity_.type.id;

    @Internal
    public static final class Factory implements CursorFactory<CallLogEntity> {
        @Override
        public Cursor<CallLogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CallLogEntityCursor(tx, cursor, boxStore);
        }
    }

    public CallLogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CallLogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(CallLogEntity entity) {
        String name = entity.getName();
        // A null string is paired with id 0, which makes the native call skip that slot, so the
        // property is left unset rather than written.
        int __id2 = name != null ? __ID_name : 0;
        String number = entity.getNumber();
        int __id3 = number != null ? __ID_number : 0;

        // single call writes the whole entity, so it is both the first and the complete put
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, name, __id3, number, 0, null, 0, null, __ID_callId, entity.getCallId(), __ID_date, entity.getDate(), __ID_time, entity.getTime(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // An entity with id 0 gets a store-assigned id; setting it back makes a later put update
        // this record instead of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Override
    public final long getId(CallLogEntity entity) {
        return ID_GETTER.getId(entity);
    }

}
