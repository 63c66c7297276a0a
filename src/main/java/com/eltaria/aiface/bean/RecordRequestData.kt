/*
 * Carries a page number and page size; both are required, since neither has a default.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class RecordRequestData(
    val pageNo: Int,
    val pageSize: Int
) {

    override fun toString(): String {
        return StringDecoder.decrypt("") +
                pageNo +
                StringDecoder.decrypt("") +
                pageSize +
                ")"
    }
}
