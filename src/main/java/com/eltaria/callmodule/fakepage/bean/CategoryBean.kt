/*
 * Describes a content category with id, name, order, type, description, background URL and
 * introduction. Every field has a default, so it can be built with no arguments.
 */
package com.eltaria.callmodule.fakepage.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class CategoryBean(
    var id: Int = 0,
    var name: String = "",
    var orders: Int = 0,
    var type: Int = 0,
    var desc: String = "",
    var backgroundUrl: String = "",
    var introduce: String = ""
) {
    override fun toString(): String {
        // Each field value follows a StringDecoder.decrypt prefix, and the text ends with ')'.
        return StringDecoder.decrypt("")+id+
                StringDecoder.decrypt("")+name+
                StringDecoder.decrypt("")+orders+
                StringDecoder.decrypt("")+type+
                StringDecoder.decrypt("")+desc+
                StringDecoder.decrypt("")+backgroundUrl+
                StringDecoder.decrypt("")+introduce+")"
    }
}
