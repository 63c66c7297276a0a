package com.calvevan.major.business.shortcut

/** What a home-screen shortcut, widget or notification opens the app from. */
enum class ShortcutType {
    SHORTCUT_WIFI,
    SHORTCUT_SCANNER,
    SHORTCUT_RED_PACKET,
    PIN_SHORT_WIFI,
    NOTIFY_IMAGE,
    NOTIFY_FLOW,
    WIDGET_GREEN_INFO,
    WIDGET_SCANNER,
    WIDGET_WIFI,
    WIDGET_SCANNER_RED_PACKET,
    WIDGET_TRAFFIC_RED_PACKET,
    WIDGET_PACKET,
    WIDGET_RISK,
    WIDGET_WIFI_LINK,
    WIDGET_WIFI_CONNECT,
    WIDGET_CALL,
    WIDGET_FACE_4X1,
    WIDGET_CHANGE_AGE_4X1,
    WIDGET_CALL_TIP_4X1,
    WIDGET_WAKE,
}
