/*
 * Open base class holding a response's status, code and message, which default to zero and empty.
 */
package com.eltaria.callmodule.data.model

import androidx.annotation.Keep

@Keep
open class ResponseData(
    var status: Int = 0,
    var code: Int = 0,
    var message: String = ""
) {
}
