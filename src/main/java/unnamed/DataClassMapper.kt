/*
 * Turns objects into name-to-value maps by reflection and copies such maps into a ParamBundle
 * obtained from ApiClient.create(name). toPropertyMap uses Kotlin reflection on data classes.
 * DataClassMapper.toMap reads declared instance fields through Java reflection. The two builder
 * functions put each map entry in iteration order.
 */
package unnamed

import kotlin.reflect.KProperty

fun Any.toPropertyMap(): Map<String, Any?>? {
    // A class that is not a data class yields null rather than an empty map. The builders treat a
    // null map as no entries.
    val properties = this::class.takeIf { it.isData }
    return properties?.members?.filterIsInstance<KProperty<*>>()?.map {
        it.name to it.call(this)
    }?.toMap()
}

fun fillBuilder(name: String, data: Map<String, Any?>?): ParamBundle {
    return ApiClient.create(name).apply {
        data?.forEach { (key, value) ->
            put(key, value)
        }
    }
}

fun createBuilder(name: String, data: Map<String, Any?>?): ParamBundle {
    return ApiClient.create(name).apply {
        data?.forEach { (key, value) ->
            put(key, value)
        }
    }
}

/** The mapper's functions for callers that name it: DataClassMapper.createBuilder(...), DataClassMapper.toMap(...). */
object DataClassMapper {
    @JvmStatic
    fun createBuilder(name: String, data: Map<String, Any?>?): ParamBundle = unnamed.createBuilder(name, data)

    /** The data object's fields by name, in declaration order (Java reflection). */
    @JvmStatic
    fun toMap(data: Any): Map<String, Any?> {
        // Static fields are dropped, and isAccessible lets private fields be read.
        return data.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .associate { field -> field.isAccessible = true; field.name to field.get(data) }
    }
}
