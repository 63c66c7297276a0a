package unnamed;

/** The EGL core AbstractEglSurface is made with; it calls nothing on it. */
public class EglRenderer {
}
