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
import com.google.android.material.tabs.TabLayout;

/** View binding of R.layout.fragment_call_show_tab. */
public final class FragmentCallShowTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout bannerHostRef;

  @NonNull
  public final ViewPager2 context;

  @NonNull
  public final View webViewRef;

  private FragmentCallShowTabBinding(@NonNull FrameLayout rootView, @NonNull TabLayout bannerHostRef, @NonNull ViewPager2 context, @NonNull View webViewRef) {
    this.rootView = rootView;
    this.bannerHostRef = bannerHostRef;
    this.context = context;
    this.webViewRef = webViewRef;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallShowTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallShowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_show_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallShowTabBinding bind(@NonNull View rootView) {
    return new FragmentCallShowTabBinding((FrameLayout) rootView, (TabLayout) rootView.findViewById(R.id.banner_host_ref), (ViewPager2) rootView.findViewById(R.id.context), (View) rootView.findViewById(R.id.web_view_ref));
  }
}
