/*
 * Removes the given theme data through the view model's repository.
 */
package com.eltaria.callmodule.vm

import com.eltaria.callmodule.data.model.ThemeData

internal suspend fun ThemeShowViewModel.removeSettingThemeData(themeData: ThemeData) {
        getRepository().removeTheme(themeData)
    }
