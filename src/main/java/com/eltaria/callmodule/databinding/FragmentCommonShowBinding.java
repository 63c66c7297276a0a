package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.LoadingView;

/** View binding of R.layout.fragment_common_show. */
public final class FragmentCommonShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView bannerHostRef;

  private FragmentCommonShowBinding(@NonNull FrameLayout rootView, @NonNull LoadingView bannerHostRef) {
    this.rootView = rootView;
    this.bannerHostRef = bannerHostRef;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonShowBinding bind(@NonNull View rootView) {
    return new FragmentCommonShowBinding((FrameLayout) rootView, (LoadingView) rootView.findViewById(R.id.banner_host_ref));
  }
}
