/*
 * Implements SuspendCallback with an empty body, adding no fields or methods.
 */
package unnamed;

public final class NoOpCallbackB implements SuspendCallback {
}
