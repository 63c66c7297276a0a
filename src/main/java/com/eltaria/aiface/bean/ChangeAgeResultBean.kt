package com.eltaria.aiface.bean

import androidx.annotation.Keep

/** The server's answer to a change age / hair / beauty / fix request: the made picture. */
@Keep
data class ChangeAgeResultBean(val imageUrl: String = "")
