package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding of R.layout.fragment_fake_category_detail_style1. */
public final class FragmentFakeCategoryDetailStyle1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentFakeCategoryDetailStyle1Binding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeCategoryDetailStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeCategoryDetailStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fake_category_detail_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeCategoryDetailStyle1Binding bind(@NonNull View rootView) {
    return new FragmentFakeCategoryDetailStyle1Binding((FrameLayout) rootView, (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout));
  }
}
