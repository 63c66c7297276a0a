package com.eltaria.aiface

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ExperimentFlags

/** The experiment switch: once turned on it passes one check a day, and not at all when the A/B group is another. */
@RunWith(RobolectricTestRunner::class)
class ExperimentFlagsTest {
    @After
    fun clearGroup() {
        System.clearProperty("app.ab.751")
    }

    @Test
    fun theSwitchPassesOnceADay() {
        ExperimentFlags.setEnabled(true)
        assertTrue(ExperimentFlags.checkAndConsume())
        assertFalse(ExperimentFlags.checkAndConsume())
        ExperimentFlags.setEnabled(true)
        assertFalse(ExperimentFlags.checkAndConsume())
    }

    @Test
    fun anotherGroupNeverPasses() {
        System.setProperty("app.ab.751", "b")
        ExperimentFlags.setEnabled(true)
        assertFalse(ExperimentFlags.checkAndConsume())
    }
}
