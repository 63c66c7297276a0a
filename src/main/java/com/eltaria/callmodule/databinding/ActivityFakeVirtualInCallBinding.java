/*
 * Exposes a FrameLayout root through ViewBinding; getRoot returns whatever the public rootView
 * field currently holds.
 */
package com.eltaria.callmodule.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFakeVirtualInCallBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
