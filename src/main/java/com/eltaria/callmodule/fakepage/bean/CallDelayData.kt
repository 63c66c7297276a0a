/*
 * Holds one call delay option: a title, a delay time and a mutable selection flag, with toString
 * built from StringDecoder output placed before each field.
 */
package com.eltaria.callmodule.fakepage.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class CallDelayData(
    val title: String,
    val time: Long,
    var isSelect: Boolean,
) {
    override fun toString(): String {
        return StringDecoder.decrypt("")+title+
                StringDecoder.decrypt("")+time+
                StringDecoder.decrypt("")+isSelect+")"
    }
}
