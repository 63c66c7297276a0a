/*
 * Empty final class that implements Emitter and adds no members.
 */
package unnamed;

public final class ContinuationStub3 implements Emitter {

}
