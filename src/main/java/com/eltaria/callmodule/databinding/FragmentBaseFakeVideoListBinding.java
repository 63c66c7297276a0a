package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.eltaria.callmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding of R.layout.fragment_base_fake_video_list. */
public final class FragmentBaseFakeVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout webViewRef;

  @NonNull
  public final ViewPager2 bannerHostRef;

  private FragmentBaseFakeVideoListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout webViewRef, @NonNull ViewPager2 bannerHostRef) {
    this.rootView = rootView;
    this.webViewRef = webViewRef;
    this.bannerHostRef = bannerHostRef;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseFakeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseFakeVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_fake_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseFakeVideoListBinding bind(@NonNull View rootView) {
    return new FragmentBaseFakeVideoListBinding((FrameLayout) rootView, (SmartRefreshLayout) rootView.findViewById(R.id.web_view_ref), (ViewPager2) rootView.findViewById(R.id.banner_host_ref));
  }
}
