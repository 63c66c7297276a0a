package com.zensaza.toolwidgets.activity

import android.app.Activity

/** The widget guide page WidgetModuleServiceImpl starts; the first commit lacks it and its layout. */
class WidgetGuideActivity : Activity()
