// Stand-in for ObjectBox's Transaction (ObjectBox has no native library for every host): the in-memory store needs none.
package io.objectbox;

public class Transaction {
}
