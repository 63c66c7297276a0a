/*
 * Carries a category id, page number, page size and random id as four required integers.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class TemplateRequestData(
    val categoryId: Int,
    val pageNo: Int,
    val pageSize: Int,
    val randomId: Int
) {

    /**
     * Emits each field after its own decoded label, ending with a closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decrypt("") +
                categoryId +
                StringDecoder.decrypt("") +
                pageNo +
                StringDecoder.decrypt("") +
                pageSize +
                StringDecoder.decrypt("") +
                randomId +
                ")"
    }
}
