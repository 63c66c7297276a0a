package unnamed

/** Reports that the dialog named [dialogName] was shown. */
fun trackDialogShown(dialogName: String) {
    EventTracker4.trackEventWithOptionalParams(dialogName)
}
