/*
 * Thin wrappers over Android OpenGL and Java helpers: in-place identity reset, matrix cloning, hex
 * formatting and GL error text.
 */
package unnamed

import android.opengl.GLU
import android.opengl.Matrix

fun setIdentity(matrix: FloatArray) = Matrix.setIdentityM(matrix, 0)

fun copy(matrix: FloatArray): FloatArray = matrix.clone()

fun toHexString2(value: Int): String {
    return Integer.toHexString(value)
}

fun glErrorMessage(value: Int): String {
    return GLU.gluErrorString(value)
}
