/*
 * Accepts codes from 1 to 199 inclusive; 0 and 200 are rejected.
 */
package unnamed

object CodeRangeChecker {
    fun isValidCode(code: Int): Boolean {
        return code in 1 until 200
    }
}
