package com.calvevan.major.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * <p>Exposes the view that this binding inflated.</p>
 *
 * <p>The view for the root element in the layout file.</p>
 */
public final class LayoutTrafficNotificationDay3Binding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  /**
   * {@inheritDoc}
   *
   * @return The view that this binding inflated.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
