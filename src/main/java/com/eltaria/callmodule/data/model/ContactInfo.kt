/*
 * Carries one contact's id, name, number, theme, tag, ringtone, state and selection flag as a
 * Parcelable for passing between Android components.
 */
package com.eltaria.callmodule.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContactInfo(
    /** 联系人id */
    var contactId: String,
    /** 联系人姓名 */
    var name: String,
    /** 联系人手机号 */
    var phoneNum: String,
    /** 主题 */
    var theme: String,
    /** 状态 */
    val state: Int = 0,
    /** 是否被选中 */
    var select: Boolean,
    /** 标签 */
    val tag: String,
    /** 铃声 */
    val ringtone: String
) : Parcelable
