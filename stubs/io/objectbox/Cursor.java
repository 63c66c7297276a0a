// Stand-in for ObjectBox's Cursor (ObjectBox has no native library for every host): holds what generated cursors pass in.
package io.objectbox;

public abstract class Cursor<T> {
    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entity;
    protected final BoxStore boxStore;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entity, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entity = entity;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    // Flags and native put calls of generated cursors; this stand-in's Box stores entities itself, so a
    // collect call only hands back the id it was given.
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected static long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return keyIfComplete;
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return keyIfComplete;
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return keyIfComplete;
    }
}
