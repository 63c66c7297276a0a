package com.eltaria.callmodule.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

// The user's answer/reject button style for the call screen (fields as CustomCallEntity_ / CustomCallEntityCursor name them).
@Entity
data class CustomCallEntity(
    @Id var id: Long = 0,
    var acceptWay: Int = 0,
    var acceptRes: Int = 0,
    var rejectRes: Int = 0,
    var acceptPath: String? = null,
    var rejectPath: String? = null,
    var wayId: Int = 0,
    var btnId: Int = 0,
    var centerRes: Int = 0,
    var centerPath: String? = null,
    var type: Int = 0,
)
