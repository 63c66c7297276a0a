package unnamed;

/** The base of the EGL surface copy AbstractEglSurface: made from a core and a surface; it calls nothing else. */
public class EglSurfaceBase {
    public EglSurfaceBase(EglRenderer eglCore, EglSurfaceHolder eglSurface) {
    }
}
