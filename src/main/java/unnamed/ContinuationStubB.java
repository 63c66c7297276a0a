/*
 * Final class that only implements SuspendCallback and declares nothing else.
 */
package unnamed;

public final class ContinuationStubB implements SuspendCallback {
}
