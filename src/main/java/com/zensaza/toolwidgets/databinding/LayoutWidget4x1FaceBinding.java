/*
 * Exposes a widget layout's root FrameLayout through the ViewBinding interface.
 */
package com.zensaza.toolwidgets.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWidget4x1FaceBinding implements ViewBinding {
    /**
     * Assigned from outside; getRoot returns it unchanged.
     */
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
