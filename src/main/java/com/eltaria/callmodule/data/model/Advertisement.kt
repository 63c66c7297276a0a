/*
 * Holds an ad's page type, redirect type, route addresses and redirect id, passed between Android
 * components as a Parcelable.
 */
package com.eltaria.callmodule.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Advertisement(
    /**
     * 页面类型
     */
    var pageType: Int = 0,
    // 跳转类型
    var redirectType: Int = 0,
    //跳转的路由地址
    val redirectUrl: Array<String> = emptyArray(),
    //跳转id
    val redirectId: String = "",
) : Parcelable
