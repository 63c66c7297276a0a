/*
 * One parsed page of theme records, mapping the JSON keys records and current onto list and
 * currPage.
 */
package com.eltaria.callmodule.data.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * The page counters default to 1, and hasNext defaults to false.
 */
@Keep
data class ThemeList(
    @JSONField(name = "records") val list: List<ThemeData>,
    var hasNext: Boolean = false,
    @JSONField(name = "current") val currPage: Int = 1,
    val total: Int = 1,
    val pages: Int = 1
)
