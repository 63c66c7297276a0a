/*
 * Declares a single callback that receives the new index whenever it changes.
 */
package unnamed;

public interface IntListener2 {
    void onIndexChanged(int i);
}
