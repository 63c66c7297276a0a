/*
 * Final class that only implements SuspendCallback and adds no members.
 */
package unnamed;

public final class ContinuationStubA implements SuspendCallback {
}
