/*
 * Pairs a request id with a source type string; both must be passed, as neither has a default.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class SwapCompRequestData(
    val requestId: String,
    val sourceType: String,
) {

    override fun toString(): String {
        return StringDecoder.decrypt("") +
                requestId +
                StringDecoder.decrypt("") +
                sourceType +
                ")"
    }
}
