/*
 * Final Emitter implementation that declares no members of its own.
 */
package unnamed;

public final class EmptyContinuation2 implements Emitter {
}
