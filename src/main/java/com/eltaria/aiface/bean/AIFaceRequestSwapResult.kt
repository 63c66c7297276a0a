/*
 * Carries a face-swap request's status code, message, request id and success flag.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep

@Keep
data class AIFaceRequestSwapResult(
    val code: String = "",
    val message: String = "",
    val requestId: String = "",
    val success: Boolean = false
)
