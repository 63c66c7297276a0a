/*
 * Abstract subclass of EglSurfaceBase that adds no members and passes both constructor arguments
 * straight through.
 */
package unnamed

abstract class AbstractEglSurface(eglCore: EglRenderer, eglSurface: EglSurfaceHolder) :
    EglSurfaceBase(eglCore, eglSurface) {

}
