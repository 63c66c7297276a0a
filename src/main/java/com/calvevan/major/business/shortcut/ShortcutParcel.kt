package com.calvevan.major.business.shortcut

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A shortcut's click, handed to the launcher page: its type, id, title and description. */
@Parcelize
data class ShortcutParcel(
    val webViewRef: ShortcutType,
    val context: String,
    val bannerHostRef: String,
    val destroyed: String,
    val adSlotId: Int = 0,
) : Parcelable
