package unnamed;

/** The permission module's name for MainThreadExecutor. */
public class MainThreadPoster extends MainThreadExecutor {
}
