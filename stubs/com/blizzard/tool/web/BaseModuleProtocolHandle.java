// Stand-in for the maker's module-protocol handle: one link of the launch chain, found by ServiceLoader.
package com.blizzard.tool.web;

import android.content.Context;

import unnamed.ModuleLaunchHandle;

public abstract class BaseModuleProtocolHandle implements ModuleLaunchHandle {
    private ModuleLaunchHandle next;

    /** Handles the launch, or passes it on to the next handle. */
    @Override
    public boolean doLaunch(Context context, String tag) {
        if (launch(context, tag)) return true;
        return next != null && next.doLaunch(context, tag);
    }

    protected abstract boolean launch(Context context, String tag);

    @Override
    public void setNextLaunchHandle(ModuleLaunchHandle handle) {
        next = handle;
    }
}
