/*
 * Playback lifecycle contract in which only destroy must be implemented, while pause and resume
 * default to doing nothing.
 */
package unnamed;

public interface PlaybackController {
    default void pause() {
    }

    default void resume() {
    }

    void destroy();
}
