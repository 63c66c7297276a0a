/*
 * A route key made of a path and a style, with style defaulting to 1. Equality and hashing use
 * both fields, so two specs are equal only when both path and style agree.
 */
package unnamed

/**
 * 将路由路径优先作为主键比较
 */
data class RouteSpec(
    val path: String,
    val style: Int = 1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteSpec) return false

        if (path != other.path) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * path.hashCode() + style
    }

    override fun toString(): String {
        return StringDecoder.decode("") + path + StringDecoder.decode("") + style + ")"
    }
}
