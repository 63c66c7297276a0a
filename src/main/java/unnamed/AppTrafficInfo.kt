/*
 * Immutable record of a name, package, icon string and byte count.
 */
package unnamed

data class AppTrafficInfo(
    val name: String,
    val pkg: String,
    val icon: String,
    val bytes: Long
)
