/*
 * Holds daily and total revenue figures, each paired with a video figure.
 */
package com.eltaria.aiface.bean

import androidx.annotation.Keep

@Keep
data class LtvBean(
    val  dailyRevenue: Float,
    val dailyRevenueVideo: Float,
    val revenueTotal: Float,
    val revenueVideo: Float
)
