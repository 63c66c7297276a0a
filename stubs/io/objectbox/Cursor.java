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
}
