/*
 * Holds a queue flag plus join timestamp, rank, task count and wait time; a no-argument
 * construction gives false and -1 in every numeric field.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class QueueStatus(
    val inQueue: Boolean = false,
    val joinTimestamp: Long = -1L,
    val rank: Int = -1,
    val taskNum: Int = -1,
    val waitTime: Int = -1
) {

    /**
     * Builds its text by putting a decoded label before each field in declaration order, then a
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decrypt("") +
                inQueue +
                StringDecoder.decrypt("") +
                joinTimestamp +
                StringDecoder.decrypt("") +
                rank +
                StringDecoder.decrypt("") +
                taskNum +
                StringDecoder.decrypt("") +
                waitTime +
                ")"
    }
}
