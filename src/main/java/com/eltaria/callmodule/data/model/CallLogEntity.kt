package com.eltaria.callmodule.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

// A call log row (fields as CallLogEntity_ / CallLogEntityCursor name them).
@Entity
data class CallLogEntity(
    @Id var id: Long = 0,
    var callId: Long = 0,
    var name: String? = null,
    var number: String? = null,
    var date: Long = 0,
    var time: Long = 0,
    var type: Int = 0,
)
