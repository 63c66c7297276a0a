/*
 * Implements SuspendCallback without declaring any members of its own.
 */
package unnamed;

public final class NoOpCallbackA implements SuspendCallback {
}
