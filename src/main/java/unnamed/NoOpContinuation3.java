/*
 * An Emitter implementation with no members of its own.
 */
package unnamed;

public final class NoOpContinuation3 implements Emitter {
}
