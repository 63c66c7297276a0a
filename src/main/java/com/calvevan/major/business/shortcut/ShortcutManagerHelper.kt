package com.calvevan.major.business.shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import unnamed.ShortcutIntentHelper

/** The home-screen shortcuts the app pins. */
object ShortcutManagerHelper {
    private const val PREFS = "shortcut_manager"
    private const val KEY_PINNED = "pinned"

    /** Records whether the pinned shortcut is on the home screen (it is once the user opens the app through it). */
    @JvmStatic
    fun pinShortcut(context: Context, pinned: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PINNED, pinned).apply()
    }

    /** Whether the shortcut is on the home screen (recorded by [pinShortcut]). */
    @JvmStatic
    fun hasPinnedShortcut(context: Context, id: String): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PINNED, false)

    /** Asks the launcher to pin a shortcut that opens the app with the shortcut's parcel. */
    @JvmStatic
    fun addPinShortcut(context: Context, id: String, type: ShortcutType, icon: Int, desc: String) {
        val intent = ShortcutIntentHelper.buildParcelIntent(context, ShortcutParcel(type, id, desc, desc)) ?: return
        val shortcut = ShortcutInfoCompat.Builder(context, id.ifEmpty { type.name })
            .setShortLabel(desc.ifEmpty { type.name })
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }
}
