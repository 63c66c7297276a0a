/*
 * Holds one template's metadata as a Serializable value; empty strings and -1 mark unset fields.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only mainId and templateLink are var, so they alone can change after construction.
 */
@Keep
data class AIFaceTemplateDetail (
        val author: String = "",
        val categoryId: String = "",
        val display: Boolean = false,
        var mainId: Long = -1L,
        val sound: Boolean = false,
        val templateId: Int = -1,
        var templateLink: String = "",
        val templateName: String = "" ): Serializable {
}
