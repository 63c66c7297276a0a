package com.calvevan.major.business.shortcut

import android.content.Context

/** The home-screen shortcuts the app pins. */
object ShortcutManagerHelper {
    private const val PREFS = "shortcut_manager"
    private const val KEY_PINNED = "pinned"

    /** Records whether the pinned shortcut is on the home screen (it is once the user opens the app through it). */
    @JvmStatic
    fun pinShortcut(context: Context, pinned: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PINNED, pinned).apply()
    }
}
