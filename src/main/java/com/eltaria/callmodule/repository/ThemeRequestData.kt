/*
 * Immutable values for a theme list request; @Keep stops code shrinkers from removing or renaming
 * the class.
 */
package com.eltaria.callmodule.repository

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class ThemeRequestData(
    val categoryId: Int,

    val newUser: Boolean,

    val pageNum: Int,

    val pageSize: Int,

    val type: Int,

    val pageType : Int
) {
    /**
     * Joins decoded labels with each field in declaration order, closing with a parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decrypt("") + categoryId + StringDecoder.decrypt("") + newUser + StringDecoder.decrypt("") + pageNum + StringDecoder.decrypt("") + pageSize + StringDecoder.decrypt("") + type + StringDecoder.decrypt("") + pageType + ")"
    }
}
