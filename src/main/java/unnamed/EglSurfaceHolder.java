package unnamed;

/** The EGL surface AbstractEglSurface is made with; it calls nothing on it. */
public class EglSurfaceHolder {
}
