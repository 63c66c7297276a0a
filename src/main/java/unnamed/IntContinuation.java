/*
 * Declares no members and binds IntDispatcher's type parameter to Integer.
 */
package unnamed;

public final class IntContinuation
    implements IntDispatcher<Integer> {
}
