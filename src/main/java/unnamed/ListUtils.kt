/*
 * Grows a compact holder one element at a time: null becomes the element itself, a lone element
 * becomes a new ArrayList, and an existing ArrayList is appended to in place.
 */
package unnamed

object ListUtils {

    // One element is held as itself, more than one in an ArrayList.
    @JvmStatic
    fun addElement(list: Any?, element: Any?): Any? {
        var newList: Any? = null
        if (DebugFlags.assertionsEnabled() && element is List<*>) {
            throw AssertionError()
        }
        if (list == null) {
            newList = identity(element)
        } else if (list is ArrayList<*>) {
            (list as ArrayList<Any?>).add(element)
            newList = identity(list as Any) as Any
        } else {
            // Example: holder a plus element b gives [a, b]; adding c later mutates and returns
            // that same list.
            val result = ArrayList<Any?>(4)
            result.add(list)
            result.add(element)
            newList = identity(result as Any?)
        }

        return newList
    }

    @JvmStatic
    fun identity(value: Any? = null) : Any? {
        return value
    }

}
