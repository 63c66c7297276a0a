/*
 * Wraps a nullable ThemeList as data in a ResponseData subtype.
 */
package com.eltaria.callmodule.data.model

import androidx.annotation.Keep

@Keep
data class ThemeListData(val data: ThemeList?) : ResponseData()
