package com.eltaria.aiface.oss

import androidx.annotation.Keep

/** The server's answer to the OSS token request: the STS credentials, where to upload and when they expire. */
@Keep
data class OssTokenBean(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val securityToken: String = "",
    val expiration: String = "",
    val endpoint: String = "",
    val bucket: String = "",
    val objectKey: String = ""
)
