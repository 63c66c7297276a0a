/*
 * Maps a paged JSON response for fastjson, which reads "current" into currPage and "records" into
 * list.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * list has no default, so every construction must supply it, while -1 marks an absent currPage,
 * size or total.
 */
@Keep
data class AIFaceTemplateList(
        @JSONField(name = "current")
        val currPage: Int = -1,
        val hitCount: Boolean = false,
        val optimizeCountSql: Boolean = false,
        val pages: Int = 1,
        @JSONField(name = "records")
        val list: List<AIFaceTemplatePreview>,
        val size: Int = -1,
        val total: Int = -1) {
}
