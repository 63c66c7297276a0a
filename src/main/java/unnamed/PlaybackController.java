package unnamed;

public interface PlaybackController {
    void pause();
    void resume();
    void destroy();
}
