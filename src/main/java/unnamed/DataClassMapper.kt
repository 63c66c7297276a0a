@file:JvmName("DataClassMapper")

package unnamed

import kotlin.reflect.KProperty

fun Any.toPropertyMap(): Map<String, Any?>? {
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
