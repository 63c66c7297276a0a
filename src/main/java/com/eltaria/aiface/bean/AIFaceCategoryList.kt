/*
 * Wraps category beans in one list field, which has no default and must be supplied.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep

@Keep
data class AIFaceCategoryList(
    val categoryList: List<AIFaceCategoryBean>
)
