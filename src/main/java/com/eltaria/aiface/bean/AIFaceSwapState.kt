package com.eltaria.aiface.bean

import androidx.annotation.Keep

/** A face swap's state: queued (status 1) with its queue place, done (2) with its result pictures, failed (3). */
@Keep
data class AIFaceSwapState(
    val requestId: String = "",
    val status: Int = -1,
    val errorCode: String = "",
    val queueStatus: QueueStatus? = null,
    val resultImgUrl: String? = null,
    val resultImgUrls: ArrayList<String> = ArrayList(),
    val picComps: List<PicComp>? = null,
    val templateUrl: String = "",
    val templateName: String = "",
    val compsDate: String = "",
)
