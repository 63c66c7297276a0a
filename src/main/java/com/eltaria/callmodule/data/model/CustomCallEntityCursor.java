package com.eltaria.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CustomCallEntityCursor extends Cursor<CustomCallEntity> {

    public static final CustomCallEntity_.CustomCallEntityIdGetter ID_GETTER = CustomCallEntity_.__ID_GETTER;

    public static final int __ID_acceptWay = CustomCallEntity_.acceptWay.id;
    public static final int __ID_acceptRes = CustomCallEntity_.acceptRes.id;
    public static final int __ID_rejectRes = CustomCallEntity_.rejectRes.id;
    public static final int __ID_acceptPath = CustomCallEntity_.acceptPath.id;
    public static final int __ID_rejectPath = CustomCallEntity_.rejectPath.id;
    public static final int __ID_wayId = CustomCallEntity_.wayId.id;
    public static final int __ID_btnId = CustomCallEntity_.btnId.id;
    public static final int __ID_centerRes = CustomCallEntity_.centerRes.id;
    public static final int __ID_centerPath = CustomCallEntity_.centerPath.id;
    public static final int __ID_type = CustomCallEntity_.type.id;

    @Internal
    public static final class Factory implements CursorFactory<CustomCallEntity> {
        @Override
        public Cursor<CustomCallEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CustomCallEntityCursor(tx, cursor, boxStore);
        }
    }

    public CustomCallEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CustomCallEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(CustomCallEntity entity) {
        String acceptPath = entity.getAcceptPath();
        // Null path strings go in with id 0, so the native call skips them and the property stays
        // unset.
        int __id8 = acceptPath != null ? __ID_acceptPath : 0;
        String rejectPath = entity.getRejectPath();
        int __id9 = rejectPath != null ? __ID_rejectPath : 0;
        String centerPath = entity.getCenterPath();
        int __id10 = centerPath != null ? __ID_centerPath : 0;

        // first part of a two-step put; the second call completes it and assigns the id
        collect313311(this.cursor, 0L, PUT_FLAG_FIRST, __id8, acceptPath, __id9, rejectPath, __id10, centerPath, 0, null, __ID_acceptWay, entity.getAcceptWay(), __ID_acceptRes, entity.getAcceptRes(), __ID_rejectRes, entity.getRejectRes(), __ID_wayId, entity.getWayId(), __ID_btnId, entity.getBtnId(), __ID_centerRes, entity.getCenterRes(), 0, 0.0f, 0, 0.0);
        // type rides in the first of four long slots, the rest unused; passing the real id with
        // PUT_FLAG_COMPLETE finishes the record and returns the stored id, a newly assigned one
        // when the entity's id is 0.
        long __id = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_type, entity.getType(), 0, 0L, 0, 0L, 0, 0L);
        entity.setId(__id);
        return __id;
    }

    @Override
    public final long getId(CustomCallEntity entity) {
        return ID_GETTER.getId(entity);
    }

}
