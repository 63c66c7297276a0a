package com.eltaria.callmodule.call

import android.content.Intent
import android.telecom.Call
import android.telecom.InCallService

// Where the call screen starts: the dialer role that SystemUtil / SpecialPermissionFragment request binds
// this service; a ringing call opens CallActivity.
class CallShowInCallService : InCallService() {
    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        if (call.state != Call.STATE_RINGING) return
        current = call
        startActivity(Intent(this, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        if (current == call) current = null
    }

    companion object {
        @JvmStatic
        var current: Call? = null
    }
}
