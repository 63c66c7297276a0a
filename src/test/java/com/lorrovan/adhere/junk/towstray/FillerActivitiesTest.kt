package com.lorrovan.adhere.junk.towstray

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FillerActivitiesTest {
    private val activities = listOf(
        AeroplaneHCyclistActivity::class.java,
        AmateurVForeignActivity::class.java,
        AwarenessNRestrictiveActivity::class.java,
        CombineRFrogActivity::class.java,
        CrewHSolidifyActivity::class.java,
        DemoNPowerfulActivity::class.java,
        DonkeyGMomentarilyActivity::class.java,
        EstablishINothingActivity::class.java,
        ExpectancyXOutdoorsActivity::class.java,
        FacialVMineActivity::class.java,
        GloriousDDisableActivity::class.java,
        HopeSDataActivity::class.java,
        LegREagerActivity::class.java,
        MaintenanceBCitizenshipActivity::class.java,
        QuestionnaireCLampActivity::class.java,
        RenderTPerceptionActivity::class.java,
        SaltSSceneryActivity::class.java,
        VersusJBlendActivity::class.java,
        WorshipSRefutationActivity::class.java,
        YardWConsiderateActivity::class.java
    )

    @Test
    fun eachActivityShowsItsLayout() {
        for (type in activities) {
            val activity = Robolectric.buildActivity(type).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertEquals(type.simpleName, 1, content.childCount)
        }
    }
}
