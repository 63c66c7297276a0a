package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetProvider

/** A home-screen widget WidgetModuleServiceImpl enables; the first commit lacks it and its views. */
class PacketWidget : AppWidgetProvider()
