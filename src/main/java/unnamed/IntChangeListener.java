/*
 * Single-method callback that takes one int, so a lambda can implement it.
 */
package unnamed;

public interface IntChangeListener {
    void onChanged(int i);
}
