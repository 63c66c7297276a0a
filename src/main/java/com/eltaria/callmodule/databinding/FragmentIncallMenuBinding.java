package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;

/** View binding of R.layout.fragment_incall_menu. */
public final class FragmentIncallMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentIncallMenuBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncallMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_incall_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentIncallMenuBinding((FrameLayout) root);
  }
}
