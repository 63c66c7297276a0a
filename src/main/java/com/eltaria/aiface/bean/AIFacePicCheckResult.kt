/*
 * Carries a picture check outcome; only imgOssUrl is var, so it can change after construction.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep

@Keep
data class AIFacePicCheckResult(
    val checkId: String = "",
    val message: String = "",
    val success: Boolean = false,
    var imgOssUrl: String = ""
)
