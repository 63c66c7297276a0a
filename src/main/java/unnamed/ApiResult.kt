/*
 * Immutable value pairing a numeric result code with its message text.
 */
package unnamed

data class ApiResult(
    val code: Int,
    val message: String
)
