package com.calvevan.major.business.ab

import unnamed.AppConfig2

/** The app's A/B experiments: the group of experiment [id] is the setting "app.ab.<id>" ("" when none is set). */
object CommonABTestManager {
    @JvmStatic
    fun getAbValue(id: Int): String = AppConfig2.setting("ab.$id")
}
