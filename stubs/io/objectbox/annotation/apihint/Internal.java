// Stand-in for ObjectBox's @Internal API hint (ObjectBox has no native library for every host): a marker only.
package io.objectbox.annotation.apihint;

public @interface Internal {
}
