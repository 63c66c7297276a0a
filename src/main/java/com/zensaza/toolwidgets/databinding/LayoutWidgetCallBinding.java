/*
 * Exposes a widget layout's root LinearLayout through the ViewBinding interface.
 */
package com.zensaza.toolwidgets.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWidgetCallBinding implements ViewBinding {
    /**
     * Assigned from outside; getRoot returns it unchanged.
     */
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
