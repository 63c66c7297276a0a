/*
 * Completion callback: onError carries a message, and onComplete takes no payload.
 */
package unnamed;

public interface Listener2 {
    void onError(String message);

    void onComplete();
}
