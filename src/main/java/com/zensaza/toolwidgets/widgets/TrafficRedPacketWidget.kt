package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetProvider

/** A home-screen widget the pin flow asks for; its own views are not part of this build. */
class TrafficRedPacketWidget : AppWidgetProvider()
