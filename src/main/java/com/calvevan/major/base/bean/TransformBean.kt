package com.calvevan.major.base.bean

/** The server's answer whether this user converted. */
class TransformBean {
    var isConversion: Boolean = false
}
