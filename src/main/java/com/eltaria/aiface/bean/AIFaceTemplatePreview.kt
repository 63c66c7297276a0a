/*
 * Describes one template preview with its detail items, or an ad entry marked by isAd, adType and
 * an optional handler.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.io.Serializable

/**
 * Only itemList has no default, so every construction must pass it.
 */
@Keep
data class AIFaceTemplatePreview(
    val author: String = "",
    val categoryId: String = "",
    val display: Boolean = false,
    val itemList: List<AIFaceTemplateDetail>,
    val mainId: Long = -1,
    val sound: Boolean = false,
    val templateId: Int = -1,
    val templateLink: String = "",
    val templateName: String = "",
    val isAd: Boolean = false,
    val adType: Int = -1,
    val adWorker: XYAdHandler? = null
): Serializable
