package com.calvevan.major.business.ab

/** The app's A/B experiments: the group of experiment [id] is the setting "app.ab.<id>" ("" when none is set). */
object CommonABTestManager {
    @JvmStatic
    fun getAbValue(id: Int): String = System.getProperty("app.ab.$id") ?: ""
}
