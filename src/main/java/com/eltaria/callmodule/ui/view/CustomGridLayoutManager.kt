package com.eltaria.callmodule.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The theme list's grid. */
class CustomGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount)
