package com.eltaria.aiface

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InterstitialAdManager
import unnamed.PrefStore
import java.util.Calendar

/** The template pages' interstitial: the once-a-day rule it rests on. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    @Test
    fun aStampFromTodayCountsAsTodayAndOneFromYesterdayDoesNot() {
        val manager = InterstitialAdManager()
        val now = Calendar.getInstance().timeInMillis
        PrefStore.putLong("", now)
        assertTrue(manager.isShownToday())
        PrefStore.putLong("", now - 24 * 60 * 60 * 1000L)
        assertFalse(manager.isShownToday())
    }
}
