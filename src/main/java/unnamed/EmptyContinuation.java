/*
 * A SuspendCallback implementation that adds no members of its own.
 */
package unnamed;

public final class EmptyContinuation implements SuspendCallback {
}
