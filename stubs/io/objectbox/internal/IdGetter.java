// Stand-in for ObjectBox's IdGetter (ObjectBox has no native library for every host): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
