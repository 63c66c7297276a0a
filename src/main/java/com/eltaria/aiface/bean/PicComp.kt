/*
 * Holds one picture URL, which is an empty string when none is given.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class PicComp(
    val url: String = "",
) {
    override fun toString(): String {
        return StringDecoder.decrypt("") +
                url + ")"
    }
}
