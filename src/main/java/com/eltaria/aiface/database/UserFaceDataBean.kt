package com.eltaria.aiface.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A face the user uploaded (its picture's address) and whether it is the one picked for swaps. */
@Entity(tableName = "user_face_bean")
data class UserFaceDataBean(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var sourceUrl: String = "",
    var isSelect: Boolean = false
)
