/*
 * A final, empty class whose only role is to be a SuspendCallback.
 */
package unnamed;

public final class ContinuationStub implements SuspendCallback {
}
