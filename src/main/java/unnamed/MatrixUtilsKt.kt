/*
 * Checks that a float array has 16 values, passes it to setIdentity and returns the same array.
 */
package unnamed

val FloatArray.requireValidMatrix: FloatArray
    get() {
        checkMatrixSize()
        setIdentity(this)
        return this
    }

fun FloatArray.checkMatrixSize() {
    if (this.size != 16) throw RuntimeException("Need a 16 values matrix.")
}
