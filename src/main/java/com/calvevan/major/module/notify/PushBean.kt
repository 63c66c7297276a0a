package com.calvevan.major.module.notify

/** A top push message from the server: shown between startTime and endTime, at most showTimes a day. */
class PushBean {
    var id: Long = 0
    var type: String = ""
    var imageUrl: String = ""
    var jumpConfig: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var showTimes: Int = 0
}
