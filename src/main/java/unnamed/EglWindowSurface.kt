/*
 * Pairs an EGL surface with the EglCore that manages it, and forwards release, validity and size
 * queries to that core. A width or height of -1 means unset, so the getters ask the surface
 * instead.
 */
package unnamed

open class EglWindowSurface(eglCore: EglCore, eglSurface: EglSurface){
    @JvmField var core: EglCore = eglCore
    @JvmField var surface: EglSurface = eglSurface
    /** 宽 */
    @JvmField var width = -1
    /** 高 */
    @JvmField var height = -1
    /** 释放 */
    fun release() {
        core.releaseSurface(surface)
    }
    /** 是否有效 */
    fun isValid(): Boolean {
        return core.isSurfaceValid(surface)
    }
    /** 刷新 */
    open fun recreate() {
        core.discardSurface(surface)
        surface = EglUtils.createDummySurface()
        // Resetting to -1 makes later getWidth and getHeight calls query the replacement surface
        // rather than return stale sizes.
        height = -1
        width = -1
    }
    /** 获取宽，未设置时向 surface 查询 */
    fun getWidth(): Int {
        return if (width < 0) {
            core.querySurface(surface, EglUtils.eglWidth())
        } else
            width
    }
    /** 获取高，未设置时向 surface 查询 */
    fun getHeight(): Int {
        return if (height < 0) {
            core.querySurface(surface, EglUtils.eglHeight())
        } else
            height
    }
}
